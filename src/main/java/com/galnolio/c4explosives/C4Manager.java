/*
 * Keeps all charge state in static maps shared by the whole server: placed block positions grouped
 * by dimension key, and a charge count for each entity UUID. initiateDetonation moves both maps
 * into pending snapshots, clears the live maps and starts an 80-tick countdown. tick runs once per
 * server tick and lowers the counter, showing particles at each pending entity. At zero it calls
 * executeDetonation, which sets off the pending blocks and then the pending entities and drops
 * both snapshots. Charges added during a countdown go into the live maps and wait for the next
 * detonation, and reset wipes everything.
 */
package com.galnolio.c4explosives;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

/**
 * Менеджер состояния C4 взрывчатки.
 *
 * Хранит глобально размещённые блоки и привязанные к сущностям заряды,
 * управляет обратным отсчётом и инициирует взрыв.
 */
public class C4Manager {

    // ── Состояние размещённых блоков ────────────────────────────────────────
    // dim key -> set of positions
    private static final Map<String, Set<class_2338>> placedC4 = new HashMap<>();

    // ── Состояние прикреплённых к сущностям зарядов ──────────────────────────
    private static final Map<UUID, Integer> entityC4 = new HashMap<>();

    // ── Параметры взрыва (через сколько тиков взрывать после детонатора) ─────
    private static final int DETONATION_DELAY_TICKS = 80; // 4 секунды
    /**
     * A value of -1 means idle, and any value of 0 or more means a countdown is running; both
     * pending maps are non-null whenever it is 0 or more, which untrack and removeEntityCharges
     * rely on.
     */
    private static int detonationCountdown = -1;
    /**
     * These are the snapshots taken by initiateDetonation; they are null while idle and are set to
     * null again once executeDetonation has processed them.
     */
    private static Map<String, Set<class_2338>> pendingBlocks = null;
    private static Map<UUID, Integer> pendingEntities = null;

    // ── Трекинг позиций ──────────────────────────────────────────────────────

    public static void trackPlacement(class_1937 world, class_2338 pos) {
        // The key is the dimension identifier as text, so the same coordinates in two dimensions
        // are kept in separate sets.
        String key = getDimKey(world);
        placedC4.computeIfAbsent(key, k -> new HashSet<>()).add(pos.method_10062());
    }

    public static void untrack(class_1937 world, class_2338 pos) {
        String key = getDimKey(world);
        Set<class_2338> set = placedC4.get(key);
        // A dimension with no set, or a position that was never tracked, makes this a no-op.
        if (set != null) set.remove(pos);
        // During the countdown the spot leaves the pending set too; during the blast itself
        // (countdown already -1) that set is left alone.
        Set<class_2338> pending = detonationCountdown >= 0 ? pendingBlocks.get(key) : null;
        if (pending != null) pending.remove(pos);
    }

    // ── Заряды на сущностях ──────────────────────────────────────────────────

    public static void attachToEntity(UUID uuid) {
        // merge starts a new entity at 1 and adds 1 for each further attach, so three attaches
        // give a count of 3.
        entityC4.merge(uuid, 1, Integer::sum);
    }

    public static int getEntityCharges(UUID uuid) {
        // Returns 0 for an entity with no charges, including after a detonation has moved its
        // entry into the snapshot.
        return entityC4.getOrDefault(uuid, 0);
    }

    public static void removeEntityCharges(UUID uuid) {
        entityC4.remove(uuid);
        // The guard is needed because pendingEntities is null while idle; during a countdown,
        // removal here means no blast is made at that entity.
        if (detonationCountdown >= 0) pendingEntities.remove(uuid);
    }

    // ── Инициирование взрыва ────────────────────────────────────────────────

    /**
     * Вызывается детонатором. Запускает обратный отсчёт.
     */
    public static void initiateDetonation(MinecraftServer server) {
        // A second call during a countdown is ignored, and charges placed since the first call
        // stay in the live maps.
        if (detonationCountdown >= 0) return; // уже запущено

        // Мигрируем текущее состояние
        pendingBlocks = new HashMap<>();
        // Each set is copied so that later placements or removals in the live state cannot change
        // the snapshot.
        for (Map.Entry<String, Set<class_2338>> e : placedC4.entrySet()) {
            pendingBlocks.put(e.getKey(), new HashSet<>(e.getValue()));
        }
        placedC4.clear();

        pendingEntities = new HashMap<>(entityC4);
        entityC4.clear();

        // The counter is 80 ticks, which is the 4 seconds the detonator message announces at 20
        // ticks per second.
        detonationCountdown = DETONATION_DELAY_TICKS;
    }

