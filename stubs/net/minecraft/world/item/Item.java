// Stand-in for the host: Minecraft's item.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;

public class Item implements ItemLike {
    public static final Map<Block, Item> f_41373_ = new HashMap<>();

    /**
     * The properties are ignored, whereas Minecraft takes stack size and rarity from them.
     */
    public Item(Item.Properties properties) {
    }

    public boolean m_5812_(ItemStack stack) {
        return false;
    }

    @Override
    public Item m_5456_() {
        return this;
    }

    public int m_41459_() {
        return 64;
    }

    public static class Properties {
        public Properties m_41486_() {
            return this;
        }

        public Properties m_41497_(Rarity rarity) {
            return this;
        }
    }
}
