/*
 * Item whose properties pass Rarity.UNCOMMON to m_41497_ and then call m_41486_, identically for
 * each instance.
 */
package com.sytenex.PackageModInfinity.item.singularity.item.glass;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

public class Singularity_Item_basic_glass extends Item{
    public Singularity_Item_basic_glass(){
        super(new Item.Properties().m_41497_(Rarity.UNCOMMON).m_41486_());
    }
    /**
     * Always true; pStack is never read.
     */
    public boolean m_5812_(ItemStack pStack){
        return true;
    }
}
