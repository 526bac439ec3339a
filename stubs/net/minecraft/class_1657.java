// Stand-in for Minecraft's player (not shipped with the mod): keeps the messages it was shown, and
// right-clicks an entity as the host does: UseEntityCallback first, then, only on pass and for a
// living target, the held item's method_7847.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.event.player.UseEntityCallback;

public class class_1657 extends class_1309 {
    public final List<String> messages = new ArrayList<>();

    public class_1657(class_1937 world, double x, double y, double z) { super(world, x, y, z); }

    public void method_7353(class_2561 message, boolean overlay) { messages.add(message.toString()); }

    public class_1269 interact(class_1297 entity, class_1268 hand) {
        class_1269 result = UseEntityCallback.EVENT.invoker().interact(this, method_37908(), hand, entity, null);
        if (result != class_1269.field_5811 || !(entity instanceof class_1309 target)) return result;
        class_1799 stack = method_5998(hand);
        return stack.method_7909().method_7847(stack, this, target, hand);
    }
}
