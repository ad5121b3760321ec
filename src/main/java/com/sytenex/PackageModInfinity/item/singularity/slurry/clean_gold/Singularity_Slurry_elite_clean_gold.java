/*
 * Defines an item with Rarity.RARE and the no-argument m_41486_ option, whose m_5812_ returns true
 * whatever stack it receives.
 */
package com.sytenex.PackageModInfinity.item.singularity.slurry.clean_gold;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

public class Singularity_Slurry_elite_clean_gold extends Item{
    public Singularity_Slurry_elite_clean_gold(){
        super(new Item.Properties().m_41497_(Rarity.RARE).m_41486_());
    }
    public boolean m_5812_(ItemStack pStack){
        return true;
    }
}
