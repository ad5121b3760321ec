/*
 * Defines an Item subclass built with Rarity.COMMON via m_41497_ and then m_41486_.
 */
package com.sytenex.PackageModInfinity.item.singularity.item.nether_star;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

/**
 * Unlike its sibling classes, this type does not override m_5812_, so Item's own behaviour
 * applies.
 */
public class Singularity_Item_nascent_nether_star extends Item{
    public Singularity_Item_nascent_nether_star(){
        super(new Properties().m_41497_(Rarity.COMMON).m_41486_());
    }
}
