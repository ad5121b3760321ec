// Stand-in for the host: Mekanism's gas stack.
package mekanism.api.chemical.gas;

import mekanism.api.MekanismAPI;
import mekanism.api.chemical.ChemicalStack;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;

public class GasStack extends ChemicalStack<Gas> {
    public static final GasStack EMPTY = new GasStack(MekanismAPI.gasRegistry().getValue(new ResourceLocation("mekanism", "empty")), 0);

    public GasStack(Gas type, long amount) {
        super(type, amount);
    }

    public static GasStack readFromPacket(FriendlyByteBuf buffer) {
        return new GasStack(MekanismAPI.gasRegistry().getValue(buffer.m_130281_()), buffer.readLong());
    }

    /**
     * A null tag is not checked here; Mekanism's reader returns EMPTY for it.
     */
    public static GasStack readFromNBT(CompoundTag tag) {
        if (!tag.m_128441_("gasName")) {
            return EMPTY;
        }
        Gas type = MekanismAPI.gasRegistry().getValue(new ResourceLocation(tag.m_128461_("gasName")));
        long amount = tag.m_128454_("amount");
        return type.isEmptyType() || amount <= 0 ? EMPTY : new GasStack(type, amount);
    }
}
