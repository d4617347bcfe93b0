// Stands in for Mojang's Window: 427 x 240, GUI-scaled.
package com.mojang.blaze3d.platform;

public class Window {
    public int getGuiScaledWidth() { return 427; }
    public int getGuiScaledHeight() { return 240; }
}
