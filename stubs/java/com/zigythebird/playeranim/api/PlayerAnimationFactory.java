// Stands in for the player animation library's PlayerAnimationFactory.
package com.zigythebird.playeranim.api;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import com.zigythebird.playeranimcore.animation.layered.IAnimation;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.Identifier;

public class PlayerAnimationFactory {
    public static final PlayerAnimationFactory ANIMATION_DATA_FACTORY = new PlayerAnimationFactory();
    final Map<Identifier, Function<AbstractClientPlayer, IAnimation>> factories = new HashMap<>();

    // The priority orders a player's layers; with one layer it changes nothing here.
    public void registerFactory(Identifier id, int priority, Function<AbstractClientPlayer, IAnimation> factory) {
        factories.put(id, factory);
    }
}
