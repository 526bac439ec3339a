// Stand-in for Minecraft's hand (not shipped with the mod): main hand, off hand.
package net.minecraft;

public enum class_1268 { field_5808, field_5810 }
