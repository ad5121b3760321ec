/*
 * Declares the elite brine singularity item with Rarity.RARE and m_41486_ properties.
 */
package com.sytenex.PackageModInfinity.item.singularity.fluid.brine;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

public class Singularity_Fluid_elite_brine extends Item {
	public Singularity_Fluid_elite_brine() {
		super(new Item.Properties().m_41497_(Rarity.RARE).m_41486_());
	}

	/**
	 * Returns true for every stack, ignoring its contents.
	 */
	@Override
	public boolean m_5812_(ItemStack stack) {
		return true;
	}
}
