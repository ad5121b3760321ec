// Stand-in for the host: Minecraft's loaded recipes, by type in load order.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.Container;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class RecipeManager {
    private final Map<RecipeType<?>, Map<ResourceLocation, Recipe<?>>> recipes = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public <C extends Container, T extends Recipe<C>> Optional<T> m_44015_(RecipeType<T> type, C container, Level level) {
        for (Recipe<?> recipe : recipes.getOrDefault(type, Map.of()).values()) {
            if (((T) recipe).m_5818_(container, level)) {
                return Optional.of((T) recipe);
            }
        }
        return Optional.empty();
    }

    @SuppressWarnings("unchecked")
    public <C extends Container, T extends Recipe<C>> List<T> m_44013_(RecipeType<T> type) {
        return List.copyOf((Collection<T>) recipes.getOrDefault(type, Map.of()).values());
    }

    public Collection<Recipe<?>> m_44051_() {
        List<Recipe<?>> all = new ArrayList<>();
        recipes.values().forEach(byId -> all.addAll(byId.values()));
        return all;
    }

    /**
     * Adds to the recipes already held and replaces only those with equal ids; Minecraft's
     * counterpart discards all earlier recipes.
     */
    public void m_44024_(Iterable<Recipe<?>> newRecipes) {
        for (Recipe<?> recipe : newRecipes) {
            recipes.computeIfAbsent(recipe.m_6671_(), t -> new LinkedHashMap<>()).put(recipe.m_6423_(), recipe);
        }
    }

    public static Recipe<?> m_44045_(ResourceLocation id, JsonObject json) {
        return ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(GsonHelper.m_13906_(json, "type"))).m_6729_(id, json);
    }
}
