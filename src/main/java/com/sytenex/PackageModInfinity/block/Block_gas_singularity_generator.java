/*
 * Defines the gas singularity generator block, with a horizontal FACING that defaults to NORTH and
 * is set from the placement context. Each block is backed by a BEntity_gas_singularity_generator,
 * whose static tick receives every tick through the ticker for the registered
 * GAS_SINGULARITY_GENERATOR type. Using the block opens that entity's menu with NetworkHooks.
 * Breaking or replacing it with another block drops each slot of the entity's itemHandler before
 * the parent removal.
 */
package com.sytenex.PackageModInfinity.block;

import com.sytenex.PackageModInfinity.entity.BEntity_gas_singularity_generator;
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

/**
 * All physical settings come from the Properties given to the constructor; this class adds only
 * facing, the entity link and the behaviour below.
 */
public class Block_gas_singularity_generator extends BaseEntityBlock {
    // ブロックの設置方向
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

    /**
     * コンストラクタ
     * <p>
     * ブロックの向きも設定（デフォルトでは北向き）。
     * @param p プロパティ
     */
    public Block_gas_singularity_generator(Properties p) {
        super(p);
        // FACING exists only after super builds the state definition through m_7926_, so this must
        // follow super; placement later overrides NORTH.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    /**
     * 設定：プレイヤーがブロックを設置した時に呼び出される
     * @param context 設置のコンテキスト
     * @return 適切なブロック状態
     */
    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // The facing is the context direction passed through m_122424_, applied to the default
        // state.
        return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
    }

    /**
     * 設定：ブロックの向きを設定
     * @param builder ブロック状態定義
     */
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // FACING is the only property added; without it every setter of FACING above would have no
        // property to set.
        builder.m_61104_(FACING);
    }

    /**
     * ブロックを破壊したときにインベントリの中身をドロップ
     * @param pState ブロックの状態
     * @param pLevel ワールド
     * @param pPos ブロックの位置
     * @param pNewState ブロックの新しい状態
     * @param pIsMoving 移動中か否か
     */
    @Override
    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        // A state change that keeps the same block, such as turning, skips both the drops and
        // super.
        if (pState.m_60734_() != pNewState.m_60734_()) {
            BlockEntity blockEntity = pLevel.m_7702_(pPos);
            if (blockEntity instanceof BEntity_gas_singularity_generator) {
                BEntity_gas_singularity_generator entity = (BEntity_gas_singularity_generator) blockEntity;
                // Every slot is passed, including empty ones; with 2 slots holding items and 1
                // empty, 3 stacks are handed to Containers at the block's coordinates.
                for (int i = 0; i < entity.itemHandler.getSlots(); i++) {
                    Containers.m_18992_(pLevel, pPos.m_123341_(), pPos.m_123342_(), pPos.m_123343_(), entity.itemHandler.getStackInSlot(i));
                }

                // Called with this block only when the entity matched, after the contents are
                // handed out.
                pLevel.m_46717_(pPos, this);
            }
            // Parent removal runs only when the block really changed.
            super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
        }
    }

    /**
     * クライアントが→クリックした場合に呼び出される
     * 対応するブロックエンティティを取得し、メニューを要求する。
     * @param pState         ブロックの状態
     * @param pLevel         ワールド
     * @param pPos           ブロックの位置
     * @param pPlayer        プレイヤー
     * @param pHand          クライアントの手
     * @param pHit           レイキャスト
     * @return fail/success/pass
     */
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // The menu branch runs only when m_5776_ is false, where the player can be cast to
        // ServerPlayer.
        if (!pLevel.m_5776_()) {
            BlockEntity entity = pLevel.m_7702_(pPos);
            if (entity instanceof BEntity_gas_singularity_generator) {
                // The entity serves as the menu provider, and pPos is sent along so the menu can
                // locate it.
                NetworkHooks.openScreen((ServerPlayer)pPlayer, (BEntity_gas_singularity_generator)entity, pPos);
            } else {
                // A missing or wrong entity at this position throws instead of being ignored.
                throw new IllegalStateException("Our Container provider is missing!");
            }
        }

        // The result is chosen from the same m_5776_ flag that gated the menu.
        return InteractionResult.m_19078_(pLevel.m_5776_());
    }

    /**
     * 新規ブロックエンティティを生成
     * @param pPos           ブロックの位置
     * @param pState         ブロックの状態
     * @return 生成したブロックエンティティ
     */
    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        // A new entity per position, given the same position and state.
        return new BEntity_gas_singularity_generator(pPos, pState);
    }

    /**
     * ブロックエンティティティッカーを生成
     * @param pLevel         ワールド
     * @param pState         ブロックの状態
     * @param pBlockEntityType ブロックエンティティのタイプ
     * @return 生成したブロックエンティティティッカー
     */
    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        // The lambda passes the entity to the static tick unchanged; m_152132_ compares the
        // requested type with the registered one, and there is no side check.
        return m_152132_(pBlockEntityType, PackageModInfinityBlockEntityTypes.GAS_SINGULARITY_GENERATOR.get(),
                (pLvl, pPosition, pBlockState,pBlockEntity) -> BEntity_gas_singularity_generator.tick(pLvl, pPosition, pBlockState, pBlockEntity));
    }

    /**
     * 設定：レンダー設定（通常ブロック）
     * @param pState ブロック状態
     * @return レンダー設定
     */
    @Override
    public RenderShape m_7514_(BlockState pState) {
        // Returns MODEL so the model renders, since BaseEntityBlock does not draw one by default.
        return RenderShape.MODEL;
    }
}
