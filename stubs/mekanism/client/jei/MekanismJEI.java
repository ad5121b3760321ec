// Stand-in for the host: Mekanism's JEI ingredient types for chemical stacks and their renderers.
package mekanism.client.jei;

import java.util.ArrayList;
import java.util.List;
import mekanism.api.chemical.ChemicalStack;
import mekanism.api.chemical.gas.GasStack;
import mekanism.api.chemical.infuse.InfusionStack;
import mekanism.api.chemical.slurry.SlurryStack;
import mezz.jei.api.ingredients.IIngredientRenderer;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.library.ingredients.IngredientManager;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.TooltipFlag;

public class MekanismJEI {
    public static final IIngredientType<GasStack> TYPE_GAS = () -> GasStack.class;
    public static final IIngredientType<InfusionStack> TYPE_INFUSION = () -> InfusionStack.class;
    public static final IIngredientType<SlurryStack> TYPE_SLURRY = () -> SlurryStack.class;

    /** What Mekanism's JEI plugin does in registerIngredients. */
    public static void registerIngredients(IngredientManager manager) {
        // Mekanism also passes the chemical list and an ingredient helper here.
        manager.register(TYPE_GAS, new ChemicalStackRenderer<>());
        manager.register(TYPE_INFUSION, new ChemicalStackRenderer<>());
        manager.register(TYPE_SLURRY, new ChemicalStackRenderer<>());
    }

    /** Draws nothing; its tooltip is the chemical's name (nothing for an empty stack). */
    private static class ChemicalStackRenderer<S extends ChemicalStack<?>> implements IIngredientRenderer<S> {
        /**
         * Mekanism's renderer draws the chemical's tinted icon.
         */
        @Override
        public void render(GuiGraphics guiGraphics, S ingredient) {
        }

        @Override
        public List<Component> getTooltip(S ingredient, TooltipFlag tooltipFlag) {
            List<Component> tooltip = new ArrayList<>();
            if (!ingredient.isEmpty()) {
                tooltip.add(ingredient.getType().getTextComponent());
            }
            return tooltip;
        }
    }
}
