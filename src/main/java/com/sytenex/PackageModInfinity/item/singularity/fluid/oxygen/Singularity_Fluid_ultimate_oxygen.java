/*
 * Item subclass whose constructor passes Item.Properties, given Rarity.EPIC through m_41497_ and
 * then m_41486_, to super.
 */
package com.sytenex.PackageModInfinity.item.singularity.fluid.oxygen;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

public class Singularity_Fluid_ultimate_oxygen extends Item{
    public Singularity_Fluid_ultimate_oxygen(){
        super(new Item.Properties().m_41497_(Rarity.EPIC).m_41486_());
    }
    /**
     * Returns true whatever pStack holds.
     */
    public boolean m_5812_(ItemStack pStack){
        return true;
    }
}
