// Stand-in for the host: Minecraft's read-only block view.
package net.minecraft.world.level;

public interface BlockGetter {
}
