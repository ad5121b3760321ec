/*
 * Defines a horizontally facing block that carries a BEntity_slurry_singularity_generator.
 * Placement turns its front toward the player, the registered type gets a ticker, and a right
 * click on the server opens the block entity's own menu. When another block replaces it, each slot
 * of the entity's itemHandler is dropped into the world before the parent removes the entity.
 */
package com.sytenex.PackageModInfinity.block;

import com.sytenex.PackageModInfinity.entity.BEntity_slurry_singularity_generator;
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
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

public class Block_slurry_singularity_generator extends BaseEntityBlock {
    // The direction the block faces
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

    public Block_slurry_singularity_generator(Properties p) {
        super(p);
        // Valid only after super(p), which builds the state definition through m_7926_; without
        // FACING in that definition, setting it here would throw.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // The placer's horizontal facing is reversed, so a player looking north gets a block whose
        // front faces south, toward them.
        return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING);
    }

    /**
     * Drops the inventory when the block is broken or replaced.
     */
    @Override
    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        // Comparing blocks rather than states keeps the inventory when only FACING changes.
        if (pState.m_60734_() != pNewState.m_60734_()) {
            BlockEntity blockEntity = pLevel.m_7702_(pPos);
            if (blockEntity instanceof BEntity_slurry_singularity_generator) {
                BEntity_slurry_singularity_generator entity = (BEntity_slurry_singularity_generator) blockEntity;
                // One stack is spawned per slot at the block's position; empty slots spawn
                // nothing.
                for (int i = 0; i < entity.itemHandler.getSlots(); i++) {
                    Containers.m_18992_(pLevel, pPos.m_123341_(), pPos.m_123342_(), pPos.m_123343_(), entity.itemHandler.getStackInSlot(i));
                }

                // Lets neighbours that read a comparator signal from this block update after the
                // contents are gone.
                pLevel.m_46717_(pPos, this);
            }
            // Runs after the drops because the parent removes the block entity that holds the
            // handler.
            super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
        }
    }

    /**
     * Opens the menu of the block entity, which is its own MenuProvider.
     */
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // Only the server opens the screen; the client just reports success.
        if (!pLevel.m_5776_()) {
            BlockEntity entity = pLevel.m_7702_(pPos);
            if (entity instanceof BEntity_slurry_singularity_generator) {
                // On the server the player is a ServerPlayer; pPos is also sent so the client-side
                // menu can find the block entity.
                NetworkHooks.openScreen((ServerPlayer)pPlayer, (BEntity_slurry_singularity_generator)entity, pPos);
            } else {
                // Reached when the entity at pPos is absent or of another type.
                throw new IllegalStateException("Our Container provider is missing!");
            }
        }

        // SUCCESS on the client, CONSUME on the server.
        return InteractionResult.m_19078_(pLevel.m_5776_());
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        // A new entity for each placed block; its tick and menu live in that class.
        return new BEntity_slurry_singularity_generator(pPos, pState);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        // A ticker exists only for the registered slurry generator type, otherwise null. It
        // is not limited to the server, so tick runs on both sides.
        return m_152132_(pBlockEntityType, PackageModInfinityBlockEntityTypes.SLURRY_SINGULARITY_GENERATOR.get(),
                (pLvl, pPosition, pBlockState,pBlockEntity) -> BEntity_slurry_singularity_generator.tick(pLvl, pPosition, pBlockState, pBlockEntity));
    }

    // Rendered as a normal block model
    @Override
    public RenderShape m_7514_(BlockState pState) {
        // BaseEntityBlock defaults to an invisible shape, so without this override the block model
        // would not render.
        return RenderShape.MODEL;
    }
}
