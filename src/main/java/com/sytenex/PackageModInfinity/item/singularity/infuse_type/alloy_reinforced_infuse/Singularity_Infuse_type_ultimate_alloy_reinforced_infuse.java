/*
 * Creates an Item type configured once in its constructor with Rarity.EPIC and m_41486_; its
 * m_5812_ ignores the given stack and always yields true, even if empty.
 */
package com.sytenex.PackageModInfinity.item.singularity.infuse_type.alloy_reinforced_infuse;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

public class Singularity_Infuse_type_ultimate_alloy_reinforced_infuse extends Item{
    public Singularity_Infuse_type_ultimate_alloy_reinforced_infuse(){
        super(new Item.Properties().m_41497_(Rarity.EPIC).m_41486_());
    }
    public boolean m_5812_(ItemStack pStack){
        return true;
    }
}
