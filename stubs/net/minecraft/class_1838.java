// Stand-in for Minecraft's item use on a block (not shipped with the mod): the world, the clicked
// position, the stack.
package net.minecraft;

public record class_1838(class_1937 method_8045, class_2338 method_8037, class_1799 method_8041) {}
