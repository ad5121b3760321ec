/*
 * Item whose properties pass Rarity.COMMON to m_41497_ and then call m_41486_, the same way for
 * each instance built.
 */
package com.sytenex.PackageModInfinity.item.singularity.item.pellet_antimatter;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

public class Singularity_Item_imperfect_pellet_antimatter extends Item{
    public Singularity_Item_imperfect_pellet_antimatter(){
        super(new Item.Properties().m_41497_(Rarity.COMMON).m_41486_());
    }
    /**
     * Always true; pStack is never read.
     */
    public boolean m_5812_(ItemStack pStack){
        return true;
    }
}
