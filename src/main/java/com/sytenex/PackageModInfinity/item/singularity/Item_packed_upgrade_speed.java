/*
 * Declares an item with Rarity.UNCOMMON and m_41486_ properties that also overrides m_5812_.
 */
package com.sytenex.PackageModInfinity.item.singularity;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

public class Item_packed_upgrade_speed extends Item {
	public Item_packed_upgrade_speed() {
		super(new Properties().m_41486_().m_41497_(Rarity.UNCOMMON));
	}
	
	/**
	 * Returns true for every stack, whatever it holds.
	 */
	@Override
	public boolean m_5812_(ItemStack stack) {
        return true;
    }
}
