/*
 * Defines a block with a horizontal FACING state, backed by BEntity_InfinityItemGenerator. The
 * state definition gains FACING, the constructor makes NORTH the default, and placement picks a
 * facing from the placement context. The ticker forwards each tick to the entity's static tick for
 * the registered INFINITY_ITEM_GENERATOR_BE type. Using the block opens the entity's menu through
 * NetworkHooks, and replacing it with a different block hands each item-handler slot to Containers
 * before the parent removal runs.
 */
package com.sytenex.PackageModInfinity.block;

import com.sytenex.PackageModInfinity.entity.BEntity_InfinityItemGenerator;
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
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

/**
 * Infinity Item Generator（アイテムジェネレーター）ブロック。
 */
public class Block_InfinityItemGenerator extends BaseEntityBlock {
    // ブロックの設置方向
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

    /**
     * コンストラクタ
     * <p>
     * ブロックの向きも設定（デフォルトでは北向き）。
     * @param p プロパティ
     */
    public Block_InfinityItemGenerator(Properties p) {
        super(p);
        // FACING must already be in the state definition, added in m_7926_, before a value can be
        // set for it here; NORTH is only the default, which m_5573_ replaces on placement.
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
        // The facing comes from the placement context's direction passed through m_122424_, so it
        // depends on how the block is placed; the other properties keep the default state's
        // values.
        return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
    }

    /**
     * 設定：ブロックの向きを設定
     * @param builder ブロック状態定義
     */
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Registers FACING as the only property of these states; without it the constructor and
        // m_5573_ would have no such property to set.
        builder.m_61104_(FACING);
    }

    /**
     * 設定：レンダー設定（通常ブロック）
     * @param pState ブロック状態
     * @return レンダー設定
     */
    @Override
    public RenderShape m_7514_(BlockState pState) {
        // MODEL is returned because BaseEntityBlock does not draw a model by default.
        return RenderShape.MODEL;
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
        return new BEntity_InfinityItemGenerator(pPos, pState);
    }

    /**
     * 新規ブロックエンティティティッカーを生成
     * @param pLevel         ワールド
     * @param pState         ブロックの状態
     * @param pBlockEntityType ブロックエンティティのタイプ
     * @return 生成したブロックエンティティティッカー
     */
    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        // m_152132_ gets the requested type and the registered type, and the lambda forwards
        // position, state and entity to the static tick; no side check is made here.
        return m_152132_(pBlockEntityType, PackageModInfinityBlockEntityTypes.INFINITY_ITEM_GENERATOR_BE.get(),
                (pLvl, pPosition, pBlockState,pBlockEntity) -> BEntity_InfinityItemGenerator.tick(pLvl, pPosition, pBlockState, pBlockEntity));
    }

    /**
     * クライアントが、（メニューを開くために）右クリックした場合に呼び出される
     * 対応するブロックエンティティを取得し、メニューを要求する。
     * @param pState         ブロックの状態
     * @param pLevel         ワールド
     * @param pPos           ブロックの位置
     * @param pPlayer        プレイヤー
     * @param pHand          クライアントの手
     * @param pHit           レイキャスト
     * @return fail/success/pass
     */
    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // The menu opens only when m_5776_ is false, the branch that casts the player to
        // ServerPlayer for NetworkHooks.openScreen.
        if (!pLevel.m_5776_()) {
            BlockEntity entity = pLevel.m_7702_(pPos);
            // The block entity itself is the menu provider, and pPos is written into the open
            // request so the menu can find the same position.
            if (entity instanceof BEntity_InfinityItemGenerator) {
                NetworkHooks.openScreen(((ServerPlayer)pPlayer), (BEntity_InfinityItemGenerator)entity, pPos);
            } else {
                // A position with no matching entity counts as a broken state, so the interaction
                // throws rather than doing nothing.
                throw new IllegalStateException("Our Container provider is missing!");
            }
        }
        // The same flag that gated the menu goes to m_19078_, so both sides get their result from
        // one expression.
        return InteractionResult.m_19078_(pLevel.m_5776_());
    }

    /**
     * ブロックを破壊または置換した時にアイテムをドロップ
     * @param pState ブロックの状態
     * @param pLevel ワールド
     * @param pPos ブロックの位置
     * @param pNewState ブロックの新しい状態
     * @param pIsMoving 移動中か否か
     */
    @Override
    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        // Only a change to a different block drops the contents; a state change of this same
        // block, such as a new FACING, keeps the inventory and also skips super.
        if (pState.m_60734_() != pNewState.m_60734_()) {
            BlockEntity blockEntity = pLevel.m_7702_(pPos);
            if (blockEntity instanceof BEntity_InfinityItemGenerator) {
                // Contents are read through the ITEM_HANDLER capability; if none is present,
                // ifPresent skips the loop and nothing drops.
                blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(handler -> {
                    for (int i = 0; i < handler.getSlots(); i++) {
                        // Every slot's stack, empty or not, is handed over at the block's
                        // coordinates; a handler with 3 slots makes 3 calls.
                        Containers.m_18992_(pLevel, pPos.m_123341_(), pPos.m_123342_(), pPos.m_123343_(), handler.getStackInSlot(i));
                    }
                });

                // Runs only when the entity matched, after the drops and before super.
                pLevel.m_46717_(pPos, this);
            }
            // super is reached only inside the block-change branch.
            super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
        }
    }


}
