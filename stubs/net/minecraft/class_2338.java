// Stand-in for Minecraft's block position (not shipped with the mod): x, y, z, equal by coordinates.
package net.minecraft;

public record class_2338(int method_10263, int method_10264, int method_10260) {
    public class_2338 method_10084() { return new class_2338(method_10263, method_10264 + 1, method_10260); }

    public class_2338 method_10062() { return this; }

    @Override
    public String toString() { return method_10263 + " " + method_10264 + " " + method_10260; }
}
