// Stand-in for the host: Forge's fluid and amount pair.
package net.minecraftforge.fluids;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.registries.ForgeRegistries;

public class FluidStack {
    public static final FluidStack EMPTY = new FluidStack(Fluids.f_76191_, 0);

    private final Fluid fluid;
    private int amount;

    public FluidStack(Fluid fluid, int amount) {
        this.fluid = fluid;
        this.amount = amount;
    }

    public Fluid getFluid() {
        return isEmpty() ? Fluids.f_76191_ : fluid;
    }

    public int getAmount() {
        return isEmpty() ? 0 : amount;
    }

    public void grow(int amount) {
        this.amount += amount;
    }

    public void shrink(int amount) {
        this.amount -= amount;
    }

    public boolean isEmpty() {
        return fluid == Fluids.f_76191_ || amount <= 0;
    }

    /**
     * Compares the fluid only; Forge's isFluidEqual also requires equal tags.
     */
    public boolean isFluidEqual(FluidStack other) {
        return getFluid() == other.getFluid();
    }

    public Component getDisplayName() {
        ResourceLocation id = ForgeRegistries.FLUIDS.getKey(getFluid());
        return Component.m_237115_("fluid_type." + id.m_135827_() + "." + id.m_135815_());
    }

    // {FluidName, Amount}
    public CompoundTag writeToNBT(CompoundTag nbt) {
        // Forge also stores the stack's tag under Tag; this stub's stacks carry none.
        nbt.m_128359_("FluidName", ForgeRegistries.FLUIDS.getKey(getFluid()).toString());
        nbt.m_128405_("Amount", getAmount());
        return nbt;
    }

    public static FluidStack loadFluidStackFromNBT(CompoundTag nbt) {
        if (!nbt.m_128441_("FluidName")) {
            return EMPTY;
        }
        Fluid fluid = ForgeRegistries.FLUIDS.getValue(new ResourceLocation(nbt.m_128461_("FluidName")));
        return new FluidStack(fluid, nbt.m_128451_("Amount"));
    }

    public void writeToPacket(FriendlyByteBuf buf) {
        buf.m_130085_(ForgeRegistries.FLUIDS.getKey(getFluid()));
        buf.m_130130_(getAmount());
    }

    public static FluidStack readFromPacket(FriendlyByteBuf buf) {
        return new FluidStack(ForgeRegistries.FLUIDS.getValue(buf.m_130281_()), buf.m_130242_());
    }
}
