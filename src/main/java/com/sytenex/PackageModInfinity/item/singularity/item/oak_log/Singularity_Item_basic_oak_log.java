/*
 * Defines an Item subclass configured with Rarity.UNCOMMON through m_41497_ and then m_41486_.
 */
package com.sytenex.PackageModInfinity.item.singularity.item.oak_log;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

public class Singularity_Item_basic_oak_log extends Item{
    public Singularity_Item_basic_oak_log(){
        super(new Properties().m_41497_(Rarity.UNCOMMON).m_41486_());
    }
    /**
     * Overrides m_5812_ so it returns true for any stack; pStack is unused.
     */
    public boolean m_5812_(ItemStack pStack){
        return true;
    }
}
