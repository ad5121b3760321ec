// Stand-in for the host: Mekanism's slurry stack.
package mekanism.api.chemical.slurry;

import mekanism.api.MekanismAPI;
import mekanism.api.chemical.ChemicalStack;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;

public class SlurryStack extends ChemicalStack<Slurry> {
    public static final SlurryStack EMPTY = new SlurryStack(MekanismAPI.slurryRegistry().getValue(new ResourceLocation("mekanism", "empty")), 0);

    public SlurryStack(Slurry type, long amount) {
        super(type, amount);
    }

    public static SlurryStack readFromPacket(FriendlyByteBuf buffer) {
        return new SlurryStack(MekanismAPI.slurryRegistry().getValue(buffer.m_130281_()), buffer.readLong());
    }

    /**
     * A null tag is not checked here; Mekanism's reader returns EMPTY for it.
     */
    public static SlurryStack readFromNBT(CompoundTag tag) {
        if (!tag.m_128441_("slurryName")) {
            return EMPTY;
        }
        Slurry type = MekanismAPI.slurryRegistry().getValue(new ResourceLocation(tag.m_128461_("slurryName")));
        long amount = tag.m_128454_("amount");
        return type.isEmptyType() || amount <= 0 ? EMPTY : new SlurryStack(type, amount);
    }
}
