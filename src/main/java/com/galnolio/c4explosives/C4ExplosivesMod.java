package com.galnolio.c4explosives;

import com.galnolio.c4explosives.registry.ModBlocks;
import com.galnolio.c4explosives.registry.ModItems;
import com.galnolio.c4explosives.registry.ModSounds;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3419;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Главный класс мода C4 Explosives.
 *
 * Регистрирует:
 *  - Блоки (C4Block)
 *  - Предметы (C4Item, RemoteDetonatorItem)
 *  - Звуки (ModSounds)
 *  - Серверный тик для обратного отсчёта взрыва
 *  - Обработчик UseEntityCallback для крепления C4 на сущность
 */
public class C4ExplosivesMod implements ModInitializer {

    /**
     * Used both as the namespace for every registered id and as the logger name.
     */
    public static final String MOD_ID = "c4explosives";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        // Регистрация контента
        ModSounds.register();
        ModBlocks.register();
        ModItems.register();

        // Серверный тик: управляет обратным отсчётом взрыва
        ServerTickEvents.END_SERVER_TICK.register(C4Manager::tick);
        // Остановка сервера: заряды и отсчёт не переходят в следующий мир
        ServerLifecycleEvents.SERVER_STOPPED.register(C4Manager::reset);

        // Крепление C4 на сущности (правый клик по мобу/игроку)
        UseEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            class_1799 stack = player.method_5998(hand);
            // Any other held item, or a target that is not a class_1309, gets field_5811, so
            // nothing is attached or consumed.
            if (stack.method_7909() != ModItems.C4) return class_1269.field_5811;
            if (!(entity instanceof class_1309 target)) return class_1269.field_5811;
            // When method_8608 is true, this returns field_5812 without attaching, so each click
            // adds only one charge.
            if (world.method_8608()) return class_1269.field_5812;

            // Крепим C4 на сущность
            C4Manager.attachToEntity(target.method_5667());
            // The count is read after attaching, so the first charge on a target reports 1, the
            // second 2.
            int charges = C4Manager.getEntityCharges(target.method_5667());

            world.method_8396(null, entity.method_24515(), ModSounds.FEED, class_3419.field_15248, 1.0f, 1.0f);

            if (target instanceof class_3222 sp) {
                sp.method_7353(class_2561.method_43470("§c§lВас заминировали, масштаб взрыва: " + charges), true);
            }

            // Exactly one item is used up per attached charge.
            stack.method_7934(1);
            return class_1269.field_5812;
        });

        LOGGER.info("C4 Explosives Mod loaded!");
    }
}
