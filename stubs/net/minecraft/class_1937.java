// Stand-in for Minecraft's world (not shipped with the mod): block states by position (unset is
// air), its entities, and a record of the explosions and sounds it was asked for. No blast damage.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class class_1937 {
    final Map<UUID, class_1297> entities = new HashMap<>();
    private final Map<class_2338, class_2680> states = new HashMap<>();
    public final List<String> events = new ArrayList<>();
    private final MinecraftServer server;
    private final class_5321 dimension;
    private final boolean client;

    public class_1937(MinecraftServer server, class_5321 dimension, boolean client) {
        this.server = server;
        this.dimension = dimension;
        this.client = client;
    }

    public boolean method_8608() { return client; }

    public class_2680 method_8320(class_2338 pos) { return states.getOrDefault(pos, class_2680.AIR); }

    /** Sets the state, and calls the old state's block hook when the state changes. */
    public void method_8501(class_2338 pos, class_2680 state) {
        class_2680 old = method_8320(pos);
        if (old.equals(state)) return;
        states.put(pos, state);
        if (old.block() != null) old.block().method_9536(old, this, pos, state, false);
    }

    public void method_8650(class_2338 pos, boolean move) { method_8501(pos, class_2680.AIR); }

    public void method_8437(class_1297 source, double x, double y, double z, float power, class_7867 type) {
        events.add("explosion at " + x + " " + y + " " + z + " power " + power);
    }

    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        events.add("sound " + sound.id() + " at " + pos);
    }

    public MinecraftServer method_8503() { return server; }

    public class_5321 method_27983() { return dimension; }

    public enum class_7867 { field_40891 }
}
