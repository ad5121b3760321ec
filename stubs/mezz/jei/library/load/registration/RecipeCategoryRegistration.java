// Stand-in for the host: JEI's category registration, recording the categories.
package mezz.jei.library.load.registration;

import java.util.ArrayList;
import java.util.List;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.library.helpers.JeiHelpers;

public class RecipeCategoryRegistration implements IRecipeCategoryRegistration {
    public final List<IRecipeCategory<?>> categories = new ArrayList<>();
    private final IJeiHelpers jeiHelpers = new JeiHelpers();

    /**
     * Keeps a second category of an already registered recipe type, where JEI throws.
     */
    @Override
    public void addRecipeCategories(IRecipeCategory<?>... recipeCategories) {
        categories.addAll(List.of(recipeCategories));
    }

    @Override
    public IJeiHelpers getJeiHelpers() {
        return jeiHelpers;
    }
}
