/*
 * Crafts items from a stored fluid and an input stack with no progress counter: any server tick on
 * which canCraft passes for a recipe runs craftItem at once, so a stocked machine crafts once per
 * tick. canCraft checks fluid, fluid amount, input ingredient and count, and room for the whole
 * result, and craftItem removes exactly the amounts it checked. Every slot or tank change passes
 * through the m_6596_ override. Both handlers are exposed unchanged on every side.
 */
package com.sytenex.PackageModInfinity.entity;

import com.sytenex.PackageModInfinity.container.Menu_fluid_singularity_generator;
import com.sytenex.PackageModInfinity.recipe.FluidSingularityGeneratorRecipe;
import com.sytenex.PackageModInfinity.registry.PackageModInfinityBlockEntityTypes;
import com.sytenex.PackageModInfinity.registry.PackageModInfinityRecipeTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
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

/**
 * Two item slots (0 input, 1 output) and one fluid tank, filled from outside through the fluid
 * capability. A craft uses the recipe's fluid and input items and adds its output to slot 1.
 */
public class BEntity_fluid_singularity_generator extends BlockEntity implements MenuProvider {
    /**
     * Public and handed unchanged to every side, so automation can insert into or extract from
     * either slot; neither slot has a custom limit.
     */
    public final ItemStackHandler itemHandler = new ItemStackHandler(2) {
        @Override
        protected void onContentsChanged(int slot) {
            m_6596_();
        }
    };

    /**
     * Up to 40,000,000 mB of a single fluid. Tank changes also reach the m_6596_ override.
     */
    public final FluidTank fluidTank = new FluidTank(40000000) {
        @Override
        protected void onContentsChanged() {
            m_6596_();
        }
    };

    /**
     * Each optional is made once per entity and returned for every side.
     */
    private final LazyOptional<IItemHandler> lazyItemHandler = LazyOptional.of(() -> itemHandler);
    private final LazyOptional<IFluidHandler> lazyFluidHandler = LazyOptional.of(() -> fluidTank);

    public BEntity_fluid_singularity_generator(BlockPos pos, BlockState state) {
        super(PackageModInfinityBlockEntityTypes.FLUID_SINGULARITY_GENERATOR.get(), pos, state);
    }

    /**
     * At most one craft per call, with the first recipe in list order that can craft.
     */
    public static void tick(Level level, BlockPos pos, BlockState state, BEntity_fluid_singularity_generator blockEntity) {
        if (level.f_46443_) return;

        // The recipe's m_5818_ accepts everything, so canCraft does all the matching here.
        for (FluidSingularityGeneratorRecipe recipe : level.m_7465_()
                .m_44013_(PackageModInfinityRecipeTypes.FLUID_SINGULARITY_GENERATOR_TYPE.get())) {
            if (blockEntity.canCraft(recipe)) {
                blockEntity.craftItem(recipe);
                return;
            }
        }
    }

    /**
     * Fluid and amount come first: with a recipe needing 1000 mB, a tank holding 999 mB of that
     * fluid fails.
     */
    private boolean canCraft(FluidSingularityGeneratorRecipe recipe) {
        FluidStack fluid = fluidTank.getFluid();
        if (fluid.getFluid() != recipe.getFluid() || fluid.getAmount() < recipe.getFluidAmount()) {
            return false;
        }

        ItemStack input = itemHandler.getStackInSlot(0);
        // The ingredient must accept the stack and the count must reach getInputCount: 3 items
        // against a count of 4 fails.
        if (!recipe.getInputIngredient().test(input) || input.m_41613_() < recipe.getInputCount()) {
            return false;
        }

        // The whole result must fit in the output slot.
        ItemStack output = itemHandler.getStackInSlot(1);
        // Needs f_58857_ to be non-null.
        ItemStack resultItem = recipe.m_8043_(f_58857_.m_9598_());
        // Example: with 60 of a 64-max item in slot 1, a result of 4 fits, while a result of 5
        // does not.
        return output.m_41619_() || (ItemStack.m_150942_(output, resultItem)
                && output.m_41613_() + resultItem.m_41613_() <= output.m_41741_());
    }

    /**
     * Call only after canCraft(recipe) returned true in the same tick.
     */
    private void craftItem(FluidSingularityGeneratorRecipe recipe) {
        // The amounts match what canCraft checked, so the drain, the extraction and the insert
        // each complete in full.
        fluidTank.drain(recipe.getFluidAmount(), IFluidHandler.FluidAction.EXECUTE);
        itemHandler.extractItem(0, recipe.getInputCount(), false);
        // m_8043_ returns the recipe's own stack, so only a copy goes into the slot.
        itemHandler.insertItem(1, recipe.m_8043_(f_58857_.m_9598_()).m_41777_(), false);
        // The tank and the slot handler already reach m_6596_ through their onContentsChanged;
        // this call adds one more after all three changes.
        m_6596_();
    }

    @Override
    public void m_6596_() {
        super.m_6596_();
        // Sends the block entity to clients, so the screen's tank gauge stays current.
        if (f_58857_ != null && !f_58857_.f_46443_) {
            f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
        }
    }

    @Override
    public CompoundTag m_5995_() {
        return m_187480_();
    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public void m_142466_(@NotNull CompoundTag tag) {
        super.m_142466_(tag);
        // Both keys are read without a presence check, in the order m_183515_ writes them.
        itemHandler.deserializeNBT(tag.m_128469_("Inventory"));
        fluidTank.readFromNBT(tag.m_128469_("FluidTank"));
    }

    @Override
    protected void m_183515_(@NotNull CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128365_("Inventory", itemHandler.serializeNBT());
        tag.m_128365_("FluidTank", fluidTank.writeToNBT(new CompoundTag()));
    }

    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // Neither capability looks at side; any other capability goes to super.
        if (cap == ForgeCapabilities.ITEM_HANDLER) {
            return lazyItemHandler.cast();
        }
        if (cap == ForgeCapabilities.FLUID_HANDLER) {
            return lazyFluidHandler.cast();
        }
        return super.getCapability(cap, side);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        lazyItemHandler.invalidate();
        lazyFluidHandler.invalidate();
    }

    @Override
    public Component m_5446_() {
        return Component.m_237115_("block.package_mod_infinity.fluid_singularity_generator");
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int pContainerId, Inventory pPlayerInventory, Player pPlayer) {
        return new Menu_fluid_singularity_generator(pContainerId, pPlayerInventory, this);
    }
}
