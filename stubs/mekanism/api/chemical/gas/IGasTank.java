// Stand-in for the host: Mekanism's gas tank.
package mekanism.api.chemical.gas;

import mekanism.api.chemical.IChemicalTank;

public interface IGasTank extends IChemicalTank<Gas, GasStack> {
}
