/*
 * Defines a recipe that links a fluid (a registry id plus an amount), an item ingredient with a
 * required count, and an item output, together with its type marker and its serializer. The JSON
 * reader checks the output item id before building the stack. The fluid id is kept unresolved and
 * is only looked up when getFluid is called. The network reader and writer share one field order:
 * fluid id, fluid amount, ingredient, input count, output stack.
 */
package com.sytenex.PackageModInfinity.recipe;

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.sytenex.PackageModInfinity.registry.PackageModInfinityRecipeTypes;

import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;

public class FluidSingularityGeneratorRecipe implements Recipe<Container> {

    private final ResourceLocation id;
    /**
     * Stored as a registry id. getFluid resolves it against ForgeRegistries.FLUIDS on every call
     * instead of caching a Fluid.
     */
    private final ResourceLocation fluidId;
    private final int fluidAmount;
    private final Ingredient inputIngredient;
    /**
     * Number of input items a single run needs. JSON reads it from the input object's "count",
     * falling back to 1.
     */
    private final int inputCount;
    private final ItemStack output;

    public FluidSingularityGeneratorRecipe(ResourceLocation id, ResourceLocation fluidId, int fluidAmount,
                                           Ingredient inputIngredient, int inputCount, ItemStack output) {
        this.id = id;
        this.fluidId = fluidId;
        this.fluidAmount = fluidAmount;
        this.inputIngredient = inputIngredient;
        this.inputCount = inputCount;
        this.output = output;
    }

    public ResourceLocation getFluidId() {
        return fluidId;
    }

    public Fluid getFluid() {
        return ForgeRegistries.FLUIDS.getValue(fluidId);
    }

    public int getFluidAmount() {
        return fluidAmount;
    }

    public Ingredient getInputIngredient() {
        return inputIngredient;
    }

    public int getInputCount() {
        return inputCount;
    }

    /**
     * Accepts any container and level without reading a slot, so neither fluidAmount nor
     * inputCount is checked here.
     */
    @Override
    public boolean m_5818_(Container pContainer, Level pLevel) {
        // 这里简化处理，直接返回 true
        return true;
    }

    @Override
    public ItemStack m_5874_(Container pContainer, RegistryAccess pRegistryAccess) {
        // Returns output.m_41777_() instead of the stored stack. m_8043_ and getResultItem hand
        // back the stored output field itself.
        return output.m_41777_();
    }

    @Override
    public boolean m_8004_(int pWidth, int pHeight) {
        return true;
    }

    public ItemStack m_8043_(RegistryAccess pRegistryAccess) {
        return output;
    }

    /**
     * Returns the same stored stack as m_8043_, but without needing a RegistryAccess.
     */
    public ItemStack getResultItem() {
        return output;
    }

    @Override
    public ResourceLocation m_6423_() {
        return id;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        // Both this and m_6671_ call .get() on holders in PackageModInfinityRecipeTypes, so they
        // need those entries to be registered first. The static Type.INSTANCE below is not what
        // m_6671_ returns.
        return PackageModInfinityRecipeTypes.FLUID_SINGULARITY_GENERATOR_SERIALIZER.get();
    }

    @Override
    public RecipeType<?> m_6671_() {
        return PackageModInfinityRecipeTypes.FLUID_SINGULARITY_GENERATOR_TYPE.get();
    }

    // 配方类型定义
    public static class Type implements RecipeType<FluidSingularityGeneratorRecipe> {
        /**
         * A standalone instance and id string. Recipe lookups by type go through the registered
         * holder, not this object.
         */
        public static final Type INSTANCE = new Type();
        public static final String ID = "fluid_singularity_generator";
    }

    // 配方序列化器
    public static class Serializer implements RecipeSerializer<FluidSingularityGeneratorRecipe> {
        @Override
        public FluidSingularityGeneratorRecipe m_6729_(ResourceLocation pRecipeId, JsonObject json) {
            // Example input:
            // {"fluid":{"fluid":"minecraft:water","amount":1000},"input":{…,"count":4},"output":{"item":"minecraft:diamond","count":2}}.
            // This gives fluidAmount 1000, inputCount 4 and an output of 2 diamonds. The fluid id
            // and amount are required, and both counts fall back to 1.
            JsonObject fluidJson = GsonHelper.m_13930_(json, "fluid");
            ResourceLocation fluidId = new ResourceLocation(GsonHelper.m_13906_(fluidJson, "fluid"));
            int fluidAmount = GsonHelper.m_13927_(fluidJson, "amount");

            JsonObject inputJson = GsonHelper.m_13930_(json, "input");
            // The whole input object, including its "count" key, goes to the ingredient parser.
            // Count is then read from that same object.
            Ingredient inputIngredient = Ingredient.m_43917_(inputJson);
            int inputCount = GsonHelper.m_13824_(inputJson, "count", 1);

            JsonObject outputJson = GsonHelper.m_13930_(json, "output");
            ResourceLocation outputItemId = new ResourceLocation(GsonHelper.m_13906_(outputJson, "item"));
            int outputCount = GsonHelper.m_13824_(outputJson, "count", 1);
            // The output item is compared with Items.f_41852_ before the stack is built. A match
            // throws JsonSyntaxException naming the id, which stops parsing of this recipe.
            if (ForgeRegistries.ITEMS.getValue(outputItemId) == Items.f_41852_) {
                throw new JsonSyntaxException("不明なアイテム ID です: '" + outputItemId + "'");
            }
            ItemStack output = new ItemStack(ForgeRegistries.ITEMS.getValue(outputItemId), outputCount);

            return new FluidSingularityGeneratorRecipe(pRecipeId, fluidId, fluidAmount, inputIngredient, inputCount, output);
        }

        @Nullable
        @Override
        public FluidSingularityGeneratorRecipe m_8005_(ResourceLocation pRecipeId, FriendlyByteBuf pBuffer) {
            // Reads fields in exactly the order m_6178_ writes them. Changing one side without the
            // other shifts every later field.
            ResourceLocation fluidId = pBuffer.m_130281_();
            int fluidAmount = pBuffer.m_130242_();
            Ingredient inputIngredient = Ingredient.m_43940_(pBuffer);
            int inputCount = pBuffer.m_130242_();
            ItemStack output = pBuffer.m_130267_();
            return new FluidSingularityGeneratorRecipe(pRecipeId, fluidId, fluidAmount, inputIngredient, inputCount, output);
        }

        @Override
        public void m_6178_(FriendlyByteBuf pBuffer, FluidSingularityGeneratorRecipe pRecipe) {
            // Write order: fluid id, fluid amount, ingredient, input count, output stack.
            // fluidAmount and inputCount use the same write call.
            pBuffer.m_130085_(pRecipe.fluidId);
            pBuffer.m_130130_(pRecipe.fluidAmount);
            pRecipe.inputIngredient.m_43923_(pBuffer);
            pBuffer.m_130130_(pRecipe.inputCount);
            pBuffer.m_130055_(pRecipe.output);
        }
    }
}
