// Stand-in for the host: the vanilla blocks the mod and registries name.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class Blocks {
    public static final Block f_50016_ = new Block(new BlockBehaviour.Properties());
    public static final Block f_50075_ = new Block(new BlockBehaviour.Properties());
}
