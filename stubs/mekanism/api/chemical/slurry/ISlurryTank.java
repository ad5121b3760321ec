// Stand-in for the host: Mekanism's slurry tank.
package mekanism.api.chemical.slurry;

import mekanism.api.chemical.IChemicalTank;

public interface ISlurryTank extends IChemicalTank<Slurry, SlurryStack> {
}
