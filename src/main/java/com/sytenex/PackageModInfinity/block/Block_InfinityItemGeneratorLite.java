package com.sytenex.PackageModInfinity.block;

import com.sytenex.PackageModInfinity.entity.BEntity_InfinityItemGeneratorLite;
import com.sytenex.PackageModInfinity.registry.PackageModInfinityBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

/**
 * Infinity Item Generator Lite block.
 */
public class Block_InfinityItemGeneratorLite extends BaseEntityBlock {
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

    public Block_InfinityItemGeneratorLite(Properties p) {
        super(p);
        // super(p) has already added FACING through m_7926_, so it can default to north here.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // The front faces the player who places it.
        return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING);
    }

    @Override
    public RenderShape m_7514_(BlockState pState) {
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new BEntity_InfinityItemGeneratorLite(pPos, pState);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        // The Lite type must be named here; with any other type m_152132_ returns null and the
        // generator never ticks. tick itself returns early on the client.
        return m_152132_(pBlockEntityType, PackageModInfinityBlockEntityTypes.INFINITY_ITEM_GENERATOR_LITE_BE.get(),
                (pLvl, pPosition, pBlockState, pBlockEntity) -> BEntity_InfinityItemGeneratorLite.tick(pLvl, pPosition, pBlockState, pBlockEntity));
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // Only the server opens the screen; the block entity is the menu provider.
        if (!pLevel.m_5776_()) {
            BlockEntity entity = pLevel.m_7702_(pPos);
            if (entity instanceof BEntity_InfinityItemGeneratorLite generator) {
                NetworkHooks.openScreen(((ServerPlayer) pPlayer), generator, pPos);
            } else {
                throw new IllegalStateException("Our Container provider is missing!");
            }
        }
        return InteractionResult.m_19078_(pLevel.m_5776_());
    }

    @Override
    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        // The contents drop only when another block replaces this one, not on a state change.
        if (pState.m_60734_() != pNewState.m_60734_()) {
            if (pLevel.m_7702_(pPos) instanceof BEntity_InfinityItemGeneratorLite generator) {
                ItemStackHandler handler = generator.getItemHandler();
                for (int i = 0; i < handler.getSlots(); i++) {
                    Containers.m_18992_(pLevel, pPos.m_123341_(), pPos.m_123342_(), pPos.m_123343_(), handler.getStackInSlot(i));
                }
                pLevel.m_46717_(pPos, this);
            }
            // After the drops, since the parent removes the block entity with its inventory.
            super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
        }
    }
}
