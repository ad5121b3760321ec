/*
 * Makes an Item from Properties with Rarity.UNCOMMON and m_41486_ applied; m_5812_ gives true on
 * each call, never consulting its argument.
 */
package com.sytenex.PackageModInfinity.item.singularity.infuse_type.redstone;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

public class Singularity_Infuse_type_basic_redstone extends Item{
    public Singularity_Infuse_type_basic_redstone(){
        super(new Item.Properties().m_41497_(Rarity.UNCOMMON).m_41486_());
    }
    public boolean m_5812_(ItemStack pStack){
        return true;
    }
}
