// Stands in for Minecraft's AbstractClientPlayer.
package net.minecraft.client.player;

import net.minecraft.world.entity.player.Player;

public class AbstractClientPlayer extends Player { }
