// Stand-in for the host: Mekanism's infuse type.
package mekanism.api.chemical.infuse;

import mekanism.api.chemical.Chemical;

public class InfuseType extends Chemical<InfuseType> {
    public InfuseType(int tint) {
        super(tint);
    }
}
