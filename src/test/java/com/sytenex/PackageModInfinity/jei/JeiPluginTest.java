/*
 * Checks what the mod's JEI plugin registers after LaunchTesting.boot: its categories, their
 * recipe lists, catalysts and GUI click areas, and how each category lays out and draws its first
 * listed recipe. slot turns a RecipeSlotBuilder into one string, so whole layouts are compared as
 * plain lists of strings. layout and slots take index 0 of JEI's recipe list for the type, so the
 * type must list at least one recipe. Each test boots on its own.
 */
package com.sytenex.PackageModInfinity.jei;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sytenex.PackageModInfinity.recipe.InfinityItemGeneratorRecipe;

import java.util.List;

import mekanism.api.MekanismAPI;
import mekanism.api.chemical.ChemicalStack;
import mekanism.api.chemical.gas.GasStack;
import mezz.jei.api.ingredients.IIngredientRenderer;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.library.gui.builder.RecipeSlotBuilder;
import mezz.jei.library.load.registration.GuiHandlerRegistration.ClickArea;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.userdev.LaunchTesting;

import org.junit.jupiter.api.Test;

/**
 * What the mod's @JeiPlugin gives JEI when the launcher starts the mod, and how its categories
 * lay out and draw the shipped recipes.
 */
class JeiPluginTest {

    /** "ROLE x,y Type amount id" per ingredient; each ingredient's type must be one JEI has registered. */
    private static String slot(RecipeSlotBuilder s) {
        // Starts with role and position, e.g. "INPUT 16,2".
        StringBuilder b = new StringBuilder(s.role + " " + s.x + "," + s.y);
        for (RecipeSlotBuilder.TypedIngredient t : s.ingredients) {
            assertTrue(LaunchTesting.jeiIngredients().getRegisteredIngredientTypes().contains(t.type()), "unregistered type in " + b);
            // Appends the simple name of the ingredient class, such as ItemStack, FluidStack or
            // GasStack.
            b.append(' ').append(t.type().getIngredientClass().getSimpleName()).append(' ');
            if (t.ingredient() instanceof ItemStack i) {
                // Items show their count and registry id.
                b.append(i.m_41613_()).append(' ').append(ForgeRegistries.ITEMS.getKey(i.m_41720_()));
            } else if (t.ingredient() instanceof FluidStack f) {
                b.append(f.getAmount()).append(' ').append(ForgeRegistries.FLUIDS.getKey(f.getFluid()));
            } else {
                // Any ingredient that is neither an item nor a fluid is cast to ChemicalStack; any
                // other kind fails the test with a ClassCastException.
                ChemicalStack<?> c = (ChemicalStack<?>) t.ingredient();
                b.append(c.getAmount()).append(' ').append(c.getType().getRegistryName());
            }
        }
        return b.toString();
    }

    private static List<RecipeSlotBuilder> layout(RecipeType<?> type) {
        // Lays out the first recipe JEI lists for the type and returns its slots in declaration
        // order.
        return LaunchTesting.jeiLayout(type, LaunchTesting.jeiRecipes().recipes.get(type).get(0)).slots;
    }

    private static List<String> slots(RecipeType<?> type) {
        return layout(type).stream().map(JeiPluginTest::slot).toList();
    }

    @Test
    void theStartRegistersElevenCategoriesWithTheirRecipesCatalystsAndClickAreas() {
        ServerLevel level = LaunchTesting.boot();
        ServerPlayer player = new ServerPlayer(level, Direction.EAST);
        List<IRecipeCategory<?>> categories = LaunchTesting.jeiCategories().categories;
        // Eleven categories and eleven click areas in total, one pair per generator.
        assertEquals(11, categories.size());
        assertEquals(11, LaunchTesting.jeiGuiHandlers().clickAreas.size());
        // x grows by 2 per category, so each generator is placed at a fresh position.
        int x = 0;
        for (IRecipeCategory<?> category : categories) {
            RecipeType<?> type = category.getRecipeType();
            ResourceLocation uid = type.getUid();
            assertEquals("package_mod_infinity", uid.m_135827_());
            // Listed: exactly the shipped recipe of the generator's recipe type, from the client level.
            List<Recipe<?>> shipped = level.m_7465_().m_44051_().stream()
                    .filter(r -> uid.equals(ForgeRegistries.RECIPE_TYPES.getKey(r.m_6671_()))).toList();
            // The recipe filter matches the recipe type id to the category uid, and the uid also
            // names the block and the catalyst item. A mismatch anywhere shows up as zero recipes.
            assertEquals(1, shipped.size(), uid + " ships one recipe");
            // The lists must be equal in order and elements.
            assertEquals(shipped, LaunchTesting.jeiRecipes().recipes.get(type), uid + " recipes");
            // Catalyst: one of the generator's block item.
            List<ItemStack> catalysts = LaunchTesting.jeiCatalysts().catalysts.get(type);
            assertEquals(1, catalysts.size(), uid + " catalysts");
            // The catalyst's item id must equal the category uid.
            assertEquals(uid, ForgeRegistries.ITEMS.getKey(catalysts.get(0).m_41720_()));
            assertEquals(1, catalysts.get(0).m_41613_());
            // Click area: on the screen the generator opens, over its 24-wide arrow, for this category only.
            BlockPos pos = new BlockPos(x += 2, 64, 0);
            // The block is looked up by the category uid and used, which makes its screen the
            // current one.
            level.placeBlock(pos, ForgeRegistries.BLOCKS.getValue(uid), player);
            player.useBlock(pos);
            // Only click areas that name this category's type are kept.
            List<ClickArea> areas = LaunchTesting.jeiGuiHandlers().clickAreas.stream()
                    .filter(a -> a.recipeTypes().contains(type)).toList();
            assertEquals(1, areas.size(), uid + " click areas");
            ClickArea area = areas.get(0);
            assertSame(Minecraft.m_91087_().f_91080_.getClass(), area.screenClass(), uid + " screen");
            // The area opens this category alone.
            assertEquals(List.of(type), area.recipeTypes());
            assertEquals(24, area.width());
        }
    }

