// Stand-in for the host: Mekanism's chemical handler capabilities.
package mekanism.common.capabilities;

import mekanism.api.chemical.gas.IGasHandler;
import mekanism.api.chemical.infuse.IInfusionHandler;
import mekanism.api.chemical.slurry.ISlurryHandler;
import net.minecraftforge.common.capabilities.Capability;

public class Capabilities {
    /**
     * Plain instances here; Mekanism gets them from CapabilityManager.
     */
    public static final Capability<IGasHandler> GAS_HANDLER = new Capability<>();
    public static final Capability<IInfusionHandler> INFUSION_HANDLER = new Capability<>();
    public static final Capability<ISlurryHandler> SLURRY_HANDLER = new Capability<>();
}
