/*
 * Builds an item whose properties set Rarity.UNCOMMON and the m_41486_ option, and overrides
 * m_5812_ to return true for every stack.
 */
package com.sytenex.PackageModInfinity.item.singularity.slurry.clean_lead;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

public class Singularity_Slurry_basic_clean_lead extends Item{
    public Singularity_Slurry_basic_clean_lead(){
        super(new Item.Properties().m_41497_(Rarity.UNCOMMON).m_41486_());
    }
    public boolean m_5812_(ItemStack pStack){
        return true;
    }
}
