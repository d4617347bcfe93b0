// Stands in for the game's main class: makes the world, starts the mods and runs the host's commands, one a line.
package net.minecraft.client.main;

import com.google.gson.JsonObject;
import com.terraformersmc.modmenu.api.ModMenuApi;
import java.io.BufferedReader;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.phys.Vec3;

/**
 * Unlike Minecraft's Main, which parses launch arguments and starts the game, this runs the mod
 * entrypoints and then acts on one host command per line, driving ticks, screens and damage
 * itself.
 */
public class Main {
    public static void run(List<JsonObject> mods, BufferedReader commands) throws Exception {
        FabricLoader loader = new FabricLoader(mods);
        MinecraftServer server = new MinecraftServer();
        Minecraft client = new Minecraft(server);
        loader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        loader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        client.player = new LocalPlayer();

        for (String line; (line = commands.readLine()) != null; ) {
            String[] words = line.strip().split(" ", 2);
            String rest = words.length > 1 ? words[1] : "";
            switch (words[0]) {
                case "key" -> KeyMappingHelper.press(Integer.parseInt(rest));
                case "tick" -> {
                    for (int i = rest.isEmpty() ? 1 : Integer.parseInt(rest); i > 0; i--) {
                        Thread.sleep(50);
                        // Each tick runs on this one thread, client listeners before server
                        // listeners; in Minecraft the integrated server ticks on its own thread.
                        ClientTickEvents.END_CLIENT_TICK.forEach(listener -> listener.onEndTick(client));
                        ServerTickEvents.END_SERVER_TICK.forEach(listener -> listener.onEndTick(server));
                    }
                }
                case "hand" -> client.player.mainArm = HumanoidArm.valueOf(rest.toUpperCase(Locale.ROOT));
                case "hurt" -> hurt(server, rest.split(" ")[0], Float.parseFloat(rest.split(" ")[1]));
                case "menu" -> {
                    for (ModMenuApi api : loader.getEntrypoints("modmenu", ModMenuApi.class)) {
                        client.gui.setScreen(api.getModConfigScreenFactory().create(new Screen(Component.literal("Mods")) { }));
                    }
                }
                case "type" -> widget(client, EditBox.class, box -> true).setValue(rest);
                case "click" -> widget(client, Button.class, button -> button.getMessage().text().equals(rest)).onPress();
                case "render" -> {
                    GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
                    HudElementRegistry.render(graphics, new DeltaTracker());
                    if (client.gui.screen != null) client.gui.screen.extractRenderState(graphics, 0, 0, 0.0f);
                }
                case "" -> { }
                default -> System.out.println("unknown command " + line);
            }
        }
    }

    private static void hurt(MinecraftServer server, String kind, float amount) {
        LivingEntity mob = new LivingEntity(kind.equals("arrow") ? "skeleton" : kind);
        Projectile arrow = new Projectile("arrow", mob);
        arrow.setDeltaMovement(new Vec3(0, 0, -1.5));
        DamageSource source = switch (kind) {
            case "creeper" -> new DamageSource("explosion", mob, mob);
            case "arrow" -> new DamageSource("arrow", arrow, mob);
            case "zombie" -> new DamageSource("mob_attack", mob, mob);
            default -> new DamageSource(kind, null, null);
        };
        System.out.println("hurt Player " + source.type() + " " + amount + " -> " + server.player.hurtServer(server.level, source, amount));
        if (kind.equals("arrow")) System.out.println("arrow motion " + arrow.getDeltaMovement() + " owner " + arrow.owner.name);
    }

    private static <T extends AbstractWidget> T widget(Minecraft client, Class<T> type, Predicate<T> match) {
        return client.gui.screen.widgets.stream().filter(type::isInstance).map(type::cast).filter(match).findFirst().orElseThrow();
    }
}
