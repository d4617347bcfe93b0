/*
 * Intercepts server-side damage to players who have an open parry window. It cancels the hit,
 * consumes the window, tells the client the parry succeeded, and then turns the damage back
 * according to its type. Falls and explosions become an explosion at the player's position.
 * Projectiles fly back reversed. Any other attack deals its amount to the attacking living entity
 * as generic damage.
 */
package net.welvevan.parry.mixin;

import net.welvevan.parry.network.ParryServerHandler;
import net.welvevan.parry.server.ServerParryManager;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
public class LivingEntityMixin {

    @Inject(method = "hurtServer", at = @At("HEAD"), cancellable = true)
    private void parry$onHurt(ServerLevel level, DamageSource source, float amount, CallbackInfoReturnable<Boolean> cir) {
        LivingEntity self = (LivingEntity) (Object) this;

        if (!(self instanceof Player player)) return;
        if (!ServerParryManager.isParryActive(player.getUUID())) return;

        // The window is removed before any retaliation runs, so damage the player takes from the
        // explosions below reaches them normally instead of being parried again.
        ServerParryManager.consumeParry(player.getUUID());
        // Setting a return value cancels the rest of hurtServer, so none of the incoming damage is
        // applied and the call reports false.
        cir.setReturnValue(false);

        if (player instanceof ServerPlayer serverPlayer) {
            ParryServerHandler.sendParrySuccess(serverPlayer);
        }

        // Scales with the blocked damage but never drops below 1: 20 damage gives 4, while 3
        // damage gives 0.6, which is raised to 1.
        float blastPower = Math.max(1.0f, amount / 5.0f);

        if (source.is(DamageTypes.FALL)) {
            level.explode(self, self.getX(), self.getY(), self.getZ(),
                    blastPower, true, Level.ExplosionInteraction.MOB);

        } else if (source.is(DamageTypes.EXPLOSION) || source.is(DamageTypes.PLAYER_EXPLOSION)) {
            // Falls back to the player as the explosion's source when the damage names no causing
            // entity.
            Entity culprit = source.getEntity() != null ? source.getEntity() : self;
            level.explode(culprit, self.getX(), self.getY(), self.getZ(),
                    blastPower, true, Level.ExplosionInteraction.MOB);

        } else if (source.getDirectEntity() instanceof Projectile projectile) {
            Vec3 velocity = projectile.getDeltaMovement();
            projectile.setDeltaMovement(velocity.scale(-1));
            // Making the player the owner means the returned projectile counts as theirs.
            projectile.setOwner(self);

        } else {
            if (source.getEntity() instanceof LivingEntity attacker) {
                attacker.hurtServer(level, level.damageSources().generic(), amount);
            }
        }
    }
}
