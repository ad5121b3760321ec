// Stand-in for the host: Mekanism's infusion handler capability interface.
package mekanism.api.chemical.infuse;

import mekanism.api.chemical.IChemicalHandler;

public interface IInfusionHandler extends IChemicalHandler<InfuseType, InfusionStack> {
}
