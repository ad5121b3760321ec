// Stand-in for the host: Forge's block render layer setter.
package net.minecraft.client.renderer;

import net.minecraft.world.level.block.Block;

public class ItemBlockRenderTypes {
    public static void setRenderLayer(Block block, RenderType type) {
    }
}
