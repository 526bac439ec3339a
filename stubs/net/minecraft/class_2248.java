// Stand-in for Minecraft's block (not shipped with the mod): one default state.
package net.minecraft;

public class class_2248 extends class_4970 {
    private final class_2680 defaultState = new class_2680(this);

    public class_2248(class_2251 settings) { super(settings); }

    public class_2680 method_9564() { return defaultState; }
}
