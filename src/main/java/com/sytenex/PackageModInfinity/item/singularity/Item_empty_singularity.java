/*
 * Declares a plain item whose properties call m_41486_ and set Rarity.UNCOMMON.
 */
package com.sytenex.PackageModInfinity.item.singularity;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class Item_empty_singularity extends Item {
	public Item_empty_singularity() {
		super(new Properties().m_41486_().m_41497_(Rarity.UNCOMMON));
	}
}
