/*
 * Defines the basic dirty-uranium item, built with Rarity.UNCOMMON and one further flag, whose
 * boolean override returns true for every stack regardless of its contents.
 */
package com.sytenex.PackageModInfinity.item.singularity.slurry.dirty_uranium;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

public class Singularity_Slurry_basic_dirty_uranium extends Item {

	public Singularity_Slurry_basic_dirty_uranium()
		{
			super(new Item.Properties().m_41497_(Rarity.UNCOMMON).m_41486_());
		}

	//エンチャントの光を常に表示
	@Override
	public boolean m_5812_(ItemStack pStack) {
		return true;
		}
}
