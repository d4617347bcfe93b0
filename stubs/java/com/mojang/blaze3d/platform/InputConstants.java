// Stands in for Mojang's InputConstants.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public static final int KEY_Y = 89;
    public enum Type { KEYBOARD }
}
