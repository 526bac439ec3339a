// Stand-in for Minecraft's server (not shipped with the mod): holds its worlds, and after each tick
// calls the END_SERVER_TICK listeners; once stopped, the SERVER_STOPPED ones.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_3218;

public class MinecraftServer {
    public final List<class_3218> worlds = new ArrayList<>();

    public Iterable<class_3218> method_3738() { return worlds; }

    public void tick() { ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this); }

    public void stop() { ServerLifecycleEvents.SERVER_STOPPED.invoker().onServerStopped(this); }
}
