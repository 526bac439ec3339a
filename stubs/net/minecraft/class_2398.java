// Stand-in for Minecraft's particle types (not shipped with the mod).
package net.minecraft;

public enum class_2398 { field_11240, field_27783 }
