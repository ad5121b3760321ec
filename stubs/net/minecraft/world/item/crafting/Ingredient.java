// Stand-in for the host: Minecraft's recipe ingredient (items only; tags resolve to nothing).
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.ItemStack;

public class Ingredient implements Predicate<ItemStack> {
    private final ItemStack[] items;

    private Ingredient(List<ItemStack> items) {
        this.items = items.toArray(new ItemStack[0]);
    }

    public static Ingredient m_43927_(ItemStack... stacks) {
        return new Ingredient(List.of(stacks));
    }

    public static Ingredient m_43917_(JsonElement json) {
        List<ItemStack> items = new ArrayList<>();
        for (JsonElement e : json.isJsonArray() ? json.getAsJsonArray() : List.of(json)) {
            addValue(e.getAsJsonObject(), items);
        }
        return new Ingredient(items);
    }

    private static void addValue(JsonObject json, List<ItemStack> items) {
        if (json.has("item")) {
            items.add(new ItemStack(ShapedRecipe.m_151278_(json)));
        } else {
            GsonHelper.m_13906_(json, "tag"); // a tag holds no items in the stand-in, and matches nothing
        }
    }

    public ItemStack[] m_43908_() {
        return items;
    }

    /**
     * Unlike Minecraft, an ingredient with no items matches nothing here, and a null stack throws;
     * Minecraft gives false for null and lets an empty ingredient match an empty stack.
     */
    @Override
    public boolean test(ItemStack stack) {
        for (ItemStack item : items) {
            if (item.m_150930_(stack.m_41720_())) {
                return true;
            }
        }
        return false;
    }

    public void m_43923_(FriendlyByteBuf buf) {
        buf.m_130130_(items.length);
        for (ItemStack item : items) {
            buf.m_130055_(item);
        }
    }

    public static Ingredient m_43940_(FriendlyByteBuf buf) {
        List<ItemStack> items = new ArrayList<>();
        for (int n = buf.m_130242_(); n > 0; n--) {
            items.add(buf.m_130267_());
        }
        return new Ingredient(items);
    }
}
