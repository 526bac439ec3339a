/*
 * Item with three ways to set a charge, each doing its state changes only when world.method_8608()
 * is false. Using it on a block places a C4 block at the neighbouring position if that spot is
 * empty and records it with C4Manager. Using it on a living entity adds one charge to that
 * entity's count. Holding use for the full 32 ticks adds one charge to the user.
 */
package com.galnolio.c4explosives.item;

import com.galnolio.c4explosives.C4Manager;
import com.galnolio.c4explosives.registry.ModBlocks;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

/**
 * Предмет-заряд С4.
 *
 * Использование:
 *  1. ПКМ по блоку — размещает C4 на поверхности.
 *  2. ПКМ по сущности — крепит C4 (масштаб = кол-во заложенных зарядов).
 *  3. Удерживать ПКМ 32 тика — крепит заряд на себя.
 */
public class C4Item extends class_1792 {

    public C4Item(class_1792.class_1793 settings) {
        super(settings);
    }

    // ── Размещение на блоках ────────────────────────────────────────────────

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        // The target is the position offset from the clicked block by method_10084, not the
        // clicked block itself.
        class_2338 pos = context.method_8037().method_10084();

        // If method_26215 is false for that spot, field_5814 is returned and nothing is placed or
        // consumed.
        if (world.method_8320(pos).method_26215()) {
            if (!world.method_8608()) {
                world.method_8501(pos, ModBlocks.C4_BLOCK.method_9564());
                C4Manager.trackPlacement(world, pos);
                context.method_8041().method_7934(1);
            }
            return class_1269.field_5812;
        }
        return class_1269.field_5814;
    }

    // ── ПКМ с анимацией крепления (удержание) ──────────────────────────────

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // This starts the hold; method_7881 sets its length to 32 ticks and method_7861 runs once
        // it completes.
        user.method_6019(hand);
        return class_1271.method_22428(user.method_5998(hand));
    }

    // ── Крепление на ЛЮБУЮ сущность ────────────────────────────────────────

    @Override
    public class_1269 method_7847(class_1799 stack, class_1657 user, class_1309 entity, class_1268 hand) {
        if (!user.method_37908().method_8608()) {
            C4Manager.attachToEntity(entity.method_5667());
            int charges = C4Manager.getEntityCharges(entity.method_5667());
            if (entity instanceof class_3222 sp) {
                sp.method_7353(class_2561.method_43470("§c§lВас заминировали, масштаб взрыва: " + charges), true);
            }
            stack.method_7934(1);
        }
        // field_5812 is returned on both sides, but the charge is added and the stack reduced only
        // where method_8608 is false.
        return class_1269.field_5812;
    }

    // ── Анимация удержания (32 тика) ───────────────────────────────────────

    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8950;
    }

    @Override
    public int method_7881(class_1799 stack, class_1309 user) {
        return 32;
    }

    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        // Если игрок держал полные 32 тика — крепим заряд на себя
        if (!world.method_8608()) {
            C4Manager.attachToEntity(user.method_5667());
            int charges = C4Manager.getEntityCharges(user.method_5667());
            if (user instanceof class_3222 player) {
                player.method_7353(class_2561.method_43470("§c§lВас заминировали, масштаб взрыва: " + charges), true);
            }
        }
        // This decrement runs on both sides, unlike the attach above it.
        stack.method_7934(1);
        return stack;
    }
}
