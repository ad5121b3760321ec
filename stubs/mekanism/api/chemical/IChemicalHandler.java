// Stand-in for the host: Mekanism's chemical handler capability interface.
package mekanism.api.chemical;

import mekanism.api.Action;

public interface IChemicalHandler<C extends Chemical<C>, S extends ChemicalStack<C>> {
    int getTanks();

    S getChemicalInTank(int tank);

    void setChemicalInTank(int tank, S stack);

    long getTankCapacity(int tank);

    boolean isValid(int tank, S stack);

    S insertChemical(int tank, S stack, Action action);

    S extractChemical(int tank, long amount, Action action);

    default S insertChemical(S stack, Action action) {
        for (int tank = 0; tank < getTanks() && !stack.isEmpty(); tank++) {
            stack = insertChemical(tank, stack, action);
        }
        return stack;
    }
}
