// Stands in for the player animation library's PlayerAnimationAccess.
package com.zigythebird.playeranim.api;

import java.util.HashMap;
import java.util.Map;
import com.zigythebird.playeranimcore.animation.layered.IAnimation;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.Identifier;

public class PlayerAnimationAccess {
    private static final Map<AbstractClientPlayer, Map<Identifier, IAnimation>> LAYERS = new HashMap<>();

    public static IAnimation getPlayerAnimationLayer(AbstractClientPlayer player, Identifier id) {
        var factory = PlayerAnimationFactory.ANIMATION_DATA_FACTORY.factories.get(id);
        return factory == null ? null : LAYERS.computeIfAbsent(player, p -> new HashMap<>()).computeIfAbsent(id, i -> factory.apply(player));
    }
}
