// Stand-in for the host: JEI's drawable showing one ingredient.
package mezz.jei.library.gui;

import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.ingredients.IIngredientType;

public record DrawableIngredient(IIngredientType<?> type, Object ingredient) implements IDrawable {
}
