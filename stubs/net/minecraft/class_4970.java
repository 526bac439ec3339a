// Stand-in for Minecraft's abstract block (not shipped with the mod): its settings, and the hook the
// world calls when a position of this block changes to another state.
package net.minecraft;

public abstract class class_4970 {
    public class_4970(class_2251 settings) {}

    protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {}

    public static class class_2251 {
        public static class_2251 method_9637() { return new class_2251(); }

        public class_2251 method_31710(class_3620 color) { return this; }

        public class_2251 method_9632(float strength) { return this; }

        public class_2251 method_9634() { return this; }
    }
}
