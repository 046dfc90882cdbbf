// Stand-in for Minecraft's SoundEvents (intermediary class_3417).
package net.minecraft;

// The vanilla sounds the mod names, registered in class_7923.field_41172. Their ids are the
// intermediary field names (the real sound ids play no part in any job, sounds being silent here).
public class class_3417 {
    /**
     * Each name gets the minecraft namespace from method_60656, so the ids read like
     * minecraft:field_14541 rather than the dotted sound names the game registers.
     */
    public static final class_3414 field_14541 = register("field_14541");
    public static final class_3414 field_14567 = register("field_14567");
    public static final class_3414 field_14588 = register("field_14588");
    public static final class_3414 field_14600 = register("field_14600");
    public static final class_3414 field_14627 = register("field_14627");
    public static final class_3414 field_14632 = register("field_14632");
    public static final class_3414 field_14671 = register("field_14671");
    public static final class_3414 field_14700 = register("field_14700");
    public static final class_3414 field_14709 = register("field_14709");
    public static final class_3414 field_14808 = register("field_14808");
    public static final class_3414 field_14821 = register("field_14821");
    public static final class_3414 field_14846 = register("field_14846");
    public static final class_3414 field_14858 = register("field_14858");
    public static final class_3414 field_14873 = register("field_14873");
    public static final class_3414 field_14879 = register("field_14879");
    public static final class_3414 field_14931 = register("field_14931");
    public static final class_3414 field_14933 = register("field_14933");
    public static final class_3414 field_14962 = register("field_14962");
    public static final class_3414 field_14979 = register("field_14979");
    public static final class_3414 field_14980 = register("field_14980");
    public static final class_3414 field_14999 = register("field_14999");
    public static final class_3414 field_15006 = register("field_15006");
    public static final class_3414 field_15013 = register("field_15013");
    public static final class_3414 field_15016 = register("field_15016");
    public static final class_3414 field_15058 = register("field_15058");
    public static final class_3414 field_15071 = register("field_15071");
    public static final class_3414 field_15115 = register("field_15115");
    public static final class_3414 field_15119 = register("field_15119");
    public static final class_3414 field_15145 = register("field_15145");
    public static final class_6880.class_6883<class_3414> field_15152 = registerReference("field_15152");
    public static final class_3414 field_15175 = register("field_15175");
    public static final class_3414 field_15192 = register("field_15192");
    public static final class_3414 field_15203 = register("field_15203");
    public static final class_3414 field_15214 = register("field_15214");
    public static final class_3414 field_17481 = register("field_17481");
    public static final class_3414 field_19152 = register("field_19152");
    public static final class_3414 field_21944 = register("field_21944");
    public static final class_3414 field_21949 = register("field_21949");
    public static final class_3414 field_26942 = register("field_26942");
    public static final class_3414 field_26944 = register("field_26944");
    public static final class_3414 field_26954 = register("field_26954");
    public static final class_3414 field_26958 = register("field_26958");
    public static final class_3414 field_26966 = register("field_26966");
    public static final class_3414 field_26970 = register("field_26970");
    public static final class_3414 field_26971 = register("field_26971");
    public static final class_3414 field_26979 = register("field_26979");
    public static final class_3414 field_26980 = register("field_26980");
    public static final class_3414 field_37347 = register("field_37347");
    public static final class_3414 field_38060 = register("field_38060");
    public static final class_3414 field_38830 = register("field_38830");
    public static final class_3414 field_43154 = register("field_43154");
    public static final class_3414 field_46945 = register("field_46945");
    public static final class_3414 field_47206 = register("field_47206");
    public static final class_3414 field_48801 = register("field_48801");
    public static final class_3414 field_49045 = register("field_49045");
    public static final class_3414 field_54530 = register("field_54530");
    public static final class_3414 field_54539 = register("field_54539");

    private static class_3414 register(String name) {
        class_2960 id = class_2960.method_60656(name);
        return class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
    }

    private static class_6880.class_6883<class_3414> registerReference(String name) {
        class_2960 id = class_2960.method_60656(name);
        return class_2378.method_47985(class_7923.field_41172, id, class_3414.method_47908(id));
    }
}