    @Test
    void theCategoriesLayOutTheShippedRecipesWithTheirAmountsAndDrawTheTime() {
        LaunchTesting.boot();
        // Item singularity generator: 64 cobblestone and an empty singularity in, a basic
        // cobblestone singularity out.
        assertEquals(List.of("INPUT 16,2 ItemStack 64 minecraft:cobblestone",
                        "INPUT 16,38 ItemStack 1 package_mod_infinity:empty_singularity",
                        "OUTPUT 76,20 ItemStack 1 package_mod_infinity:singularity_item_basic_cobblestone"),
                slots(ItemSingularityGeneratorRecipeCategory.RECIPE_TYPE));

        // The fluid input is 100,000 mB of water, at the top-left tank slot.
        assertEquals(List.of("INPUT 2,4 FluidStack 100000 minecraft:water",
                        "INPUT 38,20 ItemStack 1 package_mod_infinity:empty_singularity",
                        "OUTPUT 94,20 ItemStack 1 package_mod_infinity:singularity_fluid_basic_water"),
                slots(FluidSingularityGeneratorRecipeCategory.RECIPE_TYPE));
        RecipeSlotBuilder tank = layout(FluidSingularityGeneratorRecipeCategory.RECIPE_TYPE).get(0);
        // The fluid slot is drawn 16 wide and 48 high.
        assertEquals(List.of(16, 48), List.of(tank.fluidWidth, tank.fluidHeight));

        assertEquals(List.of("INPUT 2,4 GasStack 100000 mekanism:hydrogen",
                        "INPUT 38,20 ItemStack 1 package_mod_infinity:empty_singularity",
                        "OUTPUT 94,20 ItemStack 1 package_mod_infinity:singularity_gas_basic_hydrogen"),
                slots(GasSingularityGeneratorRecipeCategory.RECIPE_TYPE));
        // The gas column is drawn 16x48 over Mekanism's own renderer: its tooltip (the gas name), then the amount.
        RecipeSlotBuilder gas = layout(GasSingularityGeneratorRecipeCategory.RECIPE_TYPE).get(0);
        // The custom renderer is registered for the gas slot's own ingredient type.
        assertSame(gas.ingredients.get(0).type(), gas.customRendererType);
        @SuppressWarnings("unchecked")
        IIngredientRenderer<GasStack> renderer = (IIngredientRenderer<GasStack>) gas.customRenderer;
        assertEquals(48, renderer.getHeight());
        String hydrogen = MekanismAPI.gasRegistry().getValue(new ResourceLocation("mekanism:hydrogen")).getTextComponent().getString();
        // The tooltip has two lines, the gas name and then the amount grouped by the default
        // locale, e.g. "100,000 mB". A null tooltip flag is passed.
        assertEquals(List.of(hydrogen, String.format("%,d mB", 100000L)), renderer
                .getTooltip((GasStack) gas.ingredients.get(0).ingredient(), null).stream().map(c -> c.getString()).toList());

        // Infinity item generator: a cobblestone singularity in, 64 cobblestone out.
        assertEquals(List.of("INPUT 16,20 ItemStack 1 package_mod_infinity:singularity_item_ultimate_cobblestone",
                        "OUTPUT 76,20 ItemStack 64 minecraft:cobblestone"),
                slots(InfinityItemGeneratorRecipeCategory.TYPE));
        // The shipped recipe names no time: the default, 64 ticks.
        InfinityItemGeneratorRecipeCategory category =
                (InfinityItemGeneratorRecipeCategory) LaunchTesting.jeiCategory(InfinityItemGeneratorRecipeCategory.TYPE);
        // A fresh GuiGraphics records only what this draw call emits.
        GuiGraphics graphics = new GuiGraphics();
        // The draw call gets a null slot view and offset (0,0); the only expected string is the
        // time line.
        category.draw((InfinityItemGeneratorRecipe) LaunchTesting.jeiRecipes().recipes.get(InfinityItemGeneratorRecipeCategory.TYPE).get(0),
                null, graphics, 0, 0);
        assertEquals(List.of("64 ticks need"), graphics.strings);
    }
}
