// Example, not shipped with the mod: plays the host's part for one round on the stand-in. It loads
// the mod as Fabric Loader does, then a server player uses C4 and the detonator in a one-world server.
package example;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

public class HostExample {
    private static final MinecraftServer server = new MinecraftServer();
    private static final class_3218 world = new class_3218(server, new class_5321(class_2960.method_60655("minecraft", "overworld")));
    private static final class_3222 player = new class_3222(world, 0.5, 64, 0.5);

    /** Reads fabric.mod.json from the classpath, creates the class under entrypoints.main and calls its onInitialize. */
    public static void loadMod() throws Exception {
        String manifest;
        try (InputStream in = HostExample.class.getResourceAsStream("/fabric.mod.json")) {
            manifest = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Takes only the first class name in the main array, and only when that name is a plain
        // string. Fabric Loader, by contrast, creates and initializes every main entrypoint,
        // including entries written as objects, and those of every other mod present.
        Matcher main = Pattern.compile("\"main\"\\s*:\\s*\\[\\s*\"([^\"]+)\"").matcher(manifest);
        if (!main.find()) throw new IllegalStateException("fabric.mod.json names no entrypoints.main");
        ((ModInitializer) Class.forName(main.group(1)).getDeclaredConstructor().newInstance()).onInitialize();
    }

    public static void main(String[] args) throws Exception {
        loadMod();
        class_1792 c4 = class_7923.field_41178.get(class_2960.method_60655("c4explosives", "c4"));
        class_1792 detonator = class_7923.field_41178.get(class_2960.method_60655("c4explosives", "remote_detonator"));
        class_1799 stack = new class_1799(c4, 16);
        player.setStackInHand(class_1268.field_5808, stack);
        player.setStackInHand(class_1268.field_5810, new class_1799(detonator, 1));
        class_1309 mob = new class_1309(world, 5.5, 64, 5.5);
        class_2338 ground = new class_2338(10, 63, 10);
        world.method_8501(ground, new class_2248(class_4970.class_2251.method_9637()).method_9564());

        print("place C4 on the block at " + ground, c4.method_7884(new class_1838(world, ground, stack)));
        print("place C4 below it, where the block is", c4.method_7884(new class_1838(world, new class_2338(10, 62, 10), stack)));
        for (int i = 0; i < 2; i++) print("right-click the mob", player.interact(mob, class_1268.field_5808));
        print("hold C4", c4.method_7836(world, player, class_1268.field_5808).result());
        for (int i = 0; i < c4.method_7881(stack, player); i++) player.tick();
        print("held for " + c4.method_7881(stack, player) + " ticks", "done");
        for (int i = 0; i < 2; i++) print("use the detonator", detonator.method_7836(world, player, class_1268.field_5810).result());
        for (int tick = 1; tick <= 100; tick++) {
            server.tick();
            boolean blast = world.events.stream().anyMatch(event -> event.startsWith("explosion"));
            if (tick == 1 || blast) print("END_SERVER_TICK " + tick, blast ? "blast" : "counting down");
            world.events.clear();
            if (blast) break;
        }
        System.out.println("C4 left in the stack: " + stack.getCount());
    }

    private static void print(String step, Object result) {
        System.out.println(step + ": " + result);
        world.events.forEach(event -> System.out.println("    " + event));
        player.messages.forEach(message -> System.out.println("    message: " + message));
        world.events.clear();
        player.messages.clear();
    }
}
