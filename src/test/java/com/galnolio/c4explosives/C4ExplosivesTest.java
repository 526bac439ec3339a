package com.galnolio.c4explosives;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import com.galnolio.c4explosives.registry.ModBlocks;
import com.galnolio.c4explosives.registry.ModItems;
import com.galnolio.c4explosives.registry.ModSounds;

import example.HostExample;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The mod loaded once as the host loads it; each test on a server and world of its own. */
class C4ExplosivesTest {
    /**
     * The message a marked entity receives; the tests append its running charge count, so the
     * second charge on one entity gives MINED + 2.
     */
    private static final String MINED = "§c§lВас заминировали, масштаб взрыва: ";
    private static final class_1268 MAIN = class_1268.field_5808;
    /**
     * Stderr text captured while the mod loaded; the registration test searches it for the load
     * message.
     */
    private static String log;
    /**
     * Shared by every test instance; each new world takes the next number, giving world0, world1
     * and so on.
     */
    private static int worlds;

    /**
     * JUnit creates a new instance for each test method, so each test gets these five objects
     * afresh.
     */
    private final MinecraftServer server = new MinecraftServer();
    private final class_3218 world = new class_3218(server, new class_5321(id("world" + worlds++)));
    private final class_3222 player = new class_3222(world, 0.5, 64, 0.5);
    /**
     * The victim stands in block 5 64 5, which is where the feed sounds are reported.
     */
    private final class_3222 victim = new class_3222(world, 5.5, 64, 5.5);
    /**
     * Ten items in the main hand, so one use leaves a count of 9.
     */
    private final class_1799 c4 = hold(player, ModItems.C4);

    @BeforeAll
    static void loadMod() throws Exception {
        // The old stream is restored in finally, so a failing load still gives later tests their
        // stderr back.
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setErr(new PrintStream(out, true, StandardCharsets.UTF_8));
        try {
            HostExample.loadMod();
        } finally {
            System.setErr(err);
        }
        log = out.toString(StandardCharsets.UTF_8);
    }

    private static class_2960 id(String path) { return class_2960.method_60655(C4ExplosivesMod.MOD_ID, path); }

    /**
     * Replaces the main-hand stack, so a stack returned earlier, such as c4, keeps its own count
     * afterwards.
     */
    private static class_1799 hold(class_1309 entity, class_1792 item) {
        class_1799 stack = new class_1799(item, 10);
        entity.setStackInHand(MAIN, stack);
        return stack;
    }

