// Stand-in for the host: Mekanism's chemical output to neighbouring acceptors.
package mekanism.common.util;

import java.util.ArrayList;
import java.util.List;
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
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.Capability;

public class ChemicalUtil {
    /**
     * Splits the tank's content evenly among the neighbours' handlers (asked on the opposite side),
     * offering what one refuses to the others, then extracts what they accepted.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <C extends Chemical<C>, S extends ChemicalStack<C>> void emit(IChemicalTank<C, S> tank, BlockEntity from) {
        Level level = from.m_58904_();
        if (tank.isEmpty() || level == null) {
            return;
        }
        S stack = tank.getStack();
        Capability cap = stack instanceof GasStack ? Capabilities.GAS_HANDLER
                : stack instanceof InfusionStack ? Capabilities.INFUSION_HANDLER : Capabilities.SLURRY_HANDLER;
        List<IChemicalHandler<C, S>> acceptors = new ArrayList<>();
        for (Direction side : Direction.values()) {
            BlockEntity neighbour = level.m_7702_(from.m_58899_().m_121945_(side));
            if (neighbour != null && neighbour != from) {
                neighbour.getCapability(cap, side.m_122424_()).ifPresent(handler -> acceptors.add((IChemicalHandler<C, S>) handler));
            }
        }
        long total = tank.getStored();
        long sent = 0;
        while (!acceptors.isEmpty() && sent < total) {
            long left = total - sent;
            long share = left / acceptors.size();
            long extra = left % acceptors.size();
            List<IChemicalHandler<C, S>> hungry = new ArrayList<>();
            long sentThisRound = 0;
            for (int i = 0; i < acceptors.size(); i++) {
                long offer = share + (i < extra ? 1 : 0);
                if (offer <= 0) {
                    continue;
                }
                S remainder = acceptors.get(i).insertChemical(tank.extract(offer, Action.SIMULATE, AutomationType.INTERNAL), Action.EXECUTE);
                long accepted = offer - remainder.getAmount();
                sentThisRound += accepted;
                if (accepted == offer) {
                    hungry.add(acceptors.get(i));
                }
            }
            sent += sentThisRound;
            if (sentThisRound == 0) {
                break;
            }
            acceptors.clear();
            acceptors.addAll(hungry);
        }
        if (sent > 0) {
            tank.extract(sent, Action.EXECUTE, AutomationType.INTERNAL);
        }
    }
}
