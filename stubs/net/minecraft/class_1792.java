// Stand-in for Minecraft's item (not shipped with the mod): the uses an item may override, which do
// nothing for a plain item.
package net.minecraft;

public class class_1792 {
    public class_1792(class_1793 settings) {}

    public class_1269 method_7884(class_1838 context) { return class_1269.field_5811; }

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return new class_1271<>("pass", user.method_5998(hand));
    }

    public class_1269 method_7847(class_1799 stack, class_1657 user, class_1309 entity, class_1268 hand) {
        return class_1269.field_5811;
    }

    /** A plain item has no use action. */
    public class_1839 method_7853(class_1799 stack) { return null; }

    public int method_7881(class_1799 stack, class_1309 user) { return 0; }

    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) { return stack; }

    public static class class_1793 {
        public class_1793 method_7889(int maxCount) { return this; }
    }
}
