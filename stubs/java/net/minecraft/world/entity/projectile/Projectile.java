// Stands in for Minecraft's Projectile.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;

public class Projectile extends Entity {
    /**
     * Minecraft keeps the owner non-public; here it is public.
     */
    public Entity owner;

    public Projectile(String name, Entity owner) {
        super(name);
        this.owner = owner;
    }

    public void setOwner(Entity owner) { this.owner = owner; }
}
