// Stands in for Minecraft's Level.
package net.minecraft.world.level;

public class Level {
    public enum ExplosionInteraction { MOB }
}
