// Stand-in for Minecraft's sound category (not shipped with the mod).
package net.minecraft;

public enum class_3419 { field_15248 }
