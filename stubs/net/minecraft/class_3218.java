// Stand-in for Minecraft's server world (not shipped with the mod): joins its server's worlds,
// finds its entities by UUID, and records the particles it is asked to spawn.
package net.minecraft;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    public class_3218(MinecraftServer server, class_5321 dimension) {
        super(server, dimension, false);
        server.worlds.add(this);
    }

    public class_1297 method_14190(UUID uuid) { return entities.get(uuid); }

    public void method_14199(class_2398 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        events.add("particles " + particle + " x" + count + " at " + x + " " + y + " " + z);
    }
}
