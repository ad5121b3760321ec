/*
 * Defines an Item subclass whose Properties are built with Rarity.UNCOMMON via m_41497_ and then
 * m_41486_.
 */
package com.sytenex.PackageModInfinity.item.singularity.item.lead;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

public class Singularity_Item_basic_lead extends Item{
    public Singularity_Item_basic_lead(){
        super(new Item.Properties().m_41497_(Rarity.UNCOMMON).m_41486_());
    }
    /**
     * Overrides m_5812_ to return true for every stack; pStack is never read.
     */
    public boolean m_5812_(ItemStack pStack){
        return true;
    }
}
