// Stand-in for Minecraft's ItemGroups (intermediary class_7706): the keys of the vanilla groups.
package net.minecraft;

/**
 * Only four of the vanilla creative groups have keys here.
 */
public class class_7706 {
    public static final class_5321<class_1761> field_40197 = key("functional_blocks");
    public static final class_5321<class_1761> field_40202 = key("combat");
    public static final class_5321<class_1761> field_41060 = key("tools_and_utilities");
    public static final class_5321<class_1761> field_41062 = key("ingredients");

    private static class_5321<class_1761> key(String id) {
        return class_5321.method_29179(class_5321.<class_1761>method_29180(class_2960.method_60656("item_group")), class_2960.method_60656(id));
    }
}
