// Stand-in for the host: Mekanism's tank factories for gas, infusion and slurry.
package mekanism.api.chemical;

import java.util.function.BiFunction;
import mekanism.api.IContentsListener;
import mekanism.api.chemical.gas.Gas;
import mekanism.api.chemical.gas.GasStack;
import mekanism.api.chemical.gas.IGasTank;
import mekanism.api.chemical.infuse.IInfusionTank;
import mekanism.api.chemical.infuse.InfuseType;
import mekanism.api.chemical.infuse.InfusionStack;
import mekanism.api.chemical.slurry.ISlurryTank;
import mekanism.api.chemical.slurry.Slurry;
import mekanism.api.chemical.slurry.SlurryStack;
import org.jetbrains.annotations.Nullable;

public class ChemicalTankBuilder<C extends Chemical<C>, S extends ChemicalStack<C>, T extends IChemicalTank<C, S>> {
    public static final ChemicalTankBuilder<Gas, GasStack, IGasTank> GAS = new ChemicalTankBuilder<>(GasTank::new);
    public static final ChemicalTankBuilder<InfuseType, InfusionStack, IInfusionTank> INFUSION = new ChemicalTankBuilder<>(InfusionTank::new);
    public static final ChemicalTankBuilder<Slurry, SlurryStack, ISlurryTank> SLURRY = new ChemicalTankBuilder<>(SlurryTank::new);

    private final BiFunction<Long, IContentsListener, T> maker;

    private ChemicalTankBuilder(BiFunction<Long, IContentsListener, T> maker) {
        this.maker = maker;
    }

    /**
     * Only this plain factory exists here; Mekanism's builder also offers factories taking
     * validators.
     */
    public T create(long capacity, @Nullable IContentsListener listener) {
        return maker.apply(capacity, listener);
    }

    private static final class GasTank extends BasicChemicalTank<Gas, GasStack> implements IGasTank {
        GasTank(long capacity, IContentsListener listener) {
            super(capacity, listener, GasStack.EMPTY, GasStack::new, GasStack::readFromNBT);
        }
    }

    private static final class InfusionTank extends BasicChemicalTank<InfuseType, InfusionStack> implements IInfusionTank {
        InfusionTank(long capacity, IContentsListener listener) {
            super(capacity, listener, InfusionStack.EMPTY, InfusionStack::new, InfusionStack::readFromNBT);
        }
    }

    private static final class SlurryTank extends BasicChemicalTank<Slurry, SlurryStack> implements ISlurryTank {
        SlurryTank(long capacity, IContentsListener listener) {
            super(capacity, listener, SlurryStack.EMPTY, SlurryStack::new, SlurryStack::readFromNBT);
        }
    }
}
