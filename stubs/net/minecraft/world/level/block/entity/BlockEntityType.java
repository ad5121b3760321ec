// Stand-in for the host: a kind of block entity and its factory.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

// Only a marker: blocks make their block entities themselves (m_142194_).
public class BlockEntityType<T extends BlockEntity> {
    public static final class Builder<T extends BlockEntity> {
        // The factory and the valid blocks are not kept here.
        public static <T extends BlockEntity> Builder<T> m_155273_(BlockEntitySupplier<? extends T> factory, Block... validBlocks) {
            return new Builder<>();
        }

        // The data-fixer type is unused here; the mod always passes null.
        public BlockEntityType<T> m_58966_(Object dataType) {
            return new BlockEntityType<>();
        }
    }

    @FunctionalInterface
    public interface BlockEntitySupplier<T extends BlockEntity> {
        T m_155267_(BlockPos pos, BlockState state);
    }
}
