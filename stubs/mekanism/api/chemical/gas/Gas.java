// Stand-in for the host: Mekanism's gas type.
package mekanism.api.chemical.gas;

import mekanism.api.chemical.Chemical;

public class Gas extends Chemical<Gas> {
    public Gas(int tint) {
        super(tint);
    }
}
