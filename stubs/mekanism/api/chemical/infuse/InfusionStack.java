// Stand-in for the host: Mekanism's infusion stack.
package mekanism.api.chemical.infuse;

import mekanism.api.MekanismAPI;
import mekanism.api.chemical.ChemicalStack;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;

public class InfusionStack extends ChemicalStack<InfuseType> {
    public static final InfusionStack EMPTY = new InfusionStack(MekanismAPI.infuseTypeRegistry().getValue(new ResourceLocation("mekanism", "empty")), 0);

    public InfusionStack(InfuseType type, long amount) {
        super(type, amount);
    }

    public static InfusionStack readFromPacket(FriendlyByteBuf buffer) {
        return new InfusionStack(MekanismAPI.infuseTypeRegistry().getValue(buffer.m_130281_()), buffer.readLong());
    }

    /**
     * A null tag is not checked here; Mekanism's reader returns EMPTY for it.
     */
    public static InfusionStack readFromNBT(CompoundTag tag) {
        if (!tag.m_128441_("infuseTypeName")) {
            return EMPTY;
        }
        InfuseType type = MekanismAPI.infuseTypeRegistry().getValue(new ResourceLocation(tag.m_128461_("infuseTypeName")));
        long amount = tag.m_128454_("amount");
        return type.isEmptyType() || amount <= 0 ? EMPTY : new InfusionStack(type, amount);
    }
}
