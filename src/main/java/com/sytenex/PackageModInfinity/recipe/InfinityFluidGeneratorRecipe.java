/*
 * Defines a recipe that turns one item ingredient into a Forge FluidStack over a time value. Its
 * Type and Serializer singletons are static fields rather than registry holders. m_5818_ tests
 * slot 0 against the ingredient but returns false whenever level.m_5776_() is true. Both item
 * results are ItemStack.f_41583_, so the produced fluid and duration are read through
 * getFluidOutput and getTime. JSON supplies itemInput, fluidOutput and an optional time, and the
 * network form carries the ingredient, fluid stack and time in that order.
 */
package com.sytenex.PackageModInfinity.recipe;

import com.google.gson.JsonObject;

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
import net.minecraft.world.level.Level;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;

public class InfinityFluidGeneratorRecipe implements Recipe<SimpleContainer> {

    private final ResourceLocation id;
    private final Ingredient itemInput;
    private final FluidStack fluidOutput;
    /**
     * Comes from the JSON "time" key with a fallback of 20, and is sent as a plain int.
     */
    private final int time;

    public InfinityFluidGeneratorRecipe(ResourceLocation id, Ingredient itemInput, FluidStack fluidOutput, int time) {
        this.id = id;
        this.itemInput = itemInput;
        this.fluidOutput = fluidOutput;
        this.time = time;
    }

    @Override
    public boolean m_5818_(SimpleContainer container, Level level) {
        // The level check runs first, so the slot is never tested when m_5776_ is true.
        if(level.m_5776_()) return false;
        return itemInput.test(container.m_8020_(0));
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        // Builds a new one-element list holding itemInput on every call.
        NonNullList<Ingredient> list = NonNullList.m_122779_();
        list.add(itemInput);
        return list;
    }

    @Override
    public ItemStack m_5874_(SimpleContainer container, RegistryAccess registryAccess) {
        // Both item results are ItemStack.f_41583_. The fluid output is only reachable through
        // getFluidOutput.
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
        // Returns the nested static singletons directly instead of looking them up in a registry.
        return InfinityFluidGeneratorRecipe.Serializer.INSTANCE;
    }

    @Override
    public RecipeType<?> m_6671_() {
        return InfinityFluidGeneratorRecipe.Type.INSTANCE;
    }

    public Ingredient getItemInput() {
        return itemInput;
    }

    public FluidStack getFluidOutput() {
        return fluidOutput;
    }

    public int getTime() {
        return time;
    }

    public static class Type implements RecipeType<InfinityFluidGeneratorRecipe> {
        public static final Type INSTANCE = new Type();
        public static final String ID = "infinity_fluid_generator";
    }

    public static class Serializer implements RecipeSerializer<InfinityFluidGeneratorRecipe> {
        public static final Serializer INSTANCE = new Serializer();

        @Override
        public InfinityFluidGeneratorRecipe m_6729_(ResourceLocation recipeId, JsonObject json) {
            // Example:
            // {"itemInput":{…},"fluidOutput":{"fluid":"minecraft:water","amount":1000},"time":40}
            // gives a 1000-unit water stack and time 40. Without "time" the value is 20.
            Ingredient itemInput = Ingredient.m_43917_(GsonHelper.m_13930_(json, "itemInput"));
            JsonObject fluidJson = GsonHelper.m_13930_(json, "fluidOutput");
            String fluidName = GsonHelper.m_13906_(fluidJson, "fluid");
            int amount = GsonHelper.m_13927_(fluidJson, "amount");
            // The fluid name is turned into a ResourceLocation and looked up in
            // ForgeRegistries.FLUIDS before the stack is built.
            FluidStack fluidOutput = new FluidStack(ForgeRegistries.FLUIDS.getValue(new ResourceLocation(fluidName)), amount);
            int time = GsonHelper.m_13824_(json, "time", 20);
            return new InfinityFluidGeneratorRecipe(recipeId, itemInput, fluidOutput, time);
        }

        @Nullable
        @Override
        public InfinityFluidGeneratorRecipe m_8005_(ResourceLocation recipeId, FriendlyByteBuf buffer) {
            // Reads in the order m_6178_ writes: ingredient, fluid stack, int time.
            Ingredient itemInput = Ingredient.m_43940_(buffer);
            FluidStack fluidOutput = buffer.readFluidStack();
            int time = buffer.readInt();
            return new InfinityFluidGeneratorRecipe(recipeId, itemInput, fluidOutput, time);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buffer, InfinityFluidGeneratorRecipe recipe) {
            recipe.itemInput.m_43923_(buffer);
            buffer.writeFluidStack(recipe.fluidOutput);
            buffer.writeInt(recipe.time);
        }
    }
}
