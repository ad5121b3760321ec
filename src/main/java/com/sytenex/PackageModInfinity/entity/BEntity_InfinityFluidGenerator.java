/*
 * Turns the single item in the input slot into fluid. On each server tick it looks up the first
 * matching generator recipe and counts ticks while the whole output would fit in the
 * 1,024,000-unit tank. When the count reaches the recipe time, it fills the tank. The item is only
 * read, so a matching item keeps producing. Progress and recipe time reach the menu through a
 * two-value ContainerData, and automation sees the slot and tank only after onLoad. The full state
 * is saved, loaded and copied to clients with the same NBT keys.
 */
package com.sytenex.PackageModInfinity.entity;

import com.sytenex.PackageModInfinity.container.Menu_InfinityFluidGenerator;
import com.sytenex.PackageModInfinity.recipe.InfinityFluidGeneratorRecipe;
import com.sytenex.PackageModInfinity.registry.PackageModInfinityBlockEntityTypes;
import com.sytenex.PackageModInfinity.registry.PackageModInfinityRecipeTypes;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.templates.FluidTank;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BEntity_InfinityFluidGenerator extends BlockEntity implements MenuProvider {
    /**
     * A single slot that holds at most one item; every change marks the entity for saving.
     */
    private final ItemStackHandler itemHandler = new ItemStackHandler(1) {
        @Override
        protected void onContentsChanged(int slot) {
            // 必ず setChanged() を呼ぶ
            BEntity_InfinityFluidGenerator.this.m_6596_();
        }

        @Override
        public int getSlotLimit(int slot) {
            return 1; // カスタムスロットの上限
        }
    };

    private final FluidTank fluidTank = new FluidTank(1024000) {
        @Override
        protected void onContentsChanged() {
            BEntity_InfinityFluidGenerator.this.m_6596_();
        }
    };

    // 自動化の参照を mutable にする（onLoad で構築し、invalidateCaps で無効化する）
    private LazyOptional<IItemHandler> lazyItemHandler = LazyOptional.empty();
    /**
     * Both optionals stay empty until onLoad replaces them, so capability queries before then find
     * nothing.
     */
    private LazyOptional<IFluidHandler> lazyFluidHandler = LazyOptional.empty();

    // ホッパー向けラッパー（抽出不可）
    private final LazyOptional<IItemHandler> hopperItemHandler = LazyOptional.of(() -> new IItemHandler() {
        @Override
        public int getSlots() { return itemHandler.getSlots(); }
        @Override
        public @NotNull ItemStack getStackInSlot(int slot) { return itemHandler.getStackInSlot(slot); }
        @Override public @NotNull ItemStack insertItem(int slot, @NotNull ItemStack stack, boolean simulate) { return itemHandler.insertItem(slot, stack, simulate); }
        // Sided callers can insert and inspect through this wrapper, but every extraction returns
        // the empty stack, so the input stays in place.
        @Override public @NotNull ItemStack extractItem(int slot, int amount, boolean simulate) { return ItemStack.f_41583_; }
        @Override public int getSlotLimit(int slot) { return itemHandler.getSlotLimit(slot); }
        @Override public boolean isItemValid(int slot, @NotNull ItemStack stack) { return itemHandler.isItemValid(slot, stack); }
    });

    /**
     * Ticks counted toward the current recipe. It is reset to 0 whenever no recipe matches or the
     * output would not fit.
     */
    private int progressTick = 0;
    /**
     * Copied from the matched recipe on every tick, and 0 while nothing matches.
     */
    private int maxTime = 0;

    protected final ContainerData data = new ContainerData() {
        @Override
        public int m_6413_(int index) {
            // Index 0 is progress and index 1 the recipe time. Any other index reads 0, and writes
            // to it are ignored.
            return switch (index) {
                case 0 -> BEntity_InfinityFluidGenerator.this.progressTick;
                case 1 -> BEntity_InfinityFluidGenerator.this.maxTime;
                default -> 0;
            };
        }

        @Override
        public void m_8050_(int index, int value) {
            switch (index) {
                case 0 -> BEntity_InfinityFluidGenerator.this.progressTick = value;
                case 1 -> BEntity_InfinityFluidGenerator.this.maxTime = value;
            }
        }

        @Override
        public int m_6499_() {
            return 2;
        }
    };

    public BEntity_InfinityFluidGenerator(BlockPos pos, BlockState state) {
        super(PackageModInfinityBlockEntityTypes.INFINITY_FLUID_GENERATOR_BE.get(), pos, state);
    }

    // ------------------------
    // Tick
    // ------------------------
    public static void tick(Level level, BlockPos pos, BlockState state, BEntity_InfinityFluidGenerator blockEntity) {
        // Only the server runs recipes; clients see the results through the update packet.
        if (level.f_46443_) return;

        // The slot is copied into a container because recipe matching reads a Container, not the
        // item handler.
        SimpleContainer container = new SimpleContainer(blockEntity.itemHandler.getSlots());
        container.m_6836_(0, blockEntity.itemHandler.getStackInSlot(0));

        List<InfinityFluidGeneratorRecipe> recipes = level.m_7465_()
                .m_44013_(PackageModInfinityRecipeTypes.INFINITY_FLUID_GENERATOR_TYPE.get());

        InfinityFluidGeneratorRecipe matchedRecipe = null;
        // The first matching recipe in list order wins.
        for (InfinityFluidGeneratorRecipe recipe : recipes) {
            if (recipe.m_5818_(container, level)) {
                matchedRecipe = recipe;
                break;
            }
        }

        if (matchedRecipe != null) {
            // The time is read again every tick. If the item is swapped for another recipe's item,
            // the old progress is kept but judged against the new time.
            blockEntity.maxTime = matchedRecipe.getTime();
            FluidStack outputFluid = matchedRecipe.getFluidOutput();

            // 出力可能かチェック
            if (blockEntity.fluidTank.fill(outputFluid, IFluidHandler.FluidAction.SIMULATE) >= outputFluid.getAmount()) {
                // This branch runs only when a simulated fill accepts the whole output. For
                // example, a tank holding 1,000,000 with an output of 30,000 accepts just 24,000,
                // so the else branch resets progress. A different fluid already in the tank
                // accepts 0 and also resets it.
                blockEntity.progressTick++;

                // With a time of 20, the fill happens on the 20th counted tick and progress
                // returns to 0. A time of 0 or 1 fills on every tick.
                if (blockEntity.progressTick >= blockEntity.maxTime) {
                    // 出力
                    blockEntity.fluidTank.fill(outputFluid, IFluidHandler.FluidAction.EXECUTE);
                    blockEntity.progressTick = 0;

                    blockEntity.m_6596_();
                    // Old and new state are the same, so flag 3 here only pushes the entity's
                    // update to watching clients.
                    level.m_7260_(pos, state, state, 3);
                }
            } else {
                blockEntity.progressTick = 0;
            }
        } else {
            // Both are cleared so the menu shows no progress while idle.
            blockEntity.progressTick = 0;
            blockEntity.maxTime = 0;
        }
    }

    // ------------------------
    // NBT / Save
    // ------------------------
    @Override
    protected void m_183515_(CompoundTag tag) {
        // These four keys must match the ones read back in m_142466_.
        tag.m_128365_("inventory", itemHandler.serializeNBT());
        tag.m_128405_("progress", progressTick);
        tag.m_128405_("maxTime", maxTime);
        CompoundTag fluidTag = new CompoundTag();
        fluidTank.writeToNBT(fluidTag);
        tag.m_128365_("fluidTank", fluidTag);
        super.m_183515_(tag);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        // A tag missing these keys reads as an empty compound or 0, which leaves an empty slot and
        // tank and no progress.
        super.m_142466_(tag);
        itemHandler.deserializeNBT(tag.m_128469_("inventory"));
        progressTick = tag.m_128451_("progress");
        maxTime = tag.m_128451_("maxTime");
        fluidTank.readFromNBT(tag.m_128469_("fluidTank"));
    }

    // ------------------------
    // Capability
    // ------------------------
    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // The tank is offered for every side and for no side, so pipes can both fill and drain it.
        if (cap == ForgeCapabilities.FLUID_HANDLER) return lazyFluidHandler.cast();
        if (cap == ForgeCapabilities.ITEM_HANDLER) {
            // A non-null side gets the wrapper that refuses extraction; a null side gets the raw
            // handler.
            if (side != null) return hopperItemHandler.cast();
            return lazyItemHandler.cast();
        }
        return super.getCapability(cap, side);
    }

    @Override
    public void onLoad() {
        super.onLoad();
        // ここで mutable な自動化参照を初期化
        this.lazyItemHandler = LazyOptional.of(() -> itemHandler);
        // Each optional wraps the live handler or tank, not a copy, so automation changes trigger
        // the same change callbacks.
        this.lazyFluidHandler = LazyOptional.of(() -> fluidTank);
    }

    @Override
    public void invalidateCaps() {
        // The three optionals are invalidated after the base call, so holders are told to drop
        // them.
        super.invalidateCaps();
        // mutable / final 両方 invalidate
        lazyItemHandler.invalidate();
        lazyFluidHandler.invalidate();
        hopperItemHandler.invalidate();
    }

    // ------------------------
    // Menu
    // ------------------------
    @Override
    public Component m_5446_() {
        return Component.m_237115_("block.package_mod_infinity.infinity_fluid_generator");
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int containerId, Inventory playerInventory, Player player) {
        // The menu receives this entity and the two-value data object.
        return new Menu_InfinityFluidGenerator(containerId, playerInventory, this, this.data);
    }

    // 外部から内部参照するための getter
    public ItemStackHandler getItemHandler() { return this.itemHandler; }
    /**
     * These return the live objects, so changes made through them run the same saving callbacks.
     */
    public FluidTank getFluidTank() { return this.fluidTank; }

    // ------------------------
    // Update / Client Sync
    // ------------------------
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        // The packet is built from m_5995_, which here is the full save tag without metadata.
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public CompoundTag m_5995_() {
        return this.m_187480_();
    }

    @Override
    public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt) {
        // The whole tag is applied through the normal load, so the client gets the slot, tank,
        // progress and time under the same keys.
        if (pkt.m_131708_() != null) m_142466_(pkt.m_131708_());
    }

    @Override
    public Packet m_58483_() {
        // Delegates to the public packet builder above.
        return this.getUpdatePacket();
    }
}
