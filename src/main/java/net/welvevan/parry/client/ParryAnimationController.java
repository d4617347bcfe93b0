/*
 * Plays parry or miss animations on a player's parry layer, choosing the variant for the local
 * player's main hand. Both public triggers go through play, which fetches the layer registered by
 * ParryClient and does nothing if that layer is not a PlayerAnimationController.
 */
package net.welvevan.parry.client;

import com.zigythebird.playeranim.animation.PlayerAnimationController;
import com.zigythebird.playeranim.api.PlayerAnimationAccess;
import com.zigythebird.playeranimcore.animation.layered.IAnimation;

import net.welvevan.parry.Parry;
import net.welvevan.parry.ParryClient;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.HumanoidArm;

public class ParryAnimationController {
    /**
     * The "1" animations are for right-handed play and the "2" animations for left-handed play.
     */
    private static final Identifier PARRY_RIGHT = animation("parry1");
    private static final Identifier PARRY_LEFT  = animation("parry2");
    private static final Identifier MISS_RIGHT  = animation("parry1_miss");
    private static final Identifier MISS_LEFT   = animation("parry2_miss");

    public static void triggerParry(AbstractClientPlayer player) {
        play(player, isRightHanded() ? PARRY_RIGHT : PARRY_LEFT);
    }

    public static void triggerMiss(AbstractClientPlayer player) {
        play(player, isRightHanded() ? MISS_RIGHT : MISS_LEFT);
    }

    private static void play(AbstractClientPlayer player, Identifier anim) {
        IAnimation layer = PlayerAnimationAccess.getPlayerAnimationLayer(player, ParryClient.PARRY_LAYER);
        if (layer instanceof PlayerAnimationController controller) {
            controller.triggerAnimation(anim);
        }
    }

    private static boolean isRightHanded() {
        Minecraft mc = Minecraft.getInstance();
        // Handedness comes from the local player, not from the player being animated; with no
        // local player, it counts as right-handed.
        return mc.player == null || mc.player.getMainArm() == HumanoidArm.RIGHT;
    }

    private static Identifier animation(String name) {
        // For example, "parry1_miss" becomes parry:animation.parry.parry1_miss.
        return Identifier.fromNamespaceAndPath(Parry.MOD_ID, "animation.parry." + name);
    }
}
