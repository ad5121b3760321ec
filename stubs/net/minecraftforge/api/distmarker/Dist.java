// Stand-in for the host: Forge's physical side marker.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT
}
