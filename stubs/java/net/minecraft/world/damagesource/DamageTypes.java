// Stands in for Minecraft's DamageTypes.
package net.minecraft.world.damagesource;

public class DamageTypes {
    public static final String FALL = "fall", EXPLOSION = "explosion", PLAYER_EXPLOSION = "player_explosion";
}
