/*
 * Builds an Item set to Rarity.EPIC with m_41486_() applied, whose m_5812_ gives true for every
 * stack, whatever pStack holds.
 */
package com.sytenex.PackageModInfinity.item.singularity.gas.water_vapor;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

public class Singularity_Gas_ultimate_water_vapor extends Item{
    public Singularity_Gas_ultimate_water_vapor(){
        super(new Item.Properties().m_41497_(Rarity.EPIC).m_41486_());
    }
    public boolean m_5812_(ItemStack pStack){
        return true;
    }
}
