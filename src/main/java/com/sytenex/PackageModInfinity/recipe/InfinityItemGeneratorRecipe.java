/*
 * Describes a recipe whose input is a whole ItemStack, an item plus a minimum count, checked
 * against slot 0, and whose output is a fixed ItemStack with an integer time. Matching answers
 * false whenever the level's m_5776_ check is true. The Serializer reads input and output as
 * item-stack JSON with time falling back to 64, and mirrors the same three fields over the
 * network. Unlike the Ingredient-based generators, the count in the input is part of the match.
 */
package com.sytenex.PackageModInfinity.recipe;

import com.google.gson.JsonObject;
import com.sytenex.PackageModInfinity.registry.PackageModInfinityRecipeTypes;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class InfinityItemGeneratorRecipe implements Recipe<Container> {

    private final ResourceLocation id;
    /**
     * Kept as a stack instead of an Ingredient so that its count can serve as the minimum amount
     * required in slot 0.
     */
    private final ItemStack input;
    private final ItemStack output;
    private final int time;

    public InfinityItemGeneratorRecipe(ResourceLocation id, ItemStack input, ItemStack output, int time) {
        this.id = id;
        this.input = input;
        this.output = output;
        this.time = time;
    }

    @Override
    // サーバ側のみでレシピの一致判定
    public boolean m_5818_(Container pContainer, Level pLevel) {
        // Checked first, so while m_5776_ is true the slot is never read.
        if (pLevel.m_5776_()) return false;

        // 各スロットの ItemStack と、本レシピの入力を直接比較する
        ItemStack slot0 = pContainer.m_8020_(0);

        // The count test sets a minimum, not an exact amount: with an input count of 8, slot 0
        // holding 8 or 10 of the item matches, 7 does not.
        return slot0.m_150930_(this.input.m_41720_())
                && slot0.m_41613_() >= this.input.m_41613_();
    }

    @Override
    public ItemStack m_5874_(Container pContainer, RegistryAccess pRegistryAccess) {
        // Both result methods return output.m_41777_() instead of the field, unlike getOutput,
        // which hands back the stored stack.
        return this.output.m_41777_();
    }

    public boolean m_8004_(int pWidth, int pHeight) {
        return true;
    }

    public ItemStack m_8043_(RegistryAccess pRegistryAccess) {
        return this.output.m_41777_();
    }

    public ResourceLocation m_6423_() {
        return id;
    }

    public RecipeSerializer<?> m_7707_() {
        return PackageModInfinityRecipeTypes.INFINITY_ITEM_GENERATOR_SERIALIZER.get();
    }

    public RecipeType<?> m_6671_() {
        return PackageModInfinityRecipeTypes.INFINITY_ITEM_GENERATOR_TYPE.get();
    }

    /**
     * getInput and getOutput return the stored stacks directly, so changes made through them alter
     * this recipe.
     */
    public ItemStack getInput() {
        return input;
    }

    public ItemStack getOutput() {
        return output;
    }

    public int getTime() {
        return time;
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        NonNullList<Ingredient> ingredients = NonNullList.m_122779_();
        // The ingredient list is built from the input stack on each call and plays no part in
        // matching, which reads input directly.
        ingredients.add(Ingredient.m_43927_(input));
        return ingredients;
    }

    public static class Serializer implements RecipeSerializer<InfinityItemGeneratorRecipe> {
        public static final Serializer INSTANCE = new Serializer();

        public InfinityItemGeneratorRecipe m_6729_(ResourceLocation pRecipeId, JsonObject pSerializedRecipe) {
            ItemStack inputStack = ShapedRecipe.m_151274_(GsonHelper.m_13930_(pSerializedRecipe, "input"));
            ItemStack outputStack = ShapedRecipe.m_151274_(GsonHelper.m_13930_(pSerializedRecipe, "output"));
            // Time falls back to 64 when "time" is absent, while the Lite recipe falls back to
            // 200.
            int processingTime = GsonHelper.m_13824_(pSerializedRecipe, "time", 64);
            return new InfinityItemGeneratorRecipe(pRecipeId, inputStack, outputStack, processingTime);
        }

        @Nullable
        @Override
        public InfinityItemGeneratorRecipe m_8005_(ResourceLocation pRecipeId, FriendlyByteBuf pBuffer) {
            // Input is read before output because m_6178_ writes them in that order; swapping
            // either side would swap the two stacks.
            ItemStack inputStack = pBuffer.m_130267_();
            ItemStack outputStack = pBuffer.m_130267_();
            int processingTime = pBuffer.readInt();
            return new InfinityItemGeneratorRecipe(pRecipeId, inputStack, outputStack, processingTime);
        }

        public void m_6178_(FriendlyByteBuf pBuffer, InfinityItemGeneratorRecipe pRecipe) {
            pBuffer.m_130055_(pRecipe.input);
            pBuffer.m_130055_(pRecipe.output);
            pBuffer.writeInt(pRecipe.time);
        }
    }
}
