// Stand-in for Minecraft's map colour (not shipped with the mod).
package net.minecraft;

public enum class_3620 { field_15986 }
