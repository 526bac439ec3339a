/*
 * Creates two sound events under the mod's namespace, feed and detonate. register() adds each one
 * to the sound registry under the same id, and the load test looks them up there.
 */
package com.galnolio.c4explosives.registry;

import com.galnolio.c4explosives.C4ExplosivesMod;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public class ModSounds {

    public static final class_3414 FEED = class_3414.method_47908(
        class_2960.method_60655(C4ExplosivesMod.MOD_ID, "feed")
    );

    public static final class_3414 DETONATE = class_3414.method_47908(
        class_2960.method_60655(C4ExplosivesMod.MOD_ID, "detonate")
    );

    /**
     * Each id here repeats the one built for its constant above. Changing one without the other
     * would leave the registry key and the event's own id apart.
     */
    public static void register() {
        class_2378.method_10230(
            class_7923.field_41172,
            class_2960.method_60655(C4ExplosivesMod.MOD_ID, "feed"),
            FEED
        );
        class_2378.method_10230(
            class_7923.field_41172,
            class_2960.method_60655(C4ExplosivesMod.MOD_ID, "detonate"),
            DETONATE
        );
    }
}
