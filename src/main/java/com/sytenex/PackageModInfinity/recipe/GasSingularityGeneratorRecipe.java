/*
 * Defines a recipe that combines a Mekanism gas stack and an exact item stack into an item output,
 * with a private-constructor Type singleton and a serializer. m_5818_ looks only at slot 0: the
 * stack there must pass ItemStack.m_150942_ against itemInput and hold at least itemInput's count.
 * The JSON reader resolves the gas through Mekanism's gas registry, rejects null or empty gases,
 * and builds both item stacks with ShapedRecipe's stack reader. On the network the gas travels as
 * its registry key plus a long amount, followed by the two item stacks.
 */
package com.sytenex.PackageModInfinity.recipe;

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.sytenex.PackageModInfinity.registry.PackageModInfinityRecipeTypes;

import mekanism.api.MekanismAPI;
import mekanism.api.chemical.gas.Gas;
import mekanism.api.chemical.gas.GasStack;

import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class GasSingularityGeneratorRecipe implements Recipe<Container> {
    private final ResourceLocation id;
    /**
     * The amount is a long and is sent with writeLong/readLong, not an int.
     */
    private final GasStack gasInput;
    /**
     * One exact stack rather than an Ingredient. Its count is the minimum that slot 0 must hold.
     */
    private final ItemStack itemInput;
    private final ItemStack output;

    public GasSingularityGeneratorRecipe(ResourceLocation id, GasStack gasInput, ItemStack itemInput, ItemStack output) {
        this.id = id;
        this.gasInput = gasInput;
        this.itemInput = itemInput;
        this.output = output;
    }

    @Override
    public boolean m_5818_(Container pContainer, Level pLevel) {
        if (pContainer.m_7983_()) return false;
        // Example: if itemInput holds 4 items and slot 0 holds 6 of an item that passes m_150942_,
        // the result is true. With 3 in the slot it is false.
        ItemStack stack = pContainer.m_8020_(0);
        return ItemStack.m_150942_(itemInput, stack) && stack.m_41613_() >= itemInput.m_41613_();
    }

    @Override
    public ItemStack m_5874_(Container pContainer, RegistryAccess pRegistryAccess) {
        // Returns output.m_41777_() rather than the stored stack that m_8043_ returns.
        return output.m_41777_();
    }

    @Override
    public boolean m_8004_(int pWidth, int pHeight) {
        return true;
    }

    public ItemStack m_8043_(RegistryAccess pRegistryAccess) {
        return output;
    }

    @Override
    public ResourceLocation m_6423_() {
        return id;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        // Resolved through registry holders, so these need PackageModInfinityRecipeTypes entries
        // to be registered before they are called.
        return PackageModInfinityRecipeTypes.GAS_SINGULARITY_GENERATOR_SERIALIZER.get();
    }

    @Override
    public RecipeType<?> m_6671_() {
        return PackageModInfinityRecipeTypes.GAS_SINGULARITY_GENERATOR_TYPE.get();
    }

    public GasStack getGasInput() {
        return gasInput;
    }

    public ItemStack getItemInput() {
        return itemInput;
    }

    /**
     * The private constructor makes INSTANCE the only Type object. m_6671_ still returns the
     * registered holder's value.
     */
    public static class Type implements RecipeType<GasSingularityGeneratorRecipe> {

        private Type() {
        }

        public static final Type INSTANCE = new Type();

    }

    public static class Serializer implements RecipeSerializer<GasSingularityGeneratorRecipe> {

        @Override
        public GasSingularityGeneratorRecipe m_6729_(ResourceLocation pRecipeId, JsonObject pSerializedRecipe) {
            // Example: {"gas":{"gas":"example:gas","amount":1000},"input":{…},"output":{…}}. The
            // gas object needs both "gas" and "amount".
            JsonObject gasObj = GsonHelper.m_13930_(pSerializedRecipe, "gas");
            ResourceLocation gasId = new ResourceLocation(GsonHelper.m_13906_(gasObj, "gas"));
            long gasAmount = GsonHelper.m_13921_(gasObj, "amount");
            Gas gas = MekanismAPI.gasRegistry().getValue(gasId);
            // Both a missing registry entry and an empty gas type throw, so a recipe parsed from
            // JSON always carries a non-empty gas.
            if (gas == null || gas.isEmptyType()) {
                throw new JsonSyntaxException("不明なガス ID です: '" + gasId + "'");
            }
            GasStack gasInput = new GasStack(gas, gasAmount);
            JsonObject inputObj = GsonHelper.m_13930_(pSerializedRecipe, "input");
            // Input and output both go through ShapedRecipe's static stack reader, so the two
            // objects share one format.
            ItemStack itemInput = ShapedRecipe.m_151274_(inputObj);
            JsonObject outputObj = GsonHelper.m_13930_(pSerializedRecipe, "output");
            ItemStack output = ShapedRecipe.m_151274_(outputObj);
            return new GasSingularityGeneratorRecipe(pRecipeId, gasInput, itemInput, output);
        }

        @Nullable
        @Override
        public GasSingularityGeneratorRecipe m_8005_(ResourceLocation pRecipeId, FriendlyByteBuf pBuffer) {
            // Field order mirrors m_6178_: gas key, long amount, item input, output.
            ResourceLocation gasId = pBuffer.m_130281_();
            long gasAmount = pBuffer.readLong();
            Gas gas = MekanismAPI.gasRegistry().getValue(gasId);
            GasStack gasInput = new GasStack(gas, gasAmount);
            ItemStack itemInput = pBuffer.m_130267_();
            ItemStack output = pBuffer.m_130267_();
            return new GasSingularityGeneratorRecipe(pRecipeId, gasInput, itemInput, output);
        }

        @Override
        public void m_6178_(FriendlyByteBuf pBuffer, GasSingularityGeneratorRecipe pRecipe) {
            // The gas is sent as its registry key, and the reader looks it up again by that id.
            ResourceLocation gasRegistryName = MekanismAPI.gasRegistry().getKey(pRecipe.gasInput.getType());
            pBuffer.m_130085_(gasRegistryName);
            pBuffer.writeLong(pRecipe.gasInput.getAmount());
            pBuffer.m_130055_(pRecipe.itemInput);
            pBuffer.m_130055_(pRecipe.output);
        }
    }


}
