/*
 * Creates the charge item with a stack limit of 64 and the detonator with a limit of 1, registers
 * both under the mod id, and lists both in creative tab field_41060. The first file compares the
 * held stack against ModItems.C4 by identity, so this exact instance must be the one registered.
 */
package com.galnolio.c4explosives.registry;

import com.galnolio.c4explosives.C4ExplosivesMod;
import com.galnolio.c4explosives.item.C4Item;
import com.galnolio.c4explosives.item.RemoteDetonatorItem;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public class ModItems {

    public static final C4Item C4 = new C4Item(
        new class_1792.class_1793().method_7889(64)
    );

    public static final RemoteDetonatorItem REMOTE_DETONATOR = new RemoteDetonatorItem(
        new class_1792.class_1793().method_7889(1)
    );

    public static void register() {
        class_2378.method_10230(
            class_7923.field_41178,
            class_2960.method_60655(C4ExplosivesMod.MOD_ID, "c4"),
            C4
        );
        class_2378.method_10230(
            class_7923.field_41178,
            class_2960.method_60655(C4ExplosivesMod.MOD_ID, "remote_detonator"),
            REMOTE_DETONATOR
        );

        // Добавляем в творческую вкладку
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> {
            // Entries are appended in this order, so the charge is listed before the detonator.
            entries.method_45421(C4);
            entries.method_45421(REMOTE_DETONATOR);
        });
    }
}
