package com.sytenex.PackageModInfinity.block;

import com.sytenex.PackageModInfinity.container.Menu_InfinityInfuseTypeGenerator;
import com.sytenex.PackageModInfinity.entity.BEntity_InfinityInfuseTypeGenerator;
import com.sytenex.PackageModInfinity.registry.PackageModInfinityBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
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
 * Infinity Infuse Type Generator block. Its block entity is not a MenuProvider, so the block builds the
 * menu.
 */
public class Block_InfinityInfuseTypeGenerator extends BaseEntityBlock {
    // The direction the block faces
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

    public Block_InfinityInfuseTypeGenerator(Properties p) {
        super(p);
        // super(p) has already built the state definition with FACING, so it can default to north.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // The front turns toward the placer.
        return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING);
    }

    // Rendered as a normal block model
    @Override
    public RenderShape m_7514_(BlockState pState) {
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new BEntity_InfinityInfuseTypeGenerator(pPos, pState);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        // Only this generator's type gets a ticker; tick itself returns early on the client.
        return m_152132_(pBlockEntityType, PackageModInfinityBlockEntityTypes.INFINITY_INFUSE_TYPE_GENERATOR_BE.get(),
                (pLvl, pPosition, pBlockState, pBlockEntity) -> BEntity_InfinityInfuseTypeGenerator.tick(pLvl, pPosition, pBlockState, pBlockEntity));
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // Only the server opens the screen; the client only reports the interaction.
        if (!pLevel.m_5776_()) {
            BlockEntity entity = pLevel.m_7702_(pPos);
            if (entity instanceof BEntity_InfinityInfuseTypeGenerator be) {
                NetworkHooks.openScreen((ServerPlayer) pPlayer, new SimpleMenuProvider(
                        (id, inv, p) -> new Menu_InfinityInfuseTypeGenerator(id, inv, be, be.getDataAccess()),
                        Component.m_237115_("block.package_mod_infinity.infinity_infuse_type_generator")), pPos);
            } else {
                throw new IllegalStateException("Our Container provider is missing!");
            }
        }
        // SUCCESS on the client, CONSUME on the server.
        return InteractionResult.m_19078_(pLevel.m_5776_());
    }

    @Override
    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        // Contents drop only when another block replaces this one, not on a change of state.
        if (pState.m_60734_() != pNewState.m_60734_()) {
            if (pLevel.m_7702_(pPos) instanceof BEntity_InfinityInfuseTypeGenerator be) {
                ItemStackHandler handler = be.getItemHandler();
                for (int i = 0; i < handler.getSlots(); i++) {
                    Containers.m_18992_(pLevel, pPos.m_123341_(), pPos.m_123342_(), pPos.m_123343_(), handler.getStackInSlot(i));
                }
                pLevel.m_46717_(pPos, this);
            }
            // After the drops, since the parent removes the block entity.
            super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
        }
    }
}
