/*
 * Server-side entry point for the mod. It loads the saved parry window, registers the parry and
 * arm-swing sound events, installs the network handlers, and runs the server parry manager at the
 * end of every server tick. Config loading comes first, so the stored window value is in place
 * before the rest of initialization runs.
 */
package net.welvevan.parry;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.welvevan.parry.config.ParryConfig;
import net.welvevan.parry.network.ParryServerHandler;
import net.welvevan.parry.server.ServerParryManager;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Parry implements ModInitializer {
    public static final String MOD_ID = "parry";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    private static final Identifier PARRY_SOUND_ID = Identifier.fromNamespaceAndPath(MOD_ID, "parry");
    private static final Identifier ARMMOVE_SOUND_ID = Identifier.fromNamespaceAndPath(MOD_ID, "armmove");
    /**
     * The parry sound has a fixed 16-block range, while the arm swing uses the variable-range
     * form, whose range follows the volume it is played at.
     */
    public static final SoundEvent PARRY_SOUND = SoundEvent.createFixedRangeEvent(PARRY_SOUND_ID, 16.0f);
    public static final SoundEvent ARMMOVE_SOUND = SoundEvent.createVariableRangeEvent(ARMMOVE_SOUND_ID);

    @Override
    public void onInitialize() {
        ParryConfig.load();
        Registry.register(BuiltInRegistries.SOUND_EVENT, PARRY_SOUND_ID, PARRY_SOUND);
        Registry.register(BuiltInRegistries.SOUND_EVENT, ARMMOVE_SOUND_ID, ARMMOVE_SOUND);
        ParryServerHandler.register();
        ServerTickEvents.END_SERVER_TICK.register(server -> ServerParryManager.tick());
        LOGGER.info("Parry mod initialized!");
    }
}
