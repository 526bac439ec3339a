// Stand-in for Minecraft's living entity (not shipped with the mod): the stack in each hand, and
// the item in use, whose method_7861 the host calls once its method_7881 ticks have passed.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    private final Map<class_1268, class_1799> hands = new EnumMap<>(class_1268.class);
    private class_1268 usingHand;
    private int usedTicks;

    public class_1309(class_1937 world, double x, double y, double z) { super(world, x, y, z); }

    public class_1799 method_5998(class_1268 hand) { return hands.get(hand); }

    public void setStackInHand(class_1268 hand, class_1799 stack) { hands.put(hand, stack); }

    public void method_6019(class_1268 hand) {
        usingHand = hand;
        usedTicks = 0;
    }

    /** One tick of the host for this entity. */
    public void tick() {
        if (usingHand == null) return;
        class_1799 stack = method_5998(usingHand);
        if (++usedTicks < stack.method_7909().method_7881(stack, this)) return;
        hands.put(usingHand, stack.method_7909().method_7861(stack, method_37908(), this));
        usingHand = null;
    }
}
