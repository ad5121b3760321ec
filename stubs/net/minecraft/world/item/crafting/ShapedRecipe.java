// Stand-in for the host: Minecraft's shaped recipe (only its JSON item-stack reader).
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

public class ShapedRecipe {
    public static ItemStack m_151274_(JsonObject json) {
        return new ItemStack(m_151278_(json), GsonHelper.m_13824_(json, "count", 1));
    }

    // Internal itemFromJson: the "item" key of an ingredient or result; unknown ids (the registry's air) are refused.
    static Item m_151278_(JsonObject json) {
        String name = GsonHelper.m_13906_(json, "item");
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(name));
        if (item == Items.f_41852_) {
            throw new JsonSyntaxException("Unknown item '" + name + "'");
        }
        return item;
    }
}
