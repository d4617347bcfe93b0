/*
 * Client entry point that connects the parry pieces: an animation layer, a key binding, receivers
 * for the server's success and miss packets, a tick hook and the HUD. On each client tick, queued
 * presses of the parry key open a local window in ParryManager and send an activation packet to
 * the server. The server answers with a success or miss packet, which plays the matching animation
 * and sounds. A success also closes the local window and advances the HUD combo.
 */
package net.welvevan.parry;

import com.mojang.blaze3d.platform.InputConstants;
import com.zigythebird.playeranim.animation.PlayerAnimationController;
import com.zigythebird.playeranim.api.PlayerAnimationFactory;
import com.zigythebird.playeranimcore.api.firstPerson.FirstPersonConfiguration;
import com.zigythebird.playeranimcore.api.firstPerson.FirstPersonMode;
import com.zigythebird.playeranimcore.enums.PlayState;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.welvevan.parry.client.ParryAnimationController;
import net.welvevan.parry.client.ParryHud;
import net.welvevan.parry.client.ParryManager;
import net.welvevan.parry.network.ParryServerHandler;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.HumanoidArm;

public class ParryClient implements ClientModInitializer {
    /**
     * ParryAnimationController looks up each player's parry layer by this key when it triggers
     * animations.
     */
    public static final Identifier PARRY_LAYER = Identifier.fromNamespaceAndPath(Parry.MOD_ID, "parry_layer");

    /**
     * Assigned in registerKeybind during client init; the tick handler reads it, so registration
     * must happen before the first client tick.
     */
    public static KeyMapping parryKey;

    @Override
    public void onInitializeClient() {
        registerAnimationLayer();
        registerKeybind();
        registerPacketReceivers();
        registerTickHandler();
        ParryHud.registerRenderer();
    }

    private void registerAnimationLayer() {
        // Creates a controller for each player at priority 1500. Its state callback returns STOP,
        // which leaves playback to the explicit triggers in ParryAnimationController.
        PlayerAnimationFactory.ANIMATION_DATA_FACTORY.registerFactory(
                PARRY_LAYER,
                1500,
                player -> {
                    PlayerAnimationController controller = new PlayerAnimationController(
                            player,
                            (c, state, setter) -> PlayState.STOP
                    );
                    controller.setFirstPersonMode(FirstPersonMode.THIRD_PERSON_MODEL);
                    // In first person only the main-hand arm is shown; when there is no local
                    // player yet, it defaults to the right arm.
                    controller.setFirstPersonConfigurationHandler(c -> {
                        Minecraft mc = Minecraft.getInstance();
                        boolean isRightHanded = mc.player == null ||
                                mc.player.getMainArm() == HumanoidArm.RIGHT;
                        return new FirstPersonConfiguration()
                                .setShowRightArm(isRightHanded)
                                .setShowLeftArm(!isRightHanded);
                    });
                    return controller;
                }
        );
    }

    private void registerKeybind() {
        KeyMapping.Category category = KeyMapping.Category.register(
                Identifier.fromNamespaceAndPath(Parry.MOD_ID, "parry_category")
        );
        // The default key is Y, and the name string is a translation key.
        parryKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
                "key.parry.parry",
                InputConstants.Type.KEYBOARD,
                InputConstants.KEY_Y,
                category
        ));
    }

    private void registerPacketReceivers() {
        ClientPlayNetworking.registerGlobalReceiver(
                ParryServerHandler.ParrySuccessPayload.TYPE,
                (payload, context) -> {
                    // Packets can arrive while no player exists, so both receivers drop them in
                    // that case.
                    LocalPlayer player = context.client().player;
                    if (player == null) return;
                    // The server took the hit inside the window, so the client's window closes too.
                    ParryManager.consumeParry();
                    ParryAnimationController.triggerParry(player);
                    ParryHud.onParrySuccess();
                    // A success plays both the parry sound and the arm swing; the miss receiver
                    // below plays only the swing.
                    player.playSound(Parry.PARRY_SOUND, 1.0f, 1.0f);
                    player.playSound(Parry.ARMMOVE_SOUND, 1.0f, 1.0f);
                }
        );

        ClientPlayNetworking.registerGlobalReceiver(
                ParryServerHandler.ParryMissPayload.TYPE,
                (payload, context) -> {
                    LocalPlayer player = context.client().player;
                    if (player == null) return;
                    ParryAnimationController.triggerMiss(player);
                    player.playSound(Parry.ARMMOVE_SOUND, 1.0f, 1.0f);
                }
        );
    }

    private void registerTickHandler() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // consumeClick is drained in a loop, so several presses within one tick each restart
            // the window and each send their own activation packet.
            while (parryKey.consumeClick()) {
                ParryManager.onParryKeyPressed();
                if (client.player != null) {
                    // The local window opens even when there is no player; only the packet needs
                    // one.
                    ClientPlayNetworking.send(new ParryServerHandler.ParryActivatePayload());
                }
            }
            // Closes the local window once the configured duration has passed, whether or not a
            // key was pressed this tick.
            ParryManager.tick(client);
        });
    }
}
