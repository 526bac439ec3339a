// Stand-in for Minecraft's use action (not shipped with the mod).
package net.minecraft;

public enum class_1839 { field_8950 }
