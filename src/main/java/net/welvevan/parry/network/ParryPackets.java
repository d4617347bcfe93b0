/*
 * Builds the three channel identifiers for the parry payloads in the mod's namespace: activation
 * sent by the client, and the success and miss notices sent to it.
 */
package net.welvevan.parry.network;

import net.welvevan.parry.Parry;
import net.minecraft.resources.Identifier;

public class ParryPackets {
    public static final Identifier PARRY_ACTIVATE      = id("activate");
    public static final Identifier PARRY_SUCCESS_SOUND = id("parry_success_sound");
    public static final Identifier PARRY_MISS          = id("miss");

    private static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(Parry.MOD_ID, path);
    }
}
