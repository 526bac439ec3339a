// Stand-in for Fabric API's server lifecycle events (not shipped with the mod).
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.MinecraftServer;

public final class ServerLifecycleEvents {
    public static final Event<ServerStopped> SERVER_STOPPED =
        new Event<>(listeners -> server -> listeners.forEach(listener -> listener.onServerStopped(server)));

    public interface ServerStopped {
        void onServerStopped(MinecraftServer server);
    }
}
