/*
 * Declares the ultimate chlorine singularity item with Rarity.EPIC and m_41486_ properties.
 */
package com.sytenex.PackageModInfinity.item.singularity.fluid.chlorine;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

public class Singularity_Fluid_ultimate_chlorine extends Item {
	public Singularity_Fluid_ultimate_chlorine() {
		super(new Item.Properties().m_41497_(Rarity.EPIC).m_41486_());
	}

	/**
	 * Returns true for every stack, ignoring its contents.
	 */
	@Override
	public boolean m_5812_(ItemStack stack) {
		return true;
	}
}
