// Stands in for Minecraft's ServerLevel: the one level, where explosions are only reported.
package net.minecraft.server.level;

import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final DamageSources damageSources = new DamageSources();

    public DamageSources damageSources() { return damageSources; }

    /**
     * Only prints; Minecraft's explode also damages entities and breaks blocks.
     */
    public void explode(Entity source, double x, double y, double z, float power, boolean fire, ExplosionInteraction interaction) {
        System.out.println("explosion " + x + " " + y + " " + z + " power " + power + " fire " + fire + " " + interaction + " by " + source.name);
    }
}
