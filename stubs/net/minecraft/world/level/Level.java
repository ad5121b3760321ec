// Stand-in for the host: Minecraft's level, a small map of block states and block entities.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Level implements BlockGetter {
    public final boolean f_46443_;
    private final RecipeManager recipes = new RecipeManager();
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final List<ItemStack> drops = new ArrayList<>();
    private final List<Player> players = new ArrayList<>();

    protected Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    public RecipeManager m_7465_() {
        return recipes;
    }

    public RegistryAccess m_9598_() {
        return RegistryAccess.f_243945_;
    }

    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public BlockState m_8055_(BlockPos pos) {
        BlockState state = states.get(pos);
        return state != null ? state : Blocks.f_50016_.m_49966_();
    }

    /**
     * Does nothing in this stub, while Minecraft passes the changed block on to clients or the
     * renderer.
     */
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }

    /**
     * Does nothing in this stub, while Minecraft notifies neighbouring blocks such as comparators.
     */
    public void m_46717_(BlockPos pos, Block block) {
    }

    /**
     * With no block entity at pos this throws here; Minecraft then does nothing.
     */
    public void m_46747_(BlockPos pos) {
        blockEntities.remove(pos).m_7651_();
    }

    // Host actions, used by tests and the launcher the way a player and the game would act:
    // placeBlock, tick, removeBlock, drops, players.
    public BlockState placeBlock(BlockPos pos, Block block, Player placer) {
        BlockState state = block.m_5573_(new BlockPlaceContext(placer));
        states.put(pos, state);
        if (block instanceof EntityBlock entityBlock) {
            BlockEntity be = entityBlock.m_142194_(pos, state);
            be.m_142339_(this);
            blockEntities.put(pos, be);
            be.onLoad();
        }
        return state;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick() {
        for (BlockEntity be : new ArrayList<>(blockEntities.values())) {
            BlockState state = m_8055_(be.m_58899_());
            if (state.m_60734_() instanceof EntityBlock entityBlock) {
                BlockEntityTicker ticker = entityBlock.m_142354_(this, state, be.m_58903_());
                if (ticker != null) {
                    ticker.m_155252_(this, be.m_58899_(), state, be);
                }
            }
        }
        for (Player player : players) {
            if (player.f_36096_ != null) {
                player.f_36096_.m_38946_();
            }
        }
    }

    public void removeBlock(BlockPos pos) {
        BlockState state = m_8055_(pos);
        state.m_60734_().m_6810_(state, this, pos, Blocks.f_50016_.m_49966_(), false);
        states.remove(pos);
    }

    public List<ItemStack> drops() {
        return drops;
    }

    public List<Player> players() {
        return players;
    }
}
