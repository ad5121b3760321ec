/*
 * Builds an Item with Rarity.RARE and m_41486_() on its Item.Properties; m_5812_ returns true for
 * every stack, never reading pStack.
 */
package com.sytenex.PackageModInfinity.item.singularity.gas.hydrogen_chloride;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

public class Singularity_Gas_elite_hydrogen_chloride extends Item{
    public Singularity_Gas_elite_hydrogen_chloride(){
        super(new Item.Properties().m_41497_(Rarity.RARE).m_41486_());
    }
    public boolean m_5812_(ItemStack pStack){
        return true;
    }
}
