// Stand-in for the host: JEI's ingredient manager (types and their renderers, in registration order).
package mezz.jei.library.ingredients;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.forge.ForgeTypes;
import mezz.jei.api.ingredients.IIngredientRenderer;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.runtime.IIngredientManager;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.TooltipFlag;

public class IngredientManager implements IIngredientManager {
    private final Map<IIngredientType<?>, IIngredientRenderer<?>> renderers = new LinkedHashMap<>();

    /** Starts with JEI's own item and fluid stack types (plain renderers). */
    public IngredientManager() {
        register(VanillaTypes.ITEM_STACK, plain());
        register(ForgeTypes.FLUID_STACK, plain());
    }

    public <V> void register(IIngredientType<V> type, IIngredientRenderer<V> renderer) {
        renderers.put(type, renderer);
    }

    @Override
    public Collection<IIngredientType<?>> getRegisteredIngredientTypes() {
        return new ArrayList<>(renderers.keySet());
    }

    @Override
    @SuppressWarnings("unchecked")
    public <V> IIngredientRenderer<V> getIngredientRenderer(IIngredientType<V> ingredientType) {
        IIngredientRenderer<?> renderer = renderers.get(ingredientType);
        if (renderer == null) {
            throw new IllegalArgumentException("ingredient type not registered: " + ingredientType);
        }
        return (IIngredientRenderer<V>) renderer;
    }

    private static <V> IIngredientRenderer<V> plain() {
        return new IIngredientRenderer<>() {
            @Override
            public void render(GuiGraphics guiGraphics, V ingredient) {
            }

            @Override
            public List<Component> getTooltip(V ingredient, TooltipFlag tooltipFlag) {
                return new ArrayList<>();
            }
        };
    }
}
