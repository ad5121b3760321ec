/*
 * Supplies an Item whose Properties chain sets Rarity.EPIC then calls m_41486_, with m_5812_ fixed
 * to true so every stack of it answers alike.
 */
package com.sytenex.PackageModInfinity.item.singularity.infuse_type.antimatter_infuse;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

public class Singularity_Infuse_type_ultimate_antimatter_infuse extends Item{
    public Singularity_Infuse_type_ultimate_antimatter_infuse(){
        super(new Item.Properties().m_41497_(Rarity.EPIC).m_41486_());
    }
    public boolean m_5812_(ItemStack pStack){
        return true;
    }
}
