// Stand-in for the host: JEI's drawable factory (nothing draws the drawables here).
package mezz.jei.library.helpers;

import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.ingredients.IIngredientType;
import net.minecraft.resources.ResourceLocation;

public class GuiHelper implements IGuiHelper {
    private static final IDrawable DRAWABLE = new IDrawable() { };

    @Override
    public IDrawable createDrawable(ResourceLocation texture, int u, int v, int width, int height) {
        // Arguments are ignored: every call returns one empty drawable, unlike JEI.
        return DRAWABLE;
    }

    @Override
    public <V> IDrawable createDrawableIngredient(IIngredientType<V> type, V ingredient) {
        return DRAWABLE;
    }
}
