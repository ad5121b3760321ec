/*
 * Runs a server-side generator that turns a kept input into repeated output. Each tick mirrors
 * both slots into a SimpleContainer, asks the recipe manager for the first match of the lite
 * recipe type, and counts progress only while canInsertItemIntoOutput says the whole result fits;
 * reaching the recipe time inserts a copy of the output into slot 1. progress and maxProgress are
 * exposed by index through data, which m_7208_ hands to the menu, and both are saved next to the
 * inventory.
 */
package com.sytenex.PackageModInfinity.entity;

import com.sytenex.PackageModInfinity.container.Menu_InfinityItemGeneratorLite;
import com.sytenex.PackageModInfinity.recipe.InfinityItemGeneratorLiteRecipe;
import com.sytenex.PackageModInfinity.registry.PackageModInfinityBlockEntityTypes;
import com.sytenex.PackageModInfinity.registry.PackageModInfinityRecipeTypes;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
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
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Slot 0 holds the input, which is never consumed; slot 1 collects the output. Every maxProgress
 * ticks the matching recipe's output is added to slot 1.
 */
public class BEntity_InfinityItemGeneratorLite extends BlockEntity implements MenuProvider {
    /**
     * getItemHandler and the item capability both return this one instance, so the tick, callers
     * of the getter and automation all work on the same two stacks.
     */
    private final ItemStackHandler itemHandler = new ItemStackHandler(2) {
        @Override
        protected void onContentsChanged(int slot) {
            m_6596_();
        }

        @Override
        public int getSlotLimit(int slot) {
            // Slot 0 accepts a single item, which is enough because the input is never used up;
            // slot 1 keeps the handler's default limit.
            if (slot == 0) return 1;
            return super.getSlotLimit(slot);
        }
    };

    private LazyOptional<IItemHandler> lazyItemHandler = LazyOptional.empty();

    /**
     * progress counts matching ticks since the last output; it goes back to 0 after each output
     * and on every tick without a match or without room.
     */
    private int progress = 0;
    // 200 is also the recipe's fallback time.
    private int maxProgress = 200;

    /**
     * Index 0 reads and writes progress, index 1 maxProgress; any other index reads 0 and ignores
     * writes, and m_6499_ reports 2 values.
     */
    protected final ContainerData data = new ContainerData() {
        @Override
        public int m_6413_(int index) {
            return switch (index) {
                case 0 -> progress;
                case 1 -> maxProgress;
                default -> 0;
            };
        }

        @Override
        public void m_8050_(int index, int value) {
            switch (index) {
                case 0 -> progress = value;
                case 1 -> maxProgress = value;
            }
        }

        @Override
        public int m_6499_() {
            return 2;
        }
    };

    public BEntity_InfinityItemGeneratorLite(BlockPos pos, BlockState state) {
        super(PackageModInfinityBlockEntityTypes.INFINITY_ITEM_GENERATOR_LITE_BE.get(), pos, state);
    }

    @Override
    public @NotNull Component m_5446_() {
        return Component.m_237115_("block.package_mod_infinity.infinity_item_generator_lite");
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int pContainerId, @NotNull Inventory pInventory, @NotNull Player pPlayer) {
        return new Menu_InfinityItemGeneratorLite(pContainerId, pInventory, this, this.data);
    }

    public ItemStackHandler getItemHandler() { return this.itemHandler; }

    public static void tick(Level pLevel, BlockPos pPos, BlockState pState, BEntity_InfinityItemGeneratorLite pBlockEntity) {
        if (pLevel.m_5776_()) {
            return;
        }

        // The recipe lookup takes a Container, so the handler's stacks are placed into a fresh
        // SimpleContainer of the same size, 2, on every tick.
        SimpleContainer container = new SimpleContainer(pBlockEntity.itemHandler.getSlots());
        for (int i = 0; i < pBlockEntity.itemHandler.getSlots(); i++) {
            container.m_6836_(i, pBlockEntity.itemHandler.getStackInSlot(i));
        }

        // The recipe tests its ingredient against slot 0, so a match means the input is present.
        Optional<InfinityItemGeneratorLiteRecipe> recipeOpt = pLevel.m_7465_().m_44015_(
                PackageModInfinityRecipeTypes.INFINITY_ITEM_GENERATOR_LITE_TYPE.get(), container, pLevel);

        if (recipeOpt.isPresent() && pBlockEntity.canInsertItemIntoOutput(recipeOpt.get().getOutput())) {
            InfinityItemGeneratorLiteRecipe recipe = recipeOpt.get();
            // The time is taken from the recipe on every matching tick while progress is kept, so
            // switching to a recipe with a shorter time can finish at once: progress 150 with a
            // new time of 100 becomes 151, which is at least 100, and the output is inserted this
            // tick.
            pBlockEntity.maxProgress = recipe.getTime();
            pBlockEntity.progress++;
            // With a time of 100, progress runs 1 to 100 and the output lands on the 100th
            // matching tick; a time of 0 or less yields output on every matching tick, because
            // progress is already 1.
            if (pBlockEntity.progress >= pBlockEntity.maxProgress) {
                // getOutput() is the recipe's own stack, so only a copy goes into the slot.
                pBlockEntity.itemHandler.insertItem(1, recipe.getOutput().m_41777_(), false);
                pBlockEntity.progress = 0;
            }
        } else {
            // No match or no room restarts the count from 0.
            pBlockEntity.progress = 0;
        }
        // Called on every server tick, match or not; while idle, maxProgress keeps the time of the
        // last matched recipe.
        m_155232_(pLevel, pPos, pState);
    }

    private boolean canInsertItemIntoOutput(ItemStack recipeOutput) {
        // The whole result must fit: an empty slot, or the same item and tags with room for the
        // full count, so insertItem never drops a remainder.
        ItemStack currentOutput = itemHandler.getStackInSlot(1);
        if (currentOutput.m_41619_()) {
            return true;
        }
        // With 60 of an item whose max is 64 in slot 1, a result of 4 fits since 64 <= 64, while a
        // result of 5 is refused and the tick resets progress.
        return ItemStack.m_150942_(currentOutput, recipeOutput)
                && currentOutput.m_41613_() + recipeOutput.m_41613_() <= currentOutput.m_41741_();
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        // Reads the three keys m_183515_ writes; the names must stay in step with those below.
        super.m_142466_(tag);
        itemHandler.deserializeNBT(tag.m_128469_("Inventory"));
        progress = tag.m_128451_("Progress");
        maxProgress = tag.m_128451_("MaxProgress");
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128365_("Inventory", itemHandler.serializeNBT());
        tag.m_128405_("Progress", progress);
        tag.m_128405_("MaxProgress", maxProgress);
    }

    @Override
    @NotNull
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // Only the item capability is handled here; any other capability is left to super.
        if (cap == ForgeCapabilities.ITEM_HANDLER) {
            // Built on first request and again after invalidateCaps; every side gets both slots.
            if (!lazyItemHandler.isPresent()) {
                lazyItemHandler = LazyOptional.of(() -> itemHandler);
            }
            return lazyItemHandler.cast();
        }
        return super.getCapability(cap, side);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        lazyItemHandler.invalidate();
    }
}
