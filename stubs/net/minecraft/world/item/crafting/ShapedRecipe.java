// Stand-in for the host: Minecraft's shaped recipe (only its JSON item-stack reader).
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import java.util.Map;
import net.minecraft.nbt.ByteTag;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

public class ShapedRecipe {
    public static ItemStack m_151274_(JsonObject json) {
        ItemStack stack = new ItemStack(m_151278_(json), GsonHelper.m_13824_(json, "count", 1));
        if (json.has("nbt")) {
            if (!json.get("nbt").isJsonObject()) {
                throw new JsonSyntaxException("Expected nbt to be a JsonObject");
            }
            stack.m_41751_(toTag(json.getAsJsonObject("nbt")));
        }
        return stack;
    }

    // Internal itemFromJson: the "item" key of an ingredient or result; unknown ids and air are refused.
    static Item m_151278_(JsonObject json) {
        String name = GsonHelper.m_13906_(json, "item");
        ResourceLocation id;
        try {
            id = new ResourceLocation(name);
        } catch (IllegalArgumentException e) {
            throw new JsonSyntaxException("Unknown item '" + name + "'");
        }
        if (!ForgeRegistries.ITEMS.containsKey(id)) {
            throw new JsonSyntaxException("Unknown item '" + name + "'");
        }
        Item item = ForgeRegistries.ITEMS.getValue(id);
        if (item == Items.f_41852_) {
            throw new JsonSyntaxException("Invalid item: " + name);
        }
        return item;
    }

    // Kept short: nested objects, strings, whole numbers and booleans.
    private static CompoundTag toTag(JsonObject json) {
        CompoundTag tag = new CompoundTag();
        for (Map.Entry<String, JsonElement> e : json.entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonObject()) {
                tag.m_128365_(e.getKey(), toTag(v.getAsJsonObject()));
            } else if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isBoolean()) {
                tag.m_128365_(e.getKey(), new ByteTag((byte) (v.getAsBoolean() ? 1 : 0)));
            } else if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber()) {
                tag.m_128356_(e.getKey(), v.getAsLong());
            } else if (v.isJsonPrimitive()) {
                tag.m_128359_(e.getKey(), v.getAsString());
            }
        }
        return tag;
    }
}
