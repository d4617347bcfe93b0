// Stands in for Minecraft's LivingEntity: an entity with 20 health that takes damage.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;

public class LivingEntity extends Entity {
    private float health = 20.0f;

    public LivingEntity(String name) { super(name); }
    public boolean isDeadOrDying() { return health <= 0; }

    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        health -= amount;
        System.out.println("damage " + name + " " + amount + " " + source.type() + " health " + health);
        return true;
    }
}
