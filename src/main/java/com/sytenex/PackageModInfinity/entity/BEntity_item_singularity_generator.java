/*
 * Runs a two-input item machine: on the server each tick it copies its three slots into a
 * temporary container and asks the recipe manager for a matching recipe. If slot 2 can take the
 * result, it removes the recipe's counts from slots 0 and 1 and adds the result to slot 2.
 * Automation sees two views of the one handler: from below only the output slot, which refuses
 * inserts, and from every other side only the two input slots, which refuse extraction.
 */
package com.sytenex.PackageModInfinity.entity;

import com.sytenex.PackageModInfinity.recipe.ItemSingularityGeneratorRecipe;
import com.sytenex.PackageModInfinity.registry.PackageModInfinityRecipeTypes;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.wrapper.RangedWrapper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BEntity_item_singularity_generator extends BlockEntity {
    /**
     * Slots 0 and 1 are inputs and slot 2 is the output; both capability views below wrap this one
     * handler.
     */
    public final ItemStackHandler itemHandler = new ItemStackHandler(3) {
        @Override
        protected void onContentsChanged(int slot) {
            m_6596_();
        }
    };
    public BEntity_item_singularity_generator(BlockEntityType<?> pType, BlockPos pPos, BlockState pBlockState) {
        super(pType, pPos, pBlockState);
    }

    /**
     * Returns at once on the client; on the server it performs at most one craft per call.
     */
    public static void tick (Level pLevel, BlockPos pPos, BlockState pState, BEntity_item_singularity_generator pBlockEntity) {
        if (pLevel.m_5776_()) {
            return;
        }

        SimpleContainer simpleContainer = new SimpleContainer(pBlockEntity.itemHandler.getSlots());
        for (int i = 0; i < pBlockEntity.itemHandler.getSlots(); i++) {
            simpleContainer.m_6836_(i,pBlockEntity.itemHandler.getStackInSlot(i));
        }

        // Only the single recipe returned for the copied slots is considered; if it cannot fit the
        // output, no other recipe is tried that tick.
        Optional<ItemSingularityGeneratorRecipe> recipeOpt = pLevel.m_7465_()
                .m_44015_(PackageModInfinityRecipeTypes.ITEM_SINGULARITY_GENERATOR_TYPE.get(), simpleContainer, pLevel);

        if (recipeOpt.isPresent()) {
            ItemSingularityGeneratorRecipe recipe = recipeOpt.get();

            ItemStack result = recipe.m_8043_(pLevel.m_9598_());
            ItemStack currentOutput = pBlockEntity.itemHandler.getStackInSlot(2);

            // Crafts only when slot 2 is empty or holds the same item with room: with a limit of
            // 64, 62 held plus a result of 2 passes, while 63 plus 2 fails. Only the item is
            // compared, not tags.
            if (currentOutput.m_41619_() ||
                    (currentOutput.m_150930_(result.m_41720_()) && currentOutput.m_41613_() + result.m_41613_() <= currentOutput.m_41741_())) {

                // Inputs are removed only after the output check passes, so a full output slot
                // leaves them untouched.
                pBlockEntity.itemHandler.extractItem(0, recipe.getInput1().m_41613_(), false);
                pBlockEntity.itemHandler.extractItem(1, recipe.getInput2().m_41613_(), false);

                if (currentOutput.m_41619_()) {
                    // An empty output slot is replaced outright with the result stack.
                    pBlockEntity.itemHandler.setStackInSlot(2, result.m_41777_());
                } else {
                    // Otherwise the held stack grows by the result count and is stored back in
                    // slot 2.
                    currentOutput.m_41769_(result.m_41613_());
                    pBlockEntity.itemHandler.setStackInSlot(2, currentOutput);
                }

                pBlockEntity.m_6596_();
            }
        }
    }

    @Override
    protected void m_183515_(CompoundTag pTag) {
        // Saved under the lowercase key "inventory", which m_142466_ reads back.
        pTag.m_128365_("inventory", itemHandler.serializeNBT());
        super.m_183515_(pTag);
    }

    @Override
    public void m_142466_(CompoundTag pTag) {
        super.m_142466_(pTag);
        itemHandler.deserializeNBT(pTag.m_128469_("inventory"));
    }

    /**
     * Input view over slots 0 and 1 (the range end 2 is exclusive); extraction always returns an
     * empty stack, so automation cannot pull inputs back out.
     */
    private final LazyOptional<IItemHandler> itemHandlerInput = LazyOptional.of(() ->
        new RangedWrapper(itemHandler, 0, 2) {
            @Override
            public @NotNull ItemStack extractItem(int slot, int amount, boolean simulate) {
                return ItemStack.f_41583_;
            }
        }
    );

    /**
     * Output view over slot 2 only; insertion hands the whole stack back, so nothing can be pushed
     * into the output.
     */
    private final LazyOptional<IItemHandler> itemHandlerOutput = LazyOptional.of(() ->
            new RangedWrapper(itemHandler, 2, 3) {
                @Override
                public @NotNull ItemStack insertItem(int slot, @NotNull ItemStack stack, boolean simulate) {
                    return stack;
                }
            }
    );

    @Override
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        if (cap == ForgeCapabilities.ITEM_HANDLER) {
            // The bottom face gets the output view; every other side, including a null side, gets
            // the input view.
            if (side == Direction.DOWN) {
                return itemHandlerOutput.cast();
            } else {
                return itemHandlerInput.cast();
            }
        }
        return super.getCapability(cap, side);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        // Both views are invalidated along with the base capabilities so holders stop using them.
        itemHandlerInput.invalidate();
        itemHandlerOutput.invalidate();
    }
}
