/*
 * Supplies a stateless Item with Rarity.EPIC and m_41486_ set by its constructor, and m_5812_
 * always returning true for a stack.
 */
package com.sytenex.PackageModInfinity.item.singularity.item.andesite;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

public class Singularity_Item_ultimate_andesite extends Item{
    public Singularity_Item_ultimate_andesite(){
        super(new Item.Properties().m_41497_(Rarity.EPIC).m_41486_());
    }
    public boolean m_5812_(ItemStack pStack){
        return true;
    }
}
