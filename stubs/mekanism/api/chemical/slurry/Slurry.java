// Stand-in for the host: Mekanism's slurry type.
package mekanism.api.chemical.slurry;

import mekanism.api.chemical.Chemical;

public class Slurry extends Chemical<Slurry> {
    public Slurry(int tint) {
        super(tint);
    }
}
