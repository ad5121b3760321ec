// Stand-in for the host: Minecraft's recipe ingredient (items only; tags resolve to nothing).
package net.minecraft.world.item.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.ItemStack;

public class Ingredient implements Predicate<ItemStack> {
    private final ItemStack[] items;
    private final boolean hasValues;

    private Ingredient(List<ItemStack> items, boolean hasValues) {
        this.items = items.toArray(new ItemStack[0]);
        this.hasValues = hasValues;
    }

    public static Ingredient m_43927_(ItemStack... stacks) {
        List<ItemStack> items = new ArrayList<>();
        for (ItemStack stack : stacks) {
            if (!stack.m_41619_()) {
                items.add(stack);
            }
        }
        return new Ingredient(items, !items.isEmpty());
    }

    public static Ingredient m_43917_(JsonElement json) {
        List<ItemStack> items = new ArrayList<>();
        int values = 1;
        if (json != null && json.isJsonObject()) {
            addValue(json.getAsJsonObject(), items);
        } else if (json != null && json.isJsonArray()) {
            JsonArray array = json.getAsJsonArray();
            values = array.size();
            for (JsonElement e : array) {
                if (!e.isJsonObject()) {
                    throw new JsonSyntaxException("Expected item to be object");
                }
                addValue(e.getAsJsonObject(), items);
            }
        } else if (json == null || json.isJsonNull()) {
            throw new JsonSyntaxException("Item cannot be null");
        } else {
            throw new JsonSyntaxException("Expected item to be object or array of objects");
        }
        return new Ingredient(items, values > 0);
    }

    private static void addValue(JsonObject json, List<ItemStack> items) {
        if (json.has("item") && json.has("tag")) {
            throw new JsonParseException("An ingredient entry is either a tag or an item, not both");
        } else if (json.has("item")) {
            items.add(new ItemStack(ShapedRecipe.m_151278_(json)));
        } else if (json.has("tag")) {
            GsonHelper.m_13906_(json, "tag"); // a tag holds no items in the stand-in, and matches nothing
        } else {
            throw new JsonParseException("An ingredient entry needs either a tag or an item");
        }
    }

    public ItemStack[] m_43908_() {
        return items;
    }

    @Override
    public boolean test(ItemStack stack) {
        if (stack == null) {
            return false;
        }
        if (!hasValues) {
            return stack.m_41619_();
        }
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
        return new Ingredient(items, !items.isEmpty());
    }
}
