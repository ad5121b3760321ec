// Stand-in for the host: JEI's GUI handler registration, recording recipe click areas.
package mezz.jei.library.load.registration;

import java.util.ArrayList;
import java.util.List;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.registration.IGuiHandlerRegistration;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;

public class GuiHandlerRegistration implements IGuiHandlerRegistration {
    public record ClickArea(Class<?> screenClass, int width, List<RecipeType<?>> recipeTypes) {
    }

    public final List<ClickArea> clickAreas = new ArrayList<>();

    @Override
    public <T extends AbstractContainerScreen<?>> void addRecipeClickArea(Class<? extends T> guiContainerClass, int xPos, int yPos,
                                                                           int width, int height, RecipeType<?>... recipeTypes) {
        // Keeps only the class, width and types; x, y and height are dropped, unlike JEI.
        clickAreas.add(new ClickArea(guiContainerClass, width, List.of(recipeTypes)));
    }
}
