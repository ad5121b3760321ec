/*
 * Defines a recipe that turns one item ingredient into a Mekanism GasStack over a time value.
 * m_7707_ and m_6671_ return the nested singletons directly. m_5818_ tests only slot 0 against the
 * ingredient and ignores the level. Both item results are ItemStack.f_41583_, so the output comes
 * from getGasOutput and getTime. The JSON reader requires itemInput, gasOutput and time and
 * rejects a gas that resolves to null or empty. The network form puts GasStack's own packet
 * encoding between the ingredient and the int time.
 */
package com.sytenex.PackageModInfinity.recipe;

import com.google.gson.JsonObject;

import mekanism.api.MekanismAPI;
import mekanism.api.chemical.gas.Gas;
import mekanism.api.chemical.gas.GasStack;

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
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class InfinityGasGeneratorRecipe implements Recipe<Container> {

    private final ResourceLocation id;
    private final Ingredient itemInput;
    /**
     * The JSON amount is read as an int and passed into the GasStack constructor.
     */
    private final GasStack gasOutput;
    /**
     * Required in JSON, unlike InfinityFluidGeneratorRecipe, where a missing time falls back to
     * 20.
     */
    private final int time;

    public InfinityGasGeneratorRecipe(ResourceLocation id, Ingredient itemInput, GasStack gasOutput, int time) {
        this.id = id;
        this.itemInput = itemInput;
        this.gasOutput = gasOutput;
        this.time = time;
    }

    @Override
    public boolean m_5818_(Container container, Level level) {
        // Only slot 0 is tested, and the level argument is never read.
        return itemInput.test(container.m_8020_(0));
    }

    @Override
    public ItemStack m_5874_(Container container, RegistryAccess registryAccess) {
        // Both item results are ItemStack.f_41583_, so the gas produced is only available through
        // getGasOutput.
        return ItemStack.f_41583_;
    }

    @Override
    public boolean m_8004_(int width, int height) {
        return true;
    }

    @Override
    public ItemStack m_8043_(RegistryAccess registryAccess) {
        return ItemStack.f_41583_;
    }

    @Override
    public ResourceLocation m_6423_() {
        return id;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return Serializer.INSTANCE;
    }

    @Override
    public RecipeType<?> m_6671_() {
        return Type.INSTANCE;
    }

    public GasStack getGasOutput() {
        return gasOutput;
    }

    public int getTime() {
        return time;
    }

    /**
     * The ingredients of this recipe: only the item input.
     */
    @Override
    public NonNullList<Ingredient> m_7527_() {
        NonNullList<Ingredient> ingredients = NonNullList.m_122779_();
        ingredients.add(itemInput);
        return ingredients;
    }

    public static class Type implements RecipeType<InfinityGasGeneratorRecipe> {
        /**
         * The private constructor leaves INSTANCE as the single Type object that m_6671_ returns.
         */
        private Type() {
        }

        public static final Type INSTANCE = new Type();
        public static final String ID = "infinity_gas_generator";
    }

    public static class Serializer implements RecipeSerializer<InfinityGasGeneratorRecipe> {
        public static final Serializer INSTANCE = new Serializer();

        @Override
        public InfinityGasGeneratorRecipe m_6729_(ResourceLocation recipeId, JsonObject json) {
            // Example: {"itemInput":{…},"gasOutput":{"gas":"example:gas","amount":500},"time":100}
            // yields a 500-unit gas stack and time 100. Omitting any of these keys fails.
            Ingredient itemInput = Ingredient.m_43917_(GsonHelper.m_13930_(json, "itemInput"));
            JsonObject gasOutputJson = GsonHelper.m_13930_(json, "gasOutput");
            String gasName = GsonHelper.m_13906_(gasOutputJson, "gas");
            int amount = GsonHelper.m_13927_(gasOutputJson, "amount");
            Gas gas = MekanismAPI.gasRegistry().getValue(new ResourceLocation(gasName));
            // Throws IllegalArgumentException with the raw gas name, not the JsonSyntaxException
            // used by the singularity serializers.
            if (gas == null || gas.isEmptyType()) {
                throw new IllegalArgumentException("Unknown gas: " + gasName);
            }
            GasStack gasOutput = new GasStack(gas, amount);
            int time = GsonHelper.m_13927_(json, "time");
            return new InfinityGasGeneratorRecipe(recipeId, itemInput, gasOutput, time);
        }

        @Nullable
        @Override
        public InfinityGasGeneratorRecipe m_8005_(ResourceLocation recipeId, FriendlyByteBuf buffer) {
            Ingredient itemInput = Ingredient.m_43940_(buffer);
            // Reads in the same order m_6178_ writes: ingredient, gas stack, int time.
            GasStack gasOutput = GasStack.readFromPacket(buffer);
            int time = buffer.readInt();
            return new InfinityGasGeneratorRecipe(recipeId, itemInput, gasOutput, time);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buffer, InfinityGasGeneratorRecipe recipe) {
            recipe.itemInput.m_43923_(buffer);
            // GasStack encodes its own type and amount, so readFromPacket must stay at this same
            // position in the reader.
            recipe.gasOutput.writeToPacket(buffer);
            buffer.writeInt(recipe.time);
        }
    }
}
