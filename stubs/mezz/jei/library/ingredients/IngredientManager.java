// Stand-in for the host: JEI's ingredient manager (types and their renderers, in registration order).
package mezz.jei.library.ingredients;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.forge.ForgeTypes;
import mezz.jei.api.ingredients.IIngredientRenderer;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.runtime.IIngredientManager;

public class IngredientManager implements IIngredientManager {
    private final Map<IIngredientType<?>, IIngredientRenderer<?>> renderers = new LinkedHashMap<>();

    /** Starts with JEI's own item and fluid stack types (nothing asks for their renderers). */
    public IngredientManager() {
        register(VanillaTypes.ITEM_STACK, null);
        register(ForgeTypes.FLUID_STACK, null);
    }

    public <V> void register(IIngredientType<V> type, IIngredientRenderer<V> renderer) {
        renderers.put(type, renderer);
    }

    @Override
    public Collection<IIngredientType<?>> getRegisteredIngredientTypes() {
        return renderers.keySet();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <V> IIngredientRenderer<V> getIngredientRenderer(IIngredientType<V> ingredientType) {
        return (IIngredientRenderer<V>) renderers.get(ingredientType);
    }
}
