/*
 * Builds an Item with Rarity.UNCOMMON and m_41486_() on its Item.Properties, matching the basic
 * gas items; m_5812_ returns true for every stack without reading pStack.
 */
package com.sytenex.PackageModInfinity.item.singularity.infuse_type.alloy_atomic_infuse;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

public class Singularity_Infuse_type_basic_alloy_atomic_infuse extends Item{
    public Singularity_Infuse_type_basic_alloy_atomic_infuse(){
        super(new Item.Properties().m_41497_(Rarity.UNCOMMON).m_41486_());
    }
    public boolean m_5812_(ItemStack pStack){
        return true;
    }
}
