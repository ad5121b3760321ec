/*
 * Builds an item with Rarity.RARE and the m_41486_ option set on its properties, overriding
 * m_5812_ to return true for every stack.
 */
package com.sytenex.PackageModInfinity.item.singularity.item.smooth_stone;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

public class Singularity_Item_elite_smooth_stone extends Item{
    public Singularity_Item_elite_smooth_stone(){
        super(new Item.Properties().m_41497_(Rarity.RARE).m_41486_());
    }
    public boolean m_5812_(ItemStack pStack){
        return true;
    }
}
