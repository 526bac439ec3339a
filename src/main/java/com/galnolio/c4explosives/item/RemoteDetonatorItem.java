/*
 * Detonator item whose use only acts when method_8608 is false. If a countdown is already running
 * it shows a notice; otherwise it plays the detonation sound, starts the countdown for every
 * tracked charge on the server and tells the user the delay. The stack is returned unchanged, so
 * the detonator is never used up.
 */
package com.galnolio.c4explosives.item;

import com.galnolio.c4explosives.C4Manager;
import com.galnolio.c4explosives.registry.ModSounds;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3419;

/**
 * Пульт детонации.
 *
 * Одна ПКМ — мгновенно запускает обратный отсчёт, затем взрывает все связанные заряды.
 */
public class RemoteDetonatorItem extends class_1792 {

    public RemoteDetonatorItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        if (!world.method_8608()) {
            // initiateDetonation would ignore a second call anyway; checking here instead gives
            // the user a distinct message and skips the sound.
            if (C4Manager.isArmed()) {
                user.method_7353(class_2561.method_43470("§e[C4] Детонация уже запущена!"), true);
            } else {
                world.method_8396(null, user.method_24515(), ModSounds.DETONATE, class_3419.field_15248, 1.0f, 1.0f);
                C4Manager.detonateAll(world.method_8503());
                user.method_7353(class_2561.method_43470("§c[C4] Детонация через 4 секунды..."), true);
            }
        }

        return class_1271.method_22427(stack);
    }
}
