// Stand-in for the host: Mekanism's chemical stack (type + long amount).
package mekanism.api.chemical;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;

public abstract class ChemicalStack<C extends Chemical<C>> {
    private final C type;
    /**
     * The amount is final here; Mekanism's stacks can grow and shrink in place.
     */
    private final long amount;

    protected ChemicalStack(C type, long amount) {
        this.type = type;
        this.amount = amount;
    }

    public C getType() {
        return isEmpty() ? type.emptyType() : type;
    }

    public long getAmount() {
        return isEmpty() ? 0 : amount;
    }

    public boolean isEmpty() {
        return amount <= 0 || type.isEmptyType();
    }

    public boolean isTypeEqual(ChemicalStack<C> other) {
        return getType() == other.getType();
    }

    public void writeToPacket(FriendlyByteBuf buffer) {
        buffer.m_130085_(getType().getRegistryName());
        buffer.writeLong(getAmount());
    }

    /** Writes {gasName|infuseTypeName|slurryName: id, amount: long}. */
    public CompoundTag write(CompoundTag tag) {
        String key = switch (type.kind()) {
            case "gas" -> "gasName";
            case "infuse_type" -> "infuseTypeName";
            default -> "slurryName";
        };
        tag.m_128359_(key, getType().getRegistryName().toString());
        tag.m_128356_("amount", getAmount());
        return tag;
    }
}
