// Stand-in for the host: JEI's ingredient manager.
package mezz.jei.api.runtime;

import java.util.Collection;
import mezz.jei.api.ingredients.IIngredientRenderer;
import mezz.jei.api.ingredients.IIngredientType;

public interface IIngredientManager {
    Collection<IIngredientType<?>> getRegisteredIngredientTypes();

    <V> IIngredientRenderer<V> getIngredientRenderer(IIngredientType<V> ingredientType);
}
