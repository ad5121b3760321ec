// Stand-in for the host: Minecraft's player.
package net.minecraft.world.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import org.jetbrains.annotations.Nullable;

public abstract class Player {
    private final Level level;
    private final Direction facing;
    private final Inventory inventory = new Inventory(this);
    @Nullable
    public AbstractContainerMenu f_36096_;

    public Player(Level level, Direction facing) {
        this.level = level;
        this.facing = facing;
    }

    public Level m_9236_() {
        return level;
    }

    public Inventory m_150109_() {
        return inventory;
    }

    // Internal: the horizontal direction the player looks in.
    public Direction facing() {
        return facing;
    }

    // Host action: the player right-clicks the block at pos with the main hand.
    public InteractionResult useBlock(BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        return state.m_60734_().m_6227_(state, level, pos, this, InteractionHand.MAIN_HAND, new BlockHitResult());
    }
}
