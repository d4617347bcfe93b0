// Stands in for Minecraft's Gui.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

public class Gui {
    private final Minecraft minecraft;
    public Screen screen;

    public Gui(Minecraft minecraft) { this.minecraft = minecraft; }

    public void setScreen(Screen screen) {
        this.screen = screen;
        // A null screen throws here, while Minecraft's setScreen takes null to close the open
        // screen.
        screen.init(minecraft, minecraft.getWindow().getGuiScaledWidth(), minecraft.getWindow().getGuiScaledHeight());
        System.out.println("screen " + screen.title.text());
    }
}
