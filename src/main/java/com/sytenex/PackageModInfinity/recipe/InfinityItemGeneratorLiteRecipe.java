/*
 * Describes a recipe that tests an Ingredient against slot 0 of a SimpleContainer and produces a
 * result taken from a fixed output ItemStack, along with an integer time. Matching answers false
 * whenever the level's m_5776_ check is true, before the ingredient is looked at. The nested
 * Serializer reads input, output and an optional time from JSON, and sends the same three fields
 * over the network in an order its reader follows.
 */
package com.sytenex.PackageModInfinity.recipe;

import com.google.gson.JsonObject;
import com.sytenex.PackageModInfinity.registry.PackageModInfinityRecipeTypes;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class InfinityItemGeneratorLiteRecipe implements Recipe<SimpleContainer> {

    private final ResourceLocation id;
    private final Ingredient input;
    /**
     * Template stack: m_5874_ returns output.m_41777_(), while m_8043_ and getOutput return this
     * field itself, so anything changed through those two changes the recipe.
     */
    private final ItemStack output;
    /**
     * Defaults to 200 when the JSON omits "time".
     */
    private final int time;

    public InfinityItemGeneratorLiteRecipe(ResourceLocation id, Ingredient input, ItemStack output, int time) {
        this.id = id;
        this.input = input;
        this.output = output;
        this.time = time;
    }

    @Override
    public boolean m_5818_(SimpleContainer container, Level level) {
        // Checked before the ingredient test, so while m_5776_ is true no container contents can
        // match.
        if (level.m_5776_()) {
            return false;
        }
        // Only slot 0 takes part; the Ingredient's own test decides which stacks qualify.
        return input.test(container.m_8020_(0));
    }

    @Override
    public ItemStack m_5874_(SimpleContainer container, RegistryAccess registryAccess) {
        return output.m_41777_();
    }

    /**
     * Any grid size is accepted because only slot 0 matters.
     */
    public boolean m_8004_(int width, int height) {
        return true;
    }

    public ItemStack m_8043_(RegistryAccess registryAccess) {
        return output;
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        NonNullList<Ingredient> ingredients = NonNullList.m_122779_();
        ingredients.add(input);
        return ingredients;
    }

    @Override
    public ResourceLocation m_6423_() {
        return this.id;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return PackageModInfinityRecipeTypes.INFINITY_ITEM_GENERATOR_LITE_SERIALIZER.get();
    }

    @Override
    public RecipeType<?> m_6671_() {
        return PackageModInfinityRecipeTypes.INFINITY_ITEM_GENERATOR_LITE_TYPE.get();
    }

    public int getTime() {
        return time;
    }

    public ItemStack getOutput() {
        return output;
    }

    public static class Serializer implements RecipeSerializer<InfinityItemGeneratorLiteRecipe> {
        public static final Serializer INSTANCE = new Serializer();
        /**
         * Pairs the package_mod_infinity namespace with this serializer's path.
         */
        public static final ResourceLocation ID = new ResourceLocation("package_mod_infinity", "infinity_item_generator_lite");

        @Override
        public InfinityItemGeneratorLiteRecipe m_6729_(ResourceLocation recipeId, JsonObject json) {
            Ingredient input = Ingredient.m_43917_(GsonHelper.m_13930_(json, "input"));
            // Output is a full item-stack object parsed by ShapedRecipe.m_151274_, so its count in
            // JSON is kept.
            ItemStack output = ShapedRecipe.m_151274_(GsonHelper.m_13930_(json, "output"));
            // Unlike input and output, "time" may be left out; 200 is passed as the fallback, so a
            // recipe without it gets 200.
            int time = GsonHelper.m_13824_(json, "time", 200);
            return new InfinityItemGeneratorLiteRecipe(recipeId, input, output, time);
        }

        @Nullable
        @Override
        public InfinityItemGeneratorLiteRecipe m_8005_(ResourceLocation recipeId, FriendlyByteBuf buffer) {
            Ingredient input = Ingredient.m_43940_(buffer);
            // Read after the ingredient and before the time, matching the write order in m_6178_.
            ItemStack output = buffer.m_130267_();
            int time = buffer.readInt();
            return new InfinityItemGeneratorLiteRecipe(recipeId, input, output, time);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buffer, InfinityItemGeneratorLiteRecipe recipe) {
            // Fields go out as ingredient, output stack, time; the reader takes them in the same
            // order, so any change must be made on both sides.
            recipe.input.m_43923_(buffer);
            buffer.m_130055_(recipe.output);
            buffer.writeInt(recipe.time);
        }
    }
}
