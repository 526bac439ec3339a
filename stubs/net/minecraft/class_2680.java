// Stand-in for Minecraft's block state (not shipped with the mod): its block; air has none.
package net.minecraft;

public record class_2680(class_2248 block) {
    public static final class_2680 AIR = new class_2680(null);

    public boolean method_26215() { return block == null; }
}
