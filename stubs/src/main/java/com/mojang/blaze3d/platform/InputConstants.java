// Stand-in for Minecraft 1.20.1.
package com.mojang.blaze3d.platform;

public final class InputConstants {
    private InputConstants() {}
    public enum Type { KEYSYM, MOUSE }
}
