// Stand-in for the host: the client's text font.
package net.minecraft.client.gui;

public class Font {
}
