// Stand-in for the host: Minecraft's text colours.
package net.minecraft;

public enum ChatFormatting {
    GRAY
}
