/*
 * Produces gas from the single item in the input slot and pushes it out to neighbours. Each server
 * tick it finds the first matching gas recipe and counts ticks while a simulated internal insert
 * of the whole output leaves no remainder. When the count reaches the recipe time, it inserts the
 * output, then offers whatever the tank holds to adjacent blocks. The entity itself is the gas
 * handler other blocks see, with tank 0 as its only tank. Its overridden m_6596_ sends a block
 * update on every slot or tank change, so clients follow the state through the tag written by
 * m_183515_.
 */
package com.sytenex.PackageModInfinity.entity;

import com.sytenex.PackageModInfinity.recipe.InfinityGasGeneratorRecipe;
import com.sytenex.PackageModInfinity.registry.PackageModInfinityBlockEntityTypes;
import com.sytenex.PackageModInfinity.registry.PackageModInfinityRecipeTypes;

import java.util.List;

import mekanism.api.Action;
import mekanism.api.AutomationType;
import mekanism.api.chemical.ChemicalTankBuilder;
import mekanism.api.chemical.gas.GasStack;
import mekanism.api.chemical.gas.IGasHandler;
import mekanism.api.chemical.gas.IGasTank;
import mekanism.common.capabilities.Capabilities;
import mekanism.common.util.ChemicalUtil;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BEntity_InfinityGasGenerator extends BlockEntity implements IGasHandler {

    // ---------------------------------------------------------
    // アイテムハンドラ
    // - スロット数：1
    // - スロット上限：1 個まで
    // - 中身が変わったら必ず setChanged() を呼ぶ
    //   （保存・クライアント同期のトリガ）
    // ---------------------------------------------------------
    private final ItemStackHandler itemHandler = new ItemStackHandler(1) {
        @Override
        protected void onContentsChanged(int slot) {
            // 内容が変わったことを BlockEntity に通知
            // =>（sendBlockUpdated が走る）
            BEntity_InfinityGasGenerator.this.m_6596_();
        }

        @Override
        public int getSlotLimit(int slot) {
            // レシピ入力1枠なので 1 制限
            return 1;
        }
    };

    // ---------------------------------------------------------
    // ガスタンク
    // - TANK_CAPACITY：タンク容量
    // - 生成ロジックでは出力が全量入るかを確認して進める
    // - 内容変化時に setChanged() を呼ぶ
    // ---------------------------------------------------------
    private static final long TANK_CAPACITY = 1_024_000;
    /**
     * The method reference is bound to this entity. Every tank change therefore runs the
     * overridden m_6596_ below, which both marks the entity for saving and pushes a block update
     * on the server.
     */
    private final IGasTank gasTank = ChemicalTankBuilder.GAS.create(
            TANK_CAPACITY,     // 容量
            this::m_6596_      // 内容変化時コールバック（setChanged相当）
    );

    // ---------------------------------------------------------
    // 外部公開（Capability）用の参照
    // - アイテム系は onLoad() で生成、invalidateCaps() で無効化
    // - ガスはこの BE 自身を IGasHandler として公開
    // ---------------------------------------------------------
    private LazyOptional<IItemHandler> lazyItemHandler = LazyOptional.empty(); // 直接アクセス
    /**
     * Both item optionals stay empty until onLoad, so item capability queries before then return
     * an empty optional.
     */
    private LazyOptional<IItemHandler> hopperItemHandler = LazyOptional.empty(); // ホッパー等（抽出不可）
    /**
     * Created with the object, built again by onLoad, and returned for every side, including
     * null. Callers reach insertChemical and extractChemical below, which act as external
     * automation.
     */
    private LazyOptional<IGasHandler> lazyGasHandler = LazyOptional.of(() -> this); // ガスは自分を返す

    // ---------------------------------------------------------
    // 生成進行
    // - progressTick：経過 tick
    // - maxProgressTick：必要 tick（レシピから決まる）
    // - レシピなし時は progressTick=0, maxProgressTick=20 にリセット
    // ---------------------------------------------------------
    private int progressTick = 0;
    /**
     * Not written to NBT, so after loading it is 20 until the next server tick reads the recipe
     * time again.
     */
    private int maxProgressTick = 20; // デフォルト（=1秒）

    // ---------------------------------------------------------
    // GUI 向けの ContainerData
    // - index 0：progressTick
    // - index 1：maxProgressTick
    // - m_6499_()：2（値の個数）
    // ---------------------------------------------------------
    protected final ContainerData dataAccess = new ContainerData() {
        @Override
        public int m_6413_(int pIndex) {
            // 値の読み取り
            return switch (pIndex) {
                // Only indexes 0 and 1 carry values; others read 0, and writes to them are
                // dropped.
                case 0 -> BEntity_InfinityGasGenerator.this.progressTick;
                case 1 -> BEntity_InfinityGasGenerator.this.maxProgressTick;
                default -> 0;
            };
        }

        @Override
        public void m_8050_(int pIndex, int pValue) {
            // 値の書き込み
            switch (pIndex) {
                case 0 -> BEntity_InfinityGasGenerator.this.progressTick = pValue;
                case 1 -> BEntity_InfinityGasGenerator.this.maxProgressTick = pValue;
            }
        }

        @Override
        public int m_6499_() {
            // progressTick & maxProgressTick の2つなので 2
            return 2;
        }
    };

    // GUI 側で必要なら参照できるように公開
    public ContainerData getDataAccess() {
        return dataAccess;
    }

    // このBEがもつタンク個数は 1 つ
    @Override
    public int getTanks() {
        return 1;
    }

    // 指定タンクのガススタックを取得
    // - tank=0 のとき gasTank の現在内容を返す
    // - それ以外は空スタックを返す（未対応タンク）
    @Override
    @NotNull
    public GasStack getChemicalInTank(int tank) {
        // Any index other than 0 reads as empty, which keeps the handler consistent with getTanks
        // returning 1.
        return tank == 0 ? gasTank.getStack() : GasStack.EMPTY;
    }

    // 指定タンクにガススタックをセット
    // - tank=0 のみ対応
    // - gasTank.setStack(stack) で内容全置換
    @Override
    public void setChemicalInTank(int tank, @NotNull GasStack stack) {
        if (tank == 0) {
            // For other tank indexes the stack is silently ignored.
            gasTank.setStack(stack);
        }
    }

    // 指定タンクの **キャパシティ** を返す
    // - tank=0 のときのみ gasTank.getCapacity()
    // - それ以外は 0
    public long getTankCapacity(int tank) {
        return tank == 0 ? gasTank.getCapacity() : 0;
    }

    // 任意のガスが指定タンクに入り得るかを判定
    // - tank=0 かつ gasTank.isValid(stack) で判定
    @Override
    public boolean isValid(int tank, @NotNull GasStack stack) {
        return tank == 0 && gasTank.isValid(stack);
    }

    // 指定タンクに対してガスを挿入
    // - tank=0 は gasTank.insert(...) に委譲
    // - action: SIMULATE / EXECUTE を呼び分けられる
    // - AutomationType.EXTERNAL を指定（＝外部からの供給扱い）
    @Override
    @NotNull
    public GasStack insertChemical(int tank, @NotNull GasStack stack, Action action) {
        // setChanged は gasTank の内容変化コールバック経由で呼ばれる
        return tank == 0 ? gasTank.insert(stack, action, AutomationType.EXTERNAL) : stack;
    }

    // 指定タンクからガスを抽出
    // - tank=0 は gasTank.extract(...) 委譲
    // - maxExtract：抽出する最大量（呼び出し側が制御）
    // - action：SIMULATE（実際には引かない）/ EXECUTE（実際に引く）
    @Override
    @NotNull
    public GasStack extractChemical(int tank, long maxExtract, Action action) {
        // setChanged は gasTank の内容変化コールバック経由で呼ばれる
        return tank == 0 ? gasTank.extract(maxExtract, action, AutomationType.EXTERNAL) : GasStack.EMPTY;
    }

    // ---------------------------------------------------------
    // コンストラクタ
    // - 位置と状態（ブロックステート）を受け取る
    // ---------------------------------------------------------
    public BEntity_InfinityGasGenerator(BlockPos pos, BlockState state) {
        // The field initializers run before this body, so the item handler, tank and gas optional
        // already exist when the entity is placed.
        super(PackageModInfinityBlockEntityTypes.INFINITY_GAS_GENERATOR_BE.get(), pos, state);
    }

    // 毎tick呼ばれる
    // - サーバーワールドだけ処理（! level.isClientSide）
    // - RecipeManager から対象レシピを取得
    // - 入力一致のレシピを探す
    // - ヒットした場合：
    //    * レシピの必要時間を読む
    //    * gasTank に output が全量入れば（SIMULATE）progressTick加算
    //    * 到達したら insert(...)、リセット、setChanged()
    // - 一致レシピなし：進捗を 0、必要時間を 20 に戻す
    // - タンクに入りきらない：進捗を 0 に戻す
    // - 最後にタンク内のガスを周囲へ出力
    public static void tick(Level level, BlockPos pos, BlockState state, BEntity_InfinityGasGenerator blockEntity) {
        // Clients skip both the recipe work and the emission; they only mirror the state sent by
        // m_6596_.
        if (level.f_46443_) {
            return;
        }

        // The slot is copied into a container because recipe matching reads a Container, not the
        // item handler.
        SimpleContainer container = new SimpleContainer(blockEntity.itemHandler.getSlots());
        container.m_6836_(0, blockEntity.itemHandler.getStackInSlot(0));

        List<InfinityGasGeneratorRecipe> recipes =
                level.m_7465_().m_44013_(PackageModInfinityRecipeTypes.INFINITY_GAS_GENERATOR_TYPE.get());

        InfinityGasGeneratorRecipe matchedRecipe = null;
        // The first matching recipe in list order wins.
        for (InfinityGasGeneratorRecipe recipe : recipes) {
            if (recipe.m_5818_(container, level)) {
                matchedRecipe = recipe;
                break;
            }
        }

        if (matchedRecipe != null) {
            GasStack outputGas = matchedRecipe.getGasOutput();
            // The time is re-read every tick, so swapping to another recipe's item keeps the
            // progress but measures it against the new time.
            blockEntity.maxProgressTick = matchedRecipe.getTime();

            // insert simulate の残りが 0 でなければ進捗をリセット
            boolean ableCurrentlyFill =
                    blockEntity.gasTank.insert(outputGas, Action.SIMULATE, AutomationType.INTERNAL)
                            .getAmount() == 0;

            // A non-zero remainder means the whole output won't fit. For example, 1,000,000 stored
            // of 1,024,000 with an output of 30,000 leaves 6,000, so progress resets. Emission at
            // the end of this tick may free room, letting counting start again on a later tick.
            if (ableCurrentlyFill) {
                blockEntity.progressTick++;
                // With a time of 40, the insert happens on the 40th fitting tick in a row. Any
                // tick where the output would not fit starts the count over.
                if (blockEntity.progressTick >= blockEntity.maxProgressTick) {
                    // SIMULATE で全量入ることを確認済みなので EXECUTE
                    blockEntity.gasTank.insert(outputGas, Action.EXECUTE, AutomationType.INTERNAL);

                    // The tank's own callback has already run during the insert; clearing progress
                    // here starts the next cycle from zero.
                    blockEntity.progressTick = 0;

                    // 変更を確定→保存・同期トリガ
                    blockEntity.m_6596_();
                }
            } else {
                blockEntity.progressTick = 0;
            }
        } else {
            // どのレシピにも一致しない＝待機
            blockEntity.progressTick = 0;
            // 時間はデフォルト
            blockEntity.maxProgressTick = 20;
        }

        // 溜まったガスを周囲へ出力
        if (!blockEntity.gasTank.isEmpty()) {
            // This runs every tick, even when no recipe matches, so stored gas keeps being offered
            // to neighbours after the input item is removed.
            ChemicalUtil.emit(blockEntity.gasTank, blockEntity);
        }
    }

    // 保存フラグを立て、サーバー側ならクライアントへブロック更新を送る
    @Override
    public void m_6596_() {
        // The base call marks the entity for saving. Without a level, or on the client, nothing
        // more happens.
        super.m_6596_();
        if (this.f_58857_ != null && !this.f_58857_.f_46443_) {
            // The same state is passed as old and new, so no block changes; this only makes
            // watching clients receive the entity's update packet.
            this.f_58857_.m_7260_(this.f_58858_, this.m_58900_(), this.m_58900_(), 3);
        }
    }

    // 保存処理
    // - inventory / gasTank / progressTick を CompoundTag で保存
    @Override
    protected void m_183515_(@NotNull CompoundTag tag) {
        super.m_183515_(tag);

        // The keys are capitalised, unlike the fluid generator's, and must match the reads in
        // m_142466_. The recipe time is not stored.
        tag.m_128365_("Inventory", itemHandler.serializeNBT());
        tag.m_128365_("GasTank", gasTank.serializeNBT());
        tag.m_128405_("ProgressTick", progressTick);
    }

    // 読み込み処理（ワールド読み込み／パケット適用時）
    // - inventory / gasTank / progressTick を復元
    @Override
    public void m_142466_(@NotNull CompoundTag tag) {
        super.m_142466_(tag);

        // Each compound is applied only when present, so a tag without it keeps the current slot
        // or tank contents instead of clearing them.
        if (tag.m_128441_("Inventory")) {
            itemHandler.deserializeNBT(tag.m_128469_("Inventory"));
        }

        if (tag.m_128441_("GasTank")) {
            gasTank.deserializeNBT(tag.m_128469_("GasTank"));
        }

        // This key has no presence check, so an absent key reads as 0 and progress restarts.
        progressTick = tag.m_128451_("ProgressTick");
    }

    // Capability 取得入口
    // - GAS_HANDLER を要求されたら lazyGasHandler を返す
    // - IItemHandler を要求されて side != null（＝ホッパー等の自動化）なら hopperItemHandler（抽出不可）
    // - side == null のときだけ基本 itemHandler を返す
    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        if (cap == Capabilities.GAS_HANDLER) {
            return lazyGasHandler.cast();
        }
        if (cap == ForgeCapabilities.ITEM_HANDLER) {
            if (side != null) {
                // Any non-null side means a neighbouring block, so it gets the wrapper that
                // refuses extraction; only sideless callers can pull items out.
                return hopperItemHandler.cast();
            }
            return lazyItemHandler.cast();
        }
        return super.getCapability(cap, side);
    }

    // Capability 公開開始
    // - Lazy を実体化
    @Override
    public void onLoad() {
        super.onLoad();
        // The gas and both item references are rebuilt here, so a reloaded entity exposes new ones
        // after invalidateCaps.
        lazyGasHandler = LazyOptional.of(() -> this);
        // Both item optionals wrap the live handler, so automation changes run the same
        // onContentsChanged callback and block update.
        lazyItemHandler = LazyOptional.of(() -> itemHandler);

        // A fresh wrapper is built each time onLoad runs. It delegates slot count, contents,
        // insertion, limit and validity to the real handler, so the one-item limit still applies
        // to hoppers.
        hopperItemHandler = LazyOptional.of(() -> new IItemHandler() {
            @Override public int getSlots() { return BEntity_InfinityGasGenerator.this.itemHandler.getSlots(); }
            @Override public ItemStack getStackInSlot(int slot) { return BEntity_InfinityGasGenerator.this.itemHandler.getStackInSlot(slot); }
            @Override public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) { return BEntity_InfinityGasGenerator.this.itemHandler.insertItem(slot, stack, simulate); }
            @Override public ItemStack extractItem(int slot, int amount, boolean simulate) { return ItemStack.f_41583_; } // 抽出しない
            @Override public int getSlotLimit(int slot) { return BEntity_InfinityGasGenerator.this.itemHandler.getSlotLimit(slot); }
            @Override public boolean isItemValid(int slot, ItemStack stack) { return BEntity_InfinityGasGenerator.this.itemHandler.isItemValid(slot, stack); }
        });
    }

    // Capability 無効化
    // - すべての Lazy を無効化
    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        // Invalidating tells holders of these optionals to drop them; a later onLoad builds new
        // ones.
        lazyItemHandler.invalidate();
        hopperItemHandler.invalidate();
        lazyGasHandler.invalidate();
    }

    // GUI やロジックから内部参照が必要な場合の getter
    public ItemStackHandler getItemHandler() {
        // Returns the live handler, so direct changes also trigger saving and a block update.
        return this.itemHandler;
    }

    // GUI やロジックから内部参照が必要な場合の getter
    public IGasTank getGasTank() {
        // Returns the live tank; changes through it run the same change callback.
        return this.gasTank;
    }

    // クライアント同期用の更新パケットを返す
    @Nullable
    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        // The packet carries the tag from m_5995_.
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    // 初回同期用のフルデータ
    // - NBT で全データを渡す
    @NotNull
    @Override
    public CompoundTag m_5995_() {
        // Reuses m_183515_, so the client tag holds exactly the saved keys, including the whole
        // slot and tank.
        CompoundTag tag = new CompoundTag();
        this.m_183515_(tag);
        return tag;
    }

    // 受け取ったパケットの NBT を読み込む
    @Override
    public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt) {
        CompoundTag tag = pkt.m_131708_();
        if (tag != null) {
            // The presence checks in m_142466_ keep any slot or tank data that the packet leaves
            // out.
            this.m_142466_(tag);
        }
    }
}
