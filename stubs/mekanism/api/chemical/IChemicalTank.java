// Stand-in for the host: Mekanism's chemical tank.
package mekanism.api.chemical;

import mekanism.api.Action;
import mekanism.api.AutomationType;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.util.INBTSerializable;

/**
 * Mekanism's tank interface has more, such as growStack and setEmpty.
 */
public interface IChemicalTank<C extends Chemical<C>, S extends ChemicalStack<C>> extends INBTSerializable<CompoundTag> {
    S getStack();

    void setStack(S stack);

    long getCapacity();

    boolean isValid(S stack);

    S insert(S stack, Action action, AutomationType automationType);

    S extract(long amount, Action action, AutomationType automationType);

    boolean isEmpty();

    C getType();

    long getStored();

    long shrinkStack(long amount, Action action);
}
