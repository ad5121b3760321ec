/*
 * Creates an Item whose Properties carry Rarity.UNCOMMON and m_41486_(); m_5812_ is a constant
 * true, so pStack never changes the answer.
 */
package com.sytenex.PackageModInfinity.item.singularity.gas.sulfuric_acid;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

public class Singularity_Gas_basic_sulfuric_acid extends Item{
    public Singularity_Gas_basic_sulfuric_acid(){
        super(new Item.Properties().m_41497_(Rarity.UNCOMMON).m_41486_());
    }
    public boolean m_5812_(ItemStack pStack){
        return true;
    }
}
