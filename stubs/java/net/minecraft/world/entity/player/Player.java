// Stands in for Minecraft's Player: the one player, "Player", at 0 64 0.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;

public class Player extends LivingEntity {
    public HumanoidArm mainArm = HumanoidArm.RIGHT;

    public Player() {
        super("Player");
        y = 64;
    }

    public HumanoidArm getMainArm() { return mainArm; }
}
