// Stand-in for the host: JEI's slot builder, recording role, position, ingredients and renderers.
package mezz.jei.library.gui.builder;

import java.util.ArrayList;
import java.util.List;
import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.ingredients.IIngredientRenderer;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.recipe.RecipeIngredientRole;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * Records what each call adds instead of building a slot; setFluidRenderer keeps only width and
 * height and ignores the capacity and show-capacity flag JEI uses for its fluid renderer.
 */
public class RecipeSlotBuilder implements IRecipeSlotBuilder {
    public record TypedIngredient(IIngredientType<?> type, Object ingredient) {
    }

    public final RecipeIngredientRole role;
    public final int x;
    public final int y;
    public final List<TypedIngredient> ingredients = new ArrayList<>();
    public IIngredientType<?> customRendererType;
    public IIngredientRenderer<?> customRenderer;
    public int fluidWidth;
    public int fluidHeight;

    public RecipeSlotBuilder(RecipeIngredientRole role, int x, int y) {
        this.role = role;
        this.x = x;
        this.y = y;
    }

    @Override
    public IRecipeSlotBuilder addItemStack(ItemStack stack) {
        return addIngredient(VanillaTypes.ITEM_STACK, stack);
    }

    @Override
    public <I> IRecipeSlotBuilder addIngredient(IIngredientType<I> type, I ingredient) {
        ingredients.add(new TypedIngredient(type, ingredient));
        return this;
    }

    @Override
    public IRecipeSlotBuilder addIngredients(Ingredient ingredient) {
        for (ItemStack stack : ingredient.m_43908_()) {
            addItemStack(stack);
        }
        return this;
    }

    @Override
    public IRecipeSlotBuilder setFluidRenderer(long capacity, boolean showCapacity, int width, int height) {
        fluidWidth = width;
        fluidHeight = height;
        return this;
    }

    @Override
    public <T> IRecipeSlotBuilder setCustomRenderer(IIngredientType<T> type, IIngredientRenderer<T> renderer) {
        customRendererType = type;
        customRenderer = renderer;
        return this;
    }
}
