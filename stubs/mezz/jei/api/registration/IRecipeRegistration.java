// Stand-in for the host: JEI's recipe registration.
package mezz.jei.api.registration;

import java.util.List;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.runtime.IIngredientManager;

public interface IRecipeRegistration {
    IIngredientManager getIngredientManager();

    <T> void addRecipes(RecipeType<T> recipeType, List<T> recipes);
}
