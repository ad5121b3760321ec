/*
 * Defines the fluid singularity generator block with fixed hardness, resistance and sound, a
 * horizontal FACING defaulting to NORTH, and a BEntity_fluid_singularity_generator per position.
 * The ticker is built only when f_46443_ is false and forwards to the entity's static tick. Using
 * the block opens the entity's menu. Replacing it with another block hands every slot of the
 * entity's itemHandler to Containers before the parent removal.
 */
package com.sytenex.PackageModInfinity.block;

import com.sytenex.PackageModInfinity.entity.BEntity_fluid_singularity_generator;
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
import net.minecraft.world.level.block.SoundType;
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
 * フルーイドジェネレーターケーシング。
 */
public class Block_fluid_singularity_generator extends BaseEntityBlock {

    /**
     * Reuses the property declared on HorizontalDirectionalBlock instead of creating a new one, so
     * every block here that takes it shares the same property object.
     */
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

    /**
     * コンストラクタ
     * @param properties ブロック構成要素（硬さなどの情報）
     */
    public Block_fluid_singularity_generator(Properties properties) {
        // Whatever hardness and resistance the caller set are replaced by 3.5 and 150.0, a fixed
        // sound type is set, and the m_60922_ predicate answers false for every state, world,
        // position and type.
        super(properties.m_60913_(3.5F, 150.0F).m_60918_(SoundType.f_56742_).m_60922_((state, world, pos, type) -> false));
        // Must follow super, because the state definition with FACING is built there; NORTH is
        // only the default.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    /**
     * 設定：プレイヤーがブロックを設置した時に呼び出される
     * @param context 設置のコンテキスト
     * @return 適切なブロック状態
     */
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // The placed facing is the context direction passed through m_122424_; other properties
        // keep their defaults.
        return m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
    }

    /**
     * 設定：ブロックの向きを設定
     * @param builder ブロック状態定義
     */
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Adds FACING to the state definition; the constructor and placement both depend on it.
        builder.m_61104_(FACING);
    }

    /**
     * ブロックエンティティティッカーを生成
     * @param world          ワールド
     * @param state          状態
     * @param blockEntityType ブロックエンティティのタイプ
     * @param <T>            ブロックエンティティのタイプ
     * @return 生成したブロックエンティティティッカー
     */
    @SuppressWarnings("deprecation")
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level world, BlockState state, BlockEntityType<T> blockEntityType) {
        // Returns null when f_46443_ is true, so that side gets no ticker; otherwise the lambda
        // casts the entity to the generator type before calling the static tick.
        return world.f_46443_ ? null : m_152132_(blockEntityType, PackageModInfinityBlockEntityTypes.FLUID_SINGULARITY_GENERATOR.get(), (worldIn, pos, stateIn, be) -> BEntity_fluid_singularity_generator.tick(worldIn, pos, stateIn, (BEntity_fluid_singularity_generator) be));
    }

    /**
     * クライアントが→クリック（メニューを開くために）呼び出される
     * 対応するブロックエンティティを取得しメニューを要求する。
     * @param state  ブロックの状態
     * @param world ワールド
     * @param pos    ブロックの位置
     * @param player プレイヤー
     * @param hand   クライアントの手
     * @param result レイキャスト
     * @return fail/success/pass
     */
    @Override
    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult result) {
        // Opens the menu only where f_46443_ is false, the branch in which the player is cast to
        // ServerPlayer.
        if (!world.f_46443_) {
            BlockEntity be = world.m_7702_(pos);
            // A missing or different entity opens nothing and raises no error.
            if (be instanceof BEntity_fluid_singularity_generator generator) {
                NetworkHooks.openScreen(((ServerPlayer) player), generator, pos);
            }
        }

        // SUCCESS is returned on both sides, even when no menu opened.
        return InteractionResult.SUCCESS;
    }

    /**
     * ブロックを破壊または置換した時にアイテムをドロップ
     * @param state    ブロックの状態
     * @param world   ワールド
     * @param pos      ブロックの位置
     * @param newState ブロックの新しい状態
     * @param isMoving 移動中か否か
     */
    @Override
    public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
        // Contents drop only when the block itself changes, not on a FACING-only state change;
        // super is skipped in that case too.
        if (state.m_60734_() != newState.m_60734_()) {
            BlockEntity te = world.m_7702_(pos);
            if (te instanceof BEntity_fluid_singularity_generator entity) {
                // Reads the entity's public itemHandler directly; each slot's stack, empty or not,
                // goes to Containers at the block's coordinates.
                for (int i = 0; i < entity.itemHandler.getSlots(); i++) {
                    Containers.m_18992_(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), entity.itemHandler.getStackInSlot(i));
                }
            }
            super.m_6810_(state, world, pos, newState, isMoving);
        }
    }

    /**
     * 新規ブロックエンティティを生成
     * @param pos           ブロックの位置
     * @param state         ブロックの状態
     * @return 生成したブロックエンティティ
     */
    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Creates a new entity for each position and state.
        return new BEntity_fluid_singularity_generator(pos, state);
    }

    /**
     * 設定：レンダー設定（通常ブロック）
     * @param pState ブロック状態
     * @return レンダー設定
     */
    @Override
    public RenderShape m_7514_(BlockState pState) {
        // MODEL makes the block draw its model, which BaseEntityBlock does not do by default.
        return RenderShape.MODEL;
    }
}
