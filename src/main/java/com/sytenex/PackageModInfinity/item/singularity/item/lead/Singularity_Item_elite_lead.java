/*
 * Defines an Item subclass whose Properties are built with Rarity.RARE via m_41497_ and then
 * m_41486_.
 */
package com.sytenex.PackageModInfinity.item.singularity.item.lead;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

public class Singularity_Item_elite_lead extends Item{
    public Singularity_Item_elite_lead(){
        super(new Item.Properties().m_41497_(Rarity.RARE).m_41486_());
    }
    /**
     * Overrides m_5812_ to return true regardless of the given stack; pStack goes unread.
     */
    public boolean m_5812_(ItemStack pStack){
        return true;
    }
}
