/*
 * Creates the single C4 block as a static field, using the chained settings on class_2251, and
 * register adds it to registry field_41175 under the mod id with the path "c4_block".
 */
package com.galnolio.c4explosives.registry;

import com.galnolio.c4explosives.C4ExplosivesMod;
import com.galnolio.c4explosives.block.C4Block;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

public class ModBlocks {

    public static final C4Block C4_BLOCK = new C4Block(
        class_4970.class_2251.method_9637()
            .method_31710(class_3620.field_15986)
            .method_9632(0.5f)
            .method_9634()
    );

    public static void register() {
        class_2378.method_10230(
            class_7923.field_41175,
            class_2960.method_60655(C4ExplosivesMod.MOD_ID, "c4_block"),
            C4_BLOCK
        );
    }
}
