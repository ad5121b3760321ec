// Stand-in for the host: Forge's single fluid tank.
package net.minecraftforge.fluids.capability.templates;

import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;

public class FluidTank implements IFluidHandler {
    protected FluidStack fluid = FluidStack.EMPTY;
    protected int capacity;

    public FluidTank(int capacity) {
        this.capacity = capacity;
    }

    public FluidStack getFluid() {
        return fluid;
    }

    public int getFluidAmount() {
        return fluid.getAmount();
    }

    public int getCapacity() {
        return capacity;
    }

    public int getSpace() {
        return Math.max(0, capacity - fluid.getAmount());
    }

    public FluidTank readFromNBT(CompoundTag nbt) {
        fluid = FluidStack.loadFluidStackFromNBT(nbt);
        return this;
    }

    public CompoundTag writeToNBT(CompoundTag nbt) {
        fluid.writeToNBT(nbt);
        return nbt;
    }

    // The tank keeps a copy, never the caller's stack.
    @Override
    public int fill(FluidStack resource, FluidAction action) {
        // No validator is checked; Forge's FluidTank also rejects any fluid its validator
        // predicate refuses.
        if (resource.isEmpty()) {
            return 0;
        }
        if (!fluid.isEmpty() && !fluid.isFluidEqual(resource)) {
            return 0;
        }
        int filled = Math.min(getSpace(), resource.getAmount());
        if (filled <= 0 || action == FluidAction.SIMULATE) {
            return filled;
        }
        if (fluid.isEmpty()) {
            fluid = new FluidStack(resource.getFluid(), filled);
        } else {
            fluid.grow(filled);
        }
        onContentsChanged();
        return filled;
    }

    @Override
    public FluidStack drain(int maxDrain, FluidAction action) {
        int drained = Math.min(maxDrain, fluid.getAmount());
        if (drained <= 0) {
            return FluidStack.EMPTY;
        }
        FluidStack stack = new FluidStack(fluid.getFluid(), drained);
        if (action == FluidAction.EXECUTE) {
            fluid.shrink(drained);
            onContentsChanged();
        }
        return stack;
    }

    protected void onContentsChanged() {
    }
}
