/*
 * Defines an Item subclass whose Properties are built with Rarity.RARE via m_41497_, followed by
 * m_41486_.
 */
package com.sytenex.PackageModInfinity.item.singularity.item.netherite;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

public class Singularity_Item_elite_netherite extends Item{
    public Singularity_Item_elite_netherite(){
        super(new Properties().m_41497_(Rarity.RARE).m_41486_());
    }
    /**
     * Overrides m_5812_ to return true whatever pStack holds.
     */
    public boolean m_5812_(ItemStack pStack){
        return true;
    }
}