    public static boolean isArmed() {
        return detonationCountdown >= 0;
    }

    /**
     * Вызывается каждый серверный тик. Если заряды "заряжены" — уменьшаем счётчик.
     */
    public static void tick(MinecraftServer server) {
        if (detonationCountdown < 0) return;

        // The counter is decremented before the zero check: starting from 80, the 80th call brings
        // it to 0 and fires, so the blast comes exactly 80 ticks after arming.
        detonationCountdown--;

        // Эффекты зарядки — искры на сущностях
        if (pendingEntities != null) {
            // Each pending UUID is looked up in every world in turn, and the break stops at the
            // first world that returns the entity, so it gets one pair of particle bursts per
            // tick.
            for (UUID uuid : pendingEntities.keySet()) {
                for (class_3218 world : server.method_3738()) {
                    class_1297 entity = world.method_14190(uuid);
                    if (entity != null) {
                        world.method_14199(
                            class_2398.field_11240,
                            entity.method_23317(), entity.method_23318() + 0.1, entity.method_23321(),
                            8, 0.3, 0.05, 0.3, 0.02
                        );
                        world.method_14199(
                            class_2398.field_27783,
                            entity.method_23317(), entity.method_23318() + 0.05, entity.method_23321(),
                            5, 0.4, 0.02, 0.4, 0.01
                        );
                        break;
                    }
                }
            }
        }

        if (detonationCountdown <= 0) {
            // The counter is reset before executeDetonation, so isArmed already reports idle and
            // untrack and removeEntityCharges leave alone the pending maps being iterated.
            detonationCountdown = -1;
            executeDetonation(server);
        }
    }

    private static void executeDetonation(MinecraftServer server) {
        // Взрываем размещённые блоки
        if (pendingBlocks != null) {
            for (Map.Entry<String, Set<class_2338>> entry : pendingBlocks.entrySet()) {
                for (class_3218 world : server.method_3738()) {
                    // Each dimension key is matched against every world's key; a key with no
                    // matching world is skipped, and its positions are lost with the snapshot.
                    if (!getDimKey(world).equals(entry.getKey())) continue;
                    for (class_2338 pos : entry.getValue()) {
                        world.method_8650(pos, false);
                        // Each blast is centred in its block (+0.5 on each axis) and has a fixed
                        // strength of 6.0 no matter how many blocks there are.
                        world.method_8437(null,
                            pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5,
                            6.0f, class_1937.class_7867.field_40891
                        );
                    }
                }
            }
            pendingBlocks = null;
        }

        // Взрываем заряды на сущностях
        if (pendingEntities != null) {
            for (Map.Entry<UUID, Integer> entry : pendingEntities.entrySet()) {
                UUID uuid = entry.getKey();
                int charges = entry.getValue();
                for (class_3218 world : server.method_3738()) {
                    class_1297 entity = world.method_14190(uuid);
                    if (entity != null) {
                        // Strength grows linearly with stacked charges: 1 charge gives 4.0 and 3
                        // charges give 12.0. An entity found in no world is skipped.
                        float power = 4.0f * charges;
                        world.method_8437(null,
                            entity.method_23317(), entity.method_23318(), entity.method_23321(),
                            power, class_1937.class_7867.field_40891
                        );
                        break;
                    }
                }
            }
            pendingEntities = null;
        }
    }

    /**
     * Запускает обратный отсчёт для всех зарядов.
     */
    public static void detonateAll(MinecraftServer server) {
        // This only forwards to initiateDetonation, so the same guard against a running countdown
        // applies.
        initiateDetonation(server);
    }

    /**
     * Вызывается при остановке сервера: заряды и отсчёт не переходят в другой мир.
     */
    public static void reset(MinecraftServer server) {
        // Both live maps, the counter and both snapshots are cleared, so a later server starts
        // idle and empty.
        placedC4.clear();
        entityC4.clear();
        detonationCountdown = -1;
        pendingBlocks = null;
        pendingEntities = null;
    }

    private static String getDimKey(class_1937 world) {
        // This key is the string compared in executeDetonation to find the world for each stored
        // dimension.
        return world.method_27983().method_29177().toString();
    }
}
