// Stand-in for the host: Mekanism's infusion tank.
package mekanism.api.chemical.infuse;

import mekanism.api.chemical.IChemicalTank;

public interface IInfusionTank extends IChemicalTank<InfuseType, InfusionStack> {
}
