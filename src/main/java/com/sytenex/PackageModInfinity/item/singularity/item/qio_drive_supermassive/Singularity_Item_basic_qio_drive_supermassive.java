/*
 * Builds an item from properties set to Rarity.UNCOMMON with m_41486_ applied, and overrides
 * m_5812_ so it ignores its stack argument and always returns true.
 */
package com.sytenex.PackageModInfinity.item.singularity.item.qio_drive_supermassive;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

public class Singularity_Item_basic_qio_drive_supermassive extends Item{
    public Singularity_Item_basic_qio_drive_supermassive(){
        super(new Item.Properties().m_41497_(Rarity.UNCOMMON).m_41486_());
    }
    public boolean m_5812_(ItemStack pStack){
        return true;
    }
}
