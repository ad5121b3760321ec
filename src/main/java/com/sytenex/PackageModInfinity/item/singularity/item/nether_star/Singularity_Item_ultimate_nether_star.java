/*
 * Defines an Item subclass whose Properties, built through m_41497_ with Rarity.EPIC and then
 * m_41486_, go to the Item constructor.
 */
package com.sytenex.PackageModInfinity.item.singularity.item.nether_star;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

public class Singularity_Item_ultimate_nether_star extends Item{
    public Singularity_Item_ultimate_nether_star(){
        super(new Properties().m_41497_(Rarity.EPIC).m_41486_());
    }
    /**
     * Overrides m_5812_ to return true for every stack passed in.
     */
    public boolean m_5812_(ItemStack pStack){
        return true;
    }
}
