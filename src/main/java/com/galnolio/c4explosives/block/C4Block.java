package com.galnolio.c4explosives.block;

import com.galnolio.c4explosives.C4Manager;

import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_4970;

/**
 * Блок заряда C4.
 *
 * Когда блок убирают (ломают, взрывают, заменяют), его позиция снимается с учёта.
 */
public class C4Block extends class_2248 {

    public C4Block(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // Without this the detonator would still blow the empty spot.
        C4Manager.untrack(world, pos);
        super.method_9536(state, world, pos, newState, moved);
    }
}
