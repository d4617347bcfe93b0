/*
 * Tracks the client-side parry window opened by the parry key. A key press starts the window, tick
 * closes it once more than the configured number of milliseconds has passed, and a server success
 * closes it early.
 */
package net.welvevan.parry.client;

import net.welvevan.parry.config.ParryConfig;
import net.minecraft.client.Minecraft;

public class ParryManager {
    private static long parryActivatedAt = -1;
    private static boolean parryActive = false;

    public static void onParryKeyPressed() {
        parryActivatedAt = System.currentTimeMillis();
        parryActive = true;
    }

    public static void tick(Minecraft client) {
        if (!parryActive) return;
        long elapsed = System.currentTimeMillis() - parryActivatedAt;
        if (elapsed > ParryConfig.parryWindowMs) {
            parryActive = false;
        }
    }

    public static boolean isParryActive() {
        return parryActive;
    }

    public static void consumeParry() {
        parryActive = false;
    }
}
