// Stand-in for the host: Minecraft's fluid.
package net.minecraft.world.level.material;

public abstract class Fluid {
}
