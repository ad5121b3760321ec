// Stand-in for the host: JEI's drawable factory (drawables keep what they were made from).
package mezz.jei.library.helpers;

import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.library.gui.DrawableIngredient;
import mezz.jei.library.gui.DrawableResource;
import net.minecraft.resources.ResourceLocation;

public class GuiHelper implements IGuiHelper {
    @Override
    public IDrawable createDrawable(ResourceLocation texture, int u, int v, int width, int height) {
        return new DrawableResource(texture, u, v, width, height);
    }

    @Override
    public <V> IDrawable createDrawableIngredient(IIngredientType<V> type, V ingredient) {
        return new DrawableIngredient(type, ingredient);
    }
}