    /**
     * Clicks the block at clicked with the c4 stack; the charge is meant to go into the spot above
     * it.
     */
    private class_1269 place(class_1937 in, class_2338 clicked) {
        return ModItems.C4.method_7884(new class_1838(in, clicked, c4));
    }

    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) server.tick();
    }

    /**
     * Uses the detonator from the off hand, which holds nothing, then runs the 80 ticks after
     * which the countdown fires.
     */
    private void detonate() {
        ModItems.REMOTE_DETONATOR.method_7836(world, player, class_1268.field_5810);
        tick(80);
    }

    /**
     * Drops sound and particle entries, so assertions see only blasts.
     */
    private List<String> explosions() {
        return world.events.stream().filter(event -> event.startsWith("explosion")).toList();
    }

    @Test
    void loadingRegistersSoundsBlockItemsAndTheCreativeTabEntries() {
        assertSame(ModSounds.FEED, class_7923.field_41172.get(id("feed")));
        assertSame(ModSounds.DETONATE, class_7923.field_41172.get(id("detonate")));
        assertEquals(List.of(id("feed"), id("detonate")), List.of(ModSounds.FEED.id(), ModSounds.DETONATE.id()));
        assertSame(ModBlocks.C4_BLOCK, class_7923.field_41175.get(id("c4_block")));
        assertSame(ModItems.C4, class_7923.field_41178.get(id("c4")));
        assertSame(ModItems.REMOTE_DETONATOR, class_7923.field_41178.get(id("remote_detonator")));
        FabricItemGroupEntries entries = new FabricItemGroupEntries();
        // Fires the creative tab's event with an empty entry list, as the host would; the mod's
        // listener must add C4, then the detonator.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).invoker().modifyEntries(entries);
        assertEquals(List.of(ModItems.C4, ModItems.REMOTE_DETONATOR), entries.items);
        assertTrue(log.contains("C4 Explosives Mod loaded!"), log);
    }

    @Test
    void c4PlacedOnABlockGoesAboveItAndIsBlown() {
        // Clicking 3 63 3 puts the block at 3 64 3, and its blast is centred at 3.5 64.5 3.5 with
        // power 6.0.
        assertEquals(class_1269.field_5812, place(world, new class_2338(3, 63, 3)));
        assertEquals(ModBlocks.C4_BLOCK.method_9564(), world.method_8320(new class_2338(3, 64, 3)));
        assertEquals(9, c4.getCount());
        detonate();
        assertEquals(List.of("explosion at 3.5 64.5 3.5 power 6.0"), explosions());
    }

    @Test
    void c4IsNotPlacedWhereTheSpotAboveIsNotAir() {
        // A plain block works as the obstacle; any state other than air above the clicked block
        // makes placement fail and consume nothing.
        class_2680 stone = new class_2248(class_4970.class_2251.method_9637()).method_9564();
        world.method_8501(new class_2338(3, 64, 3), stone);
        assertEquals(class_1269.field_5814, place(world, new class_2338(3, 63, 3)));
        assertEquals(stone, world.method_8320(new class_2338(3, 64, 3)));
        assertEquals(10, c4.getCount());
    }

    @Test
    void rightClickingALivingEntityFixesOneChargeEachTime() {
        // Goes through UseEntityCallback first. Each click adds one charge, one feed sound and a
        // message: 1, then 2, with 10 - 2 = 8 C4 left.
        assertEquals(class_1269.field_5812, player.interact(victim, MAIN));
        assertEquals(class_1269.field_5812, player.interact(victim, MAIN));
        assertEquals(2, C4Manager.getEntityCharges(victim.method_5667()));
        assertEquals(List.of("sound c4explosives:feed at 5 64 5", "sound c4explosives:feed at 5 64 5"), world.events);
        assertEquals(List.of(MINED + 1, MINED + 2), victim.messages);
        assertEquals(8, c4.getCount());
    }

    @Test
    void useOnEntityFixesAChargeWhenCalled() {
        // Calls the item's entity hook directly, skipping the callback step that interact runs
        // first, so this path alone must also fix one charge.
        assertEquals(class_1269.field_5812, ModItems.C4.method_7847(c4, player, victim, MAIN));
        assertEquals(1, C4Manager.getEntityCharges(victim.method_5667()));
        assertEquals(List.of(MINED + 1), victim.messages);
        assertEquals(9, c4.getCount());
    }

    @Test
    void anotherItemOrATargetThatIsNotLivingPasses() {
        // Not a living entity, so interact never reaches the held item's hook; the callback must
        // also pass for it.
        class_1297 minecart = new class_1297(world, 2, 64, 2);
        assertEquals(class_1269.field_5811, player.interact(minecart, MAIN));
        assertEquals(0, C4Manager.getEntityCharges(minecart.method_5667()));
        hold(player, ModItems.REMOTE_DETONATOR);
        // With the detonator held, the same victim gets no charge; the test still checks the c4
        // stack, which hold swapped out of the hand.
        assertEquals(class_1269.field_5811, player.interact(victim, MAIN));
        assertEquals(0, C4Manager.getEntityCharges(victim.method_5667()));
        assertEquals(List.of(), world.events);
        assertEquals(10, c4.getCount());
    }

    @Test
    void onTheClientSideNothingIsPlacedFixedOrArmed() {
        // A world flagged as client-side with no server. Placement and right-clicks still report
        // success, but nothing changes.
        class_1937 client = new class_1937(null, world.method_27983(), true);
        class_1657 user = new class_1657(client, 0.5, 64, 0.5);
        class_1309 mob = new class_1309(client, 5.5, 64, 5.5);
        class_1799 stack = hold(user, ModItems.C4);
        assertEquals(class_1269.field_5812, ModItems.C4.method_7884(new class_1838(client, new class_2338(3, 63, 3), stack)));
        assertTrue(client.method_8320(new class_2338(3, 64, 3)).method_26215());
        assertEquals(class_1269.field_5812, user.interact(mob, MAIN));
        assertEquals(class_1269.field_5812, ModItems.C4.method_7847(stack, user, mob, MAIN));
        assertEquals(0, C4Manager.getEntityCharges(mob.method_5667()));
        assertEquals(10, stack.getCount());
        ModItems.C4.method_7861(stack, client, user);
        assertEquals(0, C4Manager.getEntityCharges(user.method_5667()));
        ModItems.REMOTE_DETONATOR.method_7836(client, user, MAIN);
        assertFalse(C4Manager.isArmed());
        assertEquals(List.of(), client.events);
        assertEquals(List.of(), user.messages);
        // The later detonation on the server world finds no charge left by the client-side calls.
        detonate();
        assertEquals(List.of(), explosions());
    }

    @Test
    void holdingC4For32TicksFixesAChargeOnTheUser() {
        // Holding C4 only starts the use; the charge lands when the 32nd player tick finishes it,
        // not on the 31st.
        assertEquals("consume", ModItems.C4.method_7836(world, player, MAIN).result());
        for (int i = 0; i < 31; i++) player.tick();
        assertEquals(0, C4Manager.getEntityCharges(player.method_5667()));
        player.tick();
        assertEquals(1, C4Manager.getEntityCharges(player.method_5667()));
        assertEquals(List.of(MINED + 1), player.messages);
        assertEquals(9, c4.getCount());
    }

    @Test
    void theDetonatorArmsOnceAndIsNeverUsedUp() {
        // The detonator stack keeps its count of 10. A second use while armed gives the
        // already-started message and no second sound.
        class_1799 detonator = hold(player, ModItems.REMOTE_DETONATOR);
        assertEquals("success", ModItems.REMOTE_DETONATOR.method_7836(world, player, MAIN).result());
        assertTrue(C4Manager.isArmed());
        assertEquals("success", ModItems.REMOTE_DETONATOR.method_7836(world, player, MAIN).result());
        assertEquals(List.of("sound c4explosives:detonate at 0 64 0"), world.events);
        assertEquals(List.of("§c[C4] Детонация через 4 секунды...", "§e[C4] Детонация уже запущена!"), player.messages);
        assertEquals(10, detonator.getCount());
        // Lets the countdown run out so the static armed state does not carry into another test.
        tick(80);
    }

    @Test
    void theCountdownShowsParticlesThenBlowsEverythingOnThe80thTick() {
        place(world, new class_2338(3, 63, 3));
        player.interact(victim, MAIN);
        player.interact(victim, MAIN);
        ModItems.REMOTE_DETONATOR.method_7836(world, player, class_1268.field_5810);
        // After 79 ticks nothing has blown, but particles have been shown at the victim, at
        // heights 64.1 and 64.05.
        tick(79);
        assertEquals(List.of(), explosions());
        assertTrue(world.events.contains("particles field_11240 x8 at 5.5 64.1 5.5"));
        assertTrue(world.events.contains("particles field_27783 x5 at 5.5 64.05 5.5"));
        tick(1);
        // On tick 80 both blow, block first. Two charges give power 8.0 at the victim's feet,
        // against 4.0 for one charge in later tests, so 4.0 per charge.
        assertEquals(List.of("explosion at 3.5 64.5 3.5 power 6.0", "explosion at 5.5 64.0 5.5 power 8.0"), explosions());
        assertTrue(world.method_8320(new class_2338(3, 64, 3)).method_26215());
        world.events.clear();
        // The blast used up both the block and the charges, so a second detonation has nothing to
        // blow.
        detonate();
        assertEquals(List.of(), explosions());
    }

    @Test
    void chargesAndTheCountdownEndWithTheirServer() {
        place(world, new class_2338(3, 63, 3));
        player.interact(victim, MAIN);
        ModItems.REMOTE_DETONATOR.method_7836(world, player, class_1268.field_5810);
        // Stopping fires SERVER_STOPPED. The countdown and the victim's charge are dropped, and
        // the block at 3 64 3 is forgotten too, since only the C4 placed afterwards blows.
        server.stop();
        assertFalse(C4Manager.isArmed());
        assertEquals(0, C4Manager.getEntityCharges(victim.method_5667()));
        place(world, new class_2338(5, 63, 5));
        detonate();
        assertEquals(List.of("explosion at 5.5 64.5 5.5 power 6.0"), explosions());
    }

    @Test
    void chargesSetWhileArmedWaitForTheNextDetonation() {
        ModItems.REMOTE_DETONATOR.method_7836(world, player, class_1268.field_5810);
        place(world, new class_2338(3, 63, 3));
        player.interact(victim, MAIN);
        // The block and the charge were set during a running countdown, so that countdown ends
        // without blowing them; the next detonation blows both.
        tick(80);
        assertEquals(List.of(), explosions());
        detonate();
        assertEquals(List.of("explosion at 3.5 64.5 3.5 power 6.0", "explosion at 5.5 64.0 5.5 power 4.0"), explosions());
    }

    @Test
    void aC4BlockRemovedBeforeTheBlastDoesNotExplode() {
        place(world, new class_2338(3, 63, 3));
        world.method_8650(new class_2338(3, 64, 3), false);
        detonate();
        assertEquals(List.of(), explosions());
    }

    @Test
    void removedChargesAreNotBlownAndArmedLastsExactlyTheCountdown() {
        assertEquals(0, C4Manager.getEntityCharges(victim.method_5667()));
        player.interact(victim, MAIN);
        C4Manager.removeEntityCharges(victim.method_5667());
        assertEquals(0, C4Manager.getEntityCharges(victim.method_5667()));
        assertFalse(C4Manager.isArmed());
        ModItems.REMOTE_DETONATOR.method_7836(world, player, class_1268.field_5810);
        // Armed lasts exactly the countdown: still armed after 79 ticks, cleared by the 80th, and
        // no blast because the only charge was removed.
        tick(79);
        assertTrue(C4Manager.isArmed());
        tick(1);
        assertFalse(C4Manager.isArmed());
        assertEquals(List.of(), explosions());
    }

    @Test
    void chargesInAWorldTheServerDoesNotHoldAreSkipped() {
        // A world that joins a different server. Its C4 block and charged entity must not show up
        // among this world's blasts; only the victim's power 4.0 blast does.
        class_3218 other = new class_3218(new MinecraftServer(), new class_5321(id("other" + worlds++)));
        place(other, new class_2338(7, 63, 7));
        player.interact(new class_3222(other, 0, 64, 0), MAIN);
        player.interact(victim, MAIN);
        detonate();
        assertEquals(List.of("explosion at 5.5 64.0 5.5 power 4.0"), explosions());
    }
}
