/*
 * Defines an Item subclass whose Properties are built with Rarity.EPIC via m_41497_ and then
 * m_41486_.
 */
package com.sytenex.PackageModInfinity.item.singularity.item.lead;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

public class Singularity_Item_ultimate_lead extends Item{
    public Singularity_Item_ultimate_lead(){
        super(new Item.Properties().m_41497_(Rarity.EPIC).m_41486_());
    }
    /**
     * Overrides m_5812_ to answer true for any stack; pStack is ignored.
     */
    public boolean m_5812_(ItemStack pStack){
        return true;
    }
}
