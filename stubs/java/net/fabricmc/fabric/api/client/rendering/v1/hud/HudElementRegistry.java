// Stands in for Fabric API's HudElementRegistry: HUD elements in their order among the game's own, which draw nothing here.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;

public class HudElementRegistry {
    private static final List<Identifier> IDS = new ArrayList<>(List.of(VanillaHudElements.CHAT));
    private static final List<HudElement> ELEMENTS = new ArrayList<>(List.of((graphics, deltaTracker) -> { }));

    public static void attachElementBefore(Identifier before, Identifier id, HudElement element) {
        ELEMENTS.add(IDS.indexOf(before), element);
        IDS.add(IDS.indexOf(before), id);
    }

    public static void render(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
        ELEMENTS.forEach(element -> element.extractRenderState(graphics, deltaTracker));
    }
}
