// Stand-in for Minecraft's entity hit result (not shipped with the mod).
package net.minecraft;

public class class_3966 {}
