// Stand-in for the host: Mekanism's basic chemical tank (real insert/extract rules).
package mekanism.api.chemical;

import java.util.function.BiFunction;
import java.util.function.Function;
import mekanism.api.Action;
import mekanism.api.AutomationType;
import mekanism.api.IContentsListener;
import net.minecraft.nbt.CompoundTag;

public class BasicChemicalTank<C extends Chemical<C>, S extends ChemicalStack<C>> implements IChemicalTank<C, S> {
    private final long capacity;
    private final IContentsListener listener;
    private final S empty;
    private final BiFunction<C, Long, S> factory;
    private final Function<CompoundTag, S> reader;
    private S stored;

    protected BasicChemicalTank(long capacity, IContentsListener listener, S empty, BiFunction<C, Long, S> factory,
                                Function<CompoundTag, S> reader) {
        this.capacity = capacity;
        this.listener = listener;
        this.empty = empty;
        this.factory = factory;
        this.reader = reader;
        this.stored = empty;
    }

    private S make(C type, long amount) {
        return amount <= 0 || type.isEmptyType() ? empty : factory.apply(type, amount);
    }

    @Override
    public S getStack() {
        return stored;
    }

    @Override
    public void setStack(S stack) {
        stored = make(stack.getType(), stack.getAmount());
        // A null listener is called unchecked here, while Mekanism's tank skips it.
        listener.onContentsChanged();
    }

    @Override
    public long getCapacity() {
        return capacity;
    }

    @Override
    public boolean isValid(S stack) {
        // Every stack passes here; Mekanism's tank tests it against its validator.
        return true;
    }

    /**
     * The automation type is ignored here; Mekanism's tank passes it to its insert predicate.
     */
    @Override
    public S insert(S stack, Action action, AutomationType automationType) {
        if (stack.isEmpty() || !isValid(stack) || (!isEmpty() && !stored.isTypeEqual(stack))) {
            return stack;
        }
        long toAdd = Math.min(capacity - getStored(), stack.getAmount());
        if (toAdd <= 0) {
            return stack;
        }
        if (action == Action.EXECUTE) {
            stored = make(stack.getType(), getStored() + toAdd);
            listener.onContentsChanged();
        }
        return make(stack.getType(), stack.getAmount() - toAdd);
    }

    /**
     * As with insert, the automation type and Mekanism's extract predicate play no part here.
     */
    @Override
    public S extract(long amount, Action action, AutomationType automationType) {
        if (isEmpty() || amount < 1) {
            return empty;
        }
        S extracted = make(getType(), Math.min(amount, getStored()));
        if (action == Action.EXECUTE) {
            shrinkStack(extracted.getAmount(), Action.EXECUTE);
        }
        return extracted;
    }

    @Override
    public boolean isEmpty() {
        return stored.isEmpty();
    }

    @Override
    public C getType() {
        return stored.getType();
    }

    @Override
    public long getStored() {
        return stored.getAmount();
    }

    @Override
    public long shrinkStack(long amount, Action action) {
        if (isEmpty() || amount <= 0) {
            return 0;
        }
        long removed = Math.min(amount, getStored());
        if (action == Action.EXECUTE) {
            stored = make(getType(), getStored() - removed);
            listener.onContentsChanged();
        }
        return removed;
    }

    /** {stored: {...}} when not empty, else {}. */
    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        if (!isEmpty()) {
            tag.m_128365_("stored", stored.write(new CompoundTag()));
        }
        return tag;
    }

    /** A missing "stored" key empties the tank. */
    @Override
    public void deserializeNBT(CompoundTag tag) {
        stored = reader.apply(tag.m_128469_("stored"));
        listener.onContentsChanged();
    }
}
