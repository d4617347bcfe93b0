/*
 * Shows a green "+Parry" label at the left edge, halfway down the screen, for two seconds after
 * each successful parry. Successes that land within one second of the previous one count toward a
 * combo.
 */
package net.welvevan.parry.client;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.welvevan.parry.Parry;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public class ParryHud {
    private static final long DISPLAY_DURATION_MS = 2000;
    private static final long COMBO_WINDOW_MS = 1000;
    private static final int TEXT_COLOR = 0xFF55FF55;
    private static final int MARGIN_LEFT = 10;

    private static int parryCount = 0;
    /**
     * -1 means no parry has happened yet; both fields hold wall-clock milliseconds.
     */
    private static long lastParryTime = -1;
    private static long displayUntil = -1;

    public static void registerRenderer() {
        HudElementRegistry.attachElementBefore(
                VanillaHudElements.CHAT,
                Identifier.fromNamespaceAndPath(Parry.MOD_ID, "parry_hud"),
                (graphics, deltaTracker) -> {
                    // Nothing is drawn before the first success or after its two-second display
                    // time has passed.
                    if (displayUntil < 0 || System.currentTimeMillis() > displayUntil) return;
                    Minecraft client = Minecraft.getInstance();
                    if (client.player == null) return;
                    // A single parry shows "+Parry"; the third parry in a chain shows "+Parry 3".
                    String text = parryCount > 1 ? "+Parry " + parryCount : "+Parry";
                    int y = client.getWindow().getGuiScaledHeight() / 2;
                    graphics.text(client.font, Component.literal(text), MARGIN_LEFT, y, TEXT_COLOR);
                }
        );
    }

    public static void onParrySuccess() {
        long now = System.currentTimeMillis();
        // Example: parries at 0, 800 and 1700 ms give counts 1, 2 and 3, because each gap is at
        // most 1000 ms; a fourth at 2800 ms is 1100 ms later, so the count resets to 1.
        boolean inWindow = lastParryTime > 0 && (now - lastParryTime) <= COMBO_WINDOW_MS;
        parryCount = inWindow ? parryCount + 1 : 1;
        lastParryTime = now;
        displayUntil = now + DISPLAY_DURATION_MS;
    }
}
