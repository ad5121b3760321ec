// Stand-in for the host: Mekanism's chemical output to neighbouring acceptors.
package mekanism.common.util;

import mekanism.api.Action;
import mekanism.api.AutomationType;
import mekanism.api.chemical.Chemical;
import mekanism.api.chemical.ChemicalStack;
import mekanism.api.chemical.IChemicalHandler;
import mekanism.api.chemical.IChemicalTank;
import mekanism.api.chemical.gas.GasStack;
import mekanism.api.chemical.infuse.InfusionStack;
import mekanism.common.capabilities.Capabilities;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.Capability;

public class ChemicalUtil {
    /** Offers the tank's content to each neighbour's handler (asked on the opposite side) in turn, and extracts what it accepted. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <C extends Chemical<C>, S extends ChemicalStack<C>> void emit(IChemicalTank<C, S> tank, BlockEntity from) {
        // Mekanism's emit also takes output sides and a limit, and shares the content among
        // acceptors instead of filling them in order.
        S stack = tank.getStack();
        Capability cap = stack instanceof GasStack ? Capabilities.GAS_HANDLER
                : stack instanceof InfusionStack ? Capabilities.INFUSION_HANDLER : Capabilities.SLURRY_HANDLER;
        for (Direction side : Direction.values()) {
            BlockEntity neighbour = from.m_58904_().m_7702_(from.m_58899_().m_121945_(side));
            if (neighbour != null) {
                neighbour.getCapability(cap, side.m_122424_()).ifPresent(handler -> {
                    S offered = tank.extract(tank.getStored(), Action.SIMULATE, AutomationType.INTERNAL);
                    S remainder = ((IChemicalHandler<C, S>) handler).insertChemical(offered, Action.EXECUTE);
                    tank.extract(offered.getAmount() - remainder.getAmount(), Action.EXECUTE, AutomationType.INTERNAL);
                });
            }
        }
    }
}
