// Stand-in for Minecraft's ParticleTypes (intermediary class_2398).
package net.minecraft;

// The vanilla particles the mod names; ids are the intermediary field names (particles are not drawn).
public class class_2398 {
    public static final class_2400 field_11203 = new class_2400(class_2960.method_60656("field_11203"));
    public static final class_2400 field_11205 = new class_2400(class_2960.method_60656("field_11205"));
    public static final class_2400 field_11211 = new class_2400(class_2960.method_60656("field_11211"));
    public static final class_2400 field_11215 = new class_2400(class_2960.method_60656("field_11215"));
    public static final class_2400 field_11240 = new class_2400(class_2960.method_60656("field_11240"));
    public static final class_2400 field_11251 = new class_2400(class_2960.method_60656("field_11251"));
    public static final class_2400 field_17741 = new class_2400(class_2960.method_60656("field_17741"));
    public static final class_2400 field_22246 = new class_2400(class_2960.method_60656("field_22246"));
    public static final class_2400 field_22248 = new class_2400(class_2960.method_60656("field_22248"));
    public static final class_2400 field_22249 = new class_2400(class_2960.method_60656("field_22249"));
    public static final class_2400 field_23114 = new class_2400(class_2960.method_60656("field_23114"));
    public static final class_2400 field_28478 = new class_2400(class_2960.method_60656("field_28478"));
    public static final class_2400 field_28479 = new class_2400(class_2960.method_60656("field_28479"));
    public static final class_2400 field_29644 = new class_2400(class_2960.method_60656("field_29644"));
    public static final class_2400 field_38002 = new class_2400(class_2960.method_60656("field_38002"));
    public static final class_2400 field_38004 = new class_2400(class_2960.method_60656("field_38004"));
    public static final class_2400 field_38908 = new class_2400(class_2960.method_60656("field_38908"));
    public static final class_2400 field_50250 = new class_2400(class_2960.method_60656("field_50250"));
    public static final class_2400 field_50251 = new class_2400(class_2960.method_60656("field_50251"));
}
