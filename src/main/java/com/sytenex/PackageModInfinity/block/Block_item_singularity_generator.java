/*
 * Defines the item singularity generator block, with a horizontal FACING defaulting to NORTH and a
 * BEntity_item_singularity_generator created with the registered ITEM_SINGULARITY_GENERATOR type.
 * The ticker exists only when f_46443_ is false and casts the entity before calling its static
 * tick. Using the block opens a Menu_item_singularity_generator bound to that entity through a
 * SimpleMenuProvider and a translated title. Replacing the block with a different one hands every
 * slot of the entity's itemHandler to Containers before the parent removal.
 */
package com.sytenex.PackageModInfinity.block;

import com.sytenex.PackageModInfinity.container.Menu_item_singularity_generator;
import com.sytenex.PackageModInfinity.entity.BEntity_item_singularity_generator;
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
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

/**
 *
 * アイテムジェネレーターケーシング。
 *
 */
public class Block_item_singularity_generator extends BaseEntityBlock {

    /**
     * Shares the property object declared on HorizontalDirectionalBlock, so the same FACING
     * instance is used by every block here that takes it.
     */
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

    /**
     *
     * コンストラクタ
     *
     * @param properties ブロック構成要素（硬さなどの情報）
     *
     */
    public Block_item_singularity_generator(Properties properties) {

        super(properties);
        // FACING is in the state definition only after super, so the default must be set here;
        // placement replaces NORTH.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));

    }

    /**
     *
     * 設定：プレイヤーがブロックを設置した時に呼び出される
     *
     * @param context 設置のコンテキスト
     *
     * @return 適切なブロック状態
     *
     */
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {

        // Applies the placement context's direction, passed through m_122424_, to the default
        // state.
        return m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());

    }

    /**
     *
     * 設定：ブロックの向きを設定
     *
     * @param builder ブロック状態定義
     *
     */
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {

        // FACING is the only property registered, and the constructor and m_5573_ rely on it.
        builder.m_61104_(FACING);

    }

    /**
     *
     * ブロックエンティティティッカーを生成
     *
     * @param world          ワールド
     * @param state          状態
     * @param blockEntityType ブロックエンティティのタイプ
     * @param <T>            ブロックエンティティのタイプ
     *
     * @return 生成したブロックエンティティティッカー
     *
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level world, BlockState state, BlockEntityType<T> blockEntityType) {

        // Returns null when f_46443_ is true, so that side never ticks; otherwise m_152132_
        // matches the requested type against the registered one.
        return world.f_46443_ ? null : m_152132_(blockEntityType,PackageModInfinityBlockEntityTypes.ITEM_SINGULARITY_GENERATOR.get(), (worldIn,pos,stateIn,be) -> {

            // The unchecked cast is what the SuppressWarnings on this method covers; tick needs
            // the concrete entity type.
            BEntity_item_singularity_generator tile = (BEntity_item_singularity_generator) be;
            BEntity_item_singularity_generator.tick(worldIn,pos,stateIn,tile);

        });

    }

    /**
     *
     * クライアントが→クリック（メニューを開くために）呼び出される
     *
     * 対応するブロックエンティティを取得しメニューを要求する。
     *
     * @param state  ブロックの状態
     * @param world ワールド
     * @param pos    ブロックの位置
     * @param player プレイヤー
     * @param hand   クライアントの手
     * @param result レイキャスト
     *
     * @return fail/success/pass
     *
     */
    @Override
    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult result) {

        // The menu path runs only when f_46443_ is false, where the player is cast to
        // ServerPlayer.
        if (!world.f_46443_) {

            BlockEntity be = world.m_7702_(pos);

            // A missing or different entity opens nothing and raises no error.
            if (be instanceof BEntity_item_singularity_generator) {

                BEntity_item_singularity_generator generator = (BEntity_item_singularity_generator) be;

                // Here the entity is not the menu provider: a SimpleMenuProvider builds the menu
                // from the window id, the player inventory and this generator, with a title from
                // the block's translation key; pos goes along with the request.
                NetworkHooks.openScreen(((ServerPlayer) player), new SimpleMenuProvider((id, inv, p) -> new Menu_item_singularity_generator(id,inv,generator), Component.m_237115_("block.package_mod_infinity.item_singularity_generator")), pos);

            }

        }

        // SUCCESS is returned on both sides, whether or not a menu opened.
        return InteractionResult.SUCCESS;

    }

    /**
     *
     * ブロックを破壊または置換した時にアイテムをドロップ
     *
     * @param state    ブロックの状態
     * @param world   ワールド
     * @param pos      ブロックの位置
     * @param newState ブロックの新しい状態
     * @param isMoving 移動中か否か
     *
     */
    @Override
    public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {

        // A FACING-only change keeps the contents and skips super, since the block is still the
        // same.
        if (state.m_60734_() != newState.m_60734_()) {

            BlockEntity te = world.m_7702_(pos);

            if (te instanceof BEntity_item_singularity_generator) {

                BEntity_item_singularity_generator entity = (BEntity_item_singularity_generator) te;

                for (int i = 0; i < entity.itemHandler.getSlots(); i++) {

                    // Each slot of the public itemHandler, empty ones included, is handed to
                    // Containers at the block's coordinates.
                    Containers.m_18992_(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), entity.itemHandler.getStackInSlot(i));

                }

            }

            // Parent removal runs only after a real block change; there is no neighbour
            // notification here.
            super.m_6810_(state,world,pos,newState,isMoving);

        }

    }

    /**
     *
     * 新規ブロックエンティティを生成
     *
     * @param pos           ブロックの位置
     * @param state         ブロックの状態
     *
     * @return 生成したブロックエンティティ
     *
     */
    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {

        // The entity type is passed in explicitly from the registry, along with the position and
        // state.
        return new BEntity_item_singularity_generator(PackageModInfinityBlockEntityTypes.ITEM_SINGULARITY_GENERATOR.get(),pos,state);

    }

    /**
     *
     * 設定：レンダー設定（通常ブロック）
     *
     * @param pState ブロック状態
     *
     * @return レンダー設定
     *
     */
    @Override
    public RenderShape m_7514_(BlockState pState) {

        // MODEL makes the block model render, which BaseEntityBlock does not do by default.
        return RenderShape.MODEL;

    }

}
