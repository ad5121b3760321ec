// Stand-in for the host: JEI's recipe registration, recording recipes per recipe type.
package mezz.jei.library.load.registration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.registration.IRecipeRegistration;
import mezz.jei.api.runtime.IIngredientManager;

public class RecipeRegistration implements IRecipeRegistration {
    public final Map<RecipeType<?>, List<Object>> recipes = new LinkedHashMap<>();
    private final IIngredientManager ingredientManager;

    public RecipeRegistration(IIngredientManager ingredientManager) {
        this.ingredientManager = ingredientManager;
    }

    @Override
    public IIngredientManager getIngredientManager() {
        return ingredientManager;
    }

    @Override
    public <T> void addRecipes(RecipeType<T> recipeType, List<T> recipes) {
        this.recipes.computeIfAbsent(recipeType, type -> new ArrayList<>()).addAll(recipes);
    }
}
