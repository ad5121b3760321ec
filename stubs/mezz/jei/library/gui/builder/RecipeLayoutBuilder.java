// Stand-in for the host: JEI's layout builder, recording the slots in order.
package mezz.jei.library.gui.builder;

import java.util.ArrayList;
import java.util.List;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.recipe.RecipeIngredientRole;

public class RecipeLayoutBuilder implements IRecipeLayoutBuilder {
    public final List<RecipeSlotBuilder> slots = new ArrayList<>();

    @Override
    public IRecipeSlotBuilder addSlot(RecipeIngredientRole role, int x, int y) {
        RecipeSlotBuilder slot = new RecipeSlotBuilder(role, x, y);
        slots.add(slot);
        return slot;
    }
}
