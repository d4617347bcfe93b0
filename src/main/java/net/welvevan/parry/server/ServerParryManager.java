/*
 * Tracks each player's parry window on the server by UUID. activateParry opens a window unless the
 * player is on miss cooldown. The damage hook checks isParryActive and calls consumeParry when a
 * hit lands inside the window. tick closes windows that outlive the configured length, which
 * starts a two-second cooldown and deals a miss penalty.
 */
package net.welvevan.parry.server;

import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.welvevan.parry.config.ParryConfig;
import net.welvevan.parry.network.ParryServerHandler;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class ServerParryManager {

    private static final long MISS_COOLDOWN_MS = 2000L;
    private static final float MISS_PENALTY_DAMAGE = 2.0f;

    // UUID → millis when parry was started
    private static final Map<UUID, Long> parryActiveTimes = new ConcurrentHashMap<>();
    // UUID → millis until which they're on cooldown after a miss
    private static final Map<UUID, Long> missedCooldownUntil = new ConcurrentHashMap<>();
    // UUID → ServerPlayer, only tracks players with active parry
    private static final Map<UUID, ServerPlayer> activePlayers = new ConcurrentHashMap<>();

    public static void tick() {
        long now = System.currentTimeMillis();
        Iterator<Map.Entry<UUID, Long>> iter = parryActiveTimes.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<UUID, Long> entry = iter.next();
            UUID uuid = entry.getKey();
            long startTime = entry.getValue();

            // Uses wall-clock millis, not game ticks: with a 300 ms window, a parry opened at 1000
            // expires on the first tick after 1300, and its cooldown lasts until that tick's time
            // plus 2000.
            if (now - startTime > ParryConfig.parryWindowMs) {
                // The entry is removed before the penalty is dealt, so the hurtServer call below
                // finds no active parry and is not parried itself.
                iter.remove();
                missedCooldownUntil.put(uuid, now + MISS_COOLDOWN_MS);

                ServerPlayer player = activePlayers.remove(uuid);
                if (player != null && !player.isDeadOrDying()) {
                    ServerLevel level = player.level();
                    player.hurtServer(level, level.damageSources().generic(), MISS_PENALTY_DAMAGE);
                    ParryServerHandler.sendParryMiss(player);
                }
            }
        }
    }

    public static boolean activateParry(UUID uuid, ServerPlayer player) {
        if (isOnMissCooldown(uuid)) return false;
        // Activating again while already active keeps the window's start, so repeated presses
        // can't hold it open.
        parryActiveTimes.putIfAbsent(uuid, System.currentTimeMillis());
        activePlayers.put(uuid, player);
        return true;
    }

    public static boolean isParryActive(UUID uuid) {
        return parryActiveTimes.containsKey(uuid);
    }

    public static void consumeParry(UUID uuid) {
        parryActiveTimes.remove(uuid);
        activePlayers.remove(uuid);
        // A successful parry also lifts any remaining miss cooldown.
        missedCooldownUntil.remove(uuid);
    }

    public static boolean isOnMissCooldown(UUID uuid) {
        Long until = missedCooldownUntil.get(uuid);
        // Expired entries are never removed here; an old time simply compares as past.
        return until != null && System.currentTimeMillis() < until;
    }
}
