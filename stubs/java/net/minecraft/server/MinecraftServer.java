// Stands in for Minecraft's integrated server: one level, its player, and tasks run at once.
package net.minecraft.server;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class MinecraftServer {
    public final ServerLevel level = new ServerLevel();
    public final ServerPlayer player = new ServerPlayer(level);

    public void execute(Runnable task) { task.run(); }
}
