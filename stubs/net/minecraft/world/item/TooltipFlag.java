// Stand-in for the host: Minecraft's tooltip detail flag.
package net.minecraft.world.item;

public interface TooltipFlag {
}
