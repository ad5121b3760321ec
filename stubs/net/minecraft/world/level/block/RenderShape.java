// Stand-in for the host: how a block is rendered.
package net.minecraft.world.level.block;

public enum RenderShape {
    MODEL
}
