// Stands in for the player animation library's PlayerAnimationController: a layer that plays what is triggered on it.
package com.zigythebird.playeranim.animation;

import java.io.File;
import java.nio.file.Path;
import java.util.function.Function;
import java.util.stream.Stream;
import com.zigythebird.playeranimcore.animation.layered.IAnimation;
import com.zigythebird.playeranimcore.api.firstPerson.FirstPersonConfiguration;
import com.zigythebird.playeranimcore.api.firstPerson.FirstPersonMode;
import com.zigythebird.playeranimcore.enums.PlayState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.Identifier;

public class PlayerAnimationController implements IAnimation {
    private Function<PlayerAnimationController, FirstPersonConfiguration> firstPerson = c -> new FirstPersonConfiguration();

    // The state handler picks what plays untriggered, which nothing here does.
    public PlayerAnimationController(AbstractClientPlayer player, StateHandler stateHandler) { }

    public interface StateHandler {
        PlayState handle(PlayerAnimationController controller, Object state, Object setter);
    }

    // Nothing is drawn here, so the mode changes nothing.
    public void setFirstPersonMode(FirstPersonMode mode) { }
    public void setFirstPersonConfigurationHandler(Function<PlayerAnimationController, FirstPersonConfiguration> handler) { firstPerson = handler; }

    // An animation plays when a file in assets/ns/player_animations/ holds one named by the id's path.
    public void triggerAnimation(Identifier id) {
        Path folder = Minecraft.asset(id.namespace() + "/player_animations");
        File[] files = folder == null ? new File[0] : folder.toFile().listFiles();
        if (Stream.of(files).noneMatch(file -> Minecraft.json(file.toPath()).getAsJsonObject("animations").has(id.path()))) {
            System.out.println("no animation " + id);
            return;
        }
        FirstPersonConfiguration view = firstPerson.apply(this);
        System.out.println("animation " + id + " first person " + (view.showRightArm ? "right" : view.showLeftArm ? "left" : "none"));
    }
}
