/*
 * Gives an item Rarity.RARE and the m_41486_ option through its constructor, and overrides m_5812_
 * to return true for any stack.
 */
package com.sytenex.PackageModInfinity.item.singularity.item.redstone;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

public class Singularity_Item_elite_redstone extends Item{
    public Singularity_Item_elite_redstone(){
        super(new Item.Properties().m_41497_(Rarity.RARE).m_41486_());
    }
    public boolean m_5812_(ItemStack pStack){
        return true;
    }
}
