/*
 * Defines a recipe that pairs a slurry stack with an item input and yields an item output. The
 * nested Serializer builds it from JSON by looking the slurry up in Mekanism's slurry registry and
 * parsing both item objects with ShapedRecipe.m_151274_. It moves the same values through a
 * network buffer in a fixed order. Matching in m_5818_ checks only container slot 0 against
 * itemInput, while the slurry stack is held in slurryInput.
 */
package com.sytenex.PackageModInfinity.recipe;

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.sytenex.PackageModInfinity.registry.PackageModInfinityRecipeTypes;

import mekanism.api.MekanismAPI;
import mekanism.api.chemical.slurry.Slurry;
import mekanism.api.chemical.slurry.SlurryStack;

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

public class SlurrySingularityGeneratorRecipe implements Recipe<Container> {
    /**
     * The private constructor makes INSTANCE the only Type object this class creates.
     */
    public static class Type implements RecipeType<SlurrySingularityGeneratorRecipe> {
        private Type() {
        }

        public static final Type INSTANCE = new Type();
    }

    public static class Serializer implements RecipeSerializer<SlurrySingularityGeneratorRecipe> {
        @Override
        public SlurrySingularityGeneratorRecipe m_6729_(ResourceLocation pRecipeId, JsonObject pSerializedRecipe) {
            // The slurry entry is nested as {"slurry": {"slurry": id, "amount": n}}, so the outer
            // and inner members share a name.
            JsonObject slurryObj = GsonHelper.m_13930_(pSerializedRecipe, "slurry");
            ResourceLocation slurryId = new ResourceLocation(GsonHelper.m_13906_(slurryObj, "slurry"));
            long amount = GsonHelper.m_13921_(slurryObj, "amount");
            Slurry slurry = MekanismAPI.slurryRegistry().getValue(slurryId);
            // Both a missing registry entry and the registry's empty type are rejected, so a
            // recipe parsed from JSON never holds an empty slurry.
            if (slurry == null || slurry.isEmptyType()) {
                throw new JsonSyntaxException("不明な懸濁液 ID です: '" + slurryId + "'");
            }
            SlurryStack slurryInput = new SlurryStack(slurry, amount);

            JsonObject inputObj = GsonHelper.m_13930_(pSerializedRecipe, "input");
            ItemStack itemInput = ShapedRecipe.m_151274_(inputObj);

            JsonObject outputObj = GsonHelper.m_13930_(pSerializedRecipe, "output");
            ItemStack output = ShapedRecipe.m_151274_(outputObj);

            return new SlurrySingularityGeneratorRecipe(pRecipeId, slurryInput, itemInput, output);
        }

        @Override
        public @Nullable SlurrySingularityGeneratorRecipe m_8005_(ResourceLocation pRecipeId, FriendlyByteBuf pBuffer) {
            // Values are read as id, long amount, item input, output, which is the exact order
            // m_6178_ writes them.
            ResourceLocation slurryId = pBuffer.m_130281_();
            long amount = pBuffer.readLong();
            Slurry slurry = MekanismAPI.slurryRegistry().getValue(slurryId);
            SlurryStack slurryInput = new SlurryStack(slurry, amount);

            ItemStack itemInput = pBuffer.m_130267_();

            ItemStack output = pBuffer.m_130267_();

            return new SlurrySingularityGeneratorRecipe(pRecipeId, slurryInput, itemInput, output);
        }

        @Override
        public void m_6178_(FriendlyByteBuf pBuffer, SlurrySingularityGeneratorRecipe pRecipe) {
            // The slurry travels as its registry key plus its amount, so the reader rebuilds it by
            // looking that key up in its own slurry registry.
            ResourceLocation registryName = MekanismAPI.slurryRegistry().getKey(pRecipe.slurryInput.getType());
            pBuffer.m_130085_(registryName);
            pBuffer.writeLong(pRecipe.slurryInput.getAmount());
            pBuffer.m_130055_(pRecipe.itemInput);

            pBuffer.m_130055_(pRecipe.output);
        }
    }

    private final ResourceLocation id;
    private final SlurryStack slurryInput;
    private final ItemStack itemInput;
    private final ItemStack output;

    public SlurrySingularityGeneratorRecipe(ResourceLocation id, SlurryStack slurryInput, ItemStack itemInput, ItemStack output) {
        this.id = id;
        this.slurryInput = slurryInput;
        this.itemInput = itemInput;
        this.output = output;
    }

    @Override
    public boolean m_5818_(Container pContainer, Level pLevel) {

        // Returns false when the container reports m_7983_(), before slot 0 is read.
        if (pContainer.m_7983_()) {
            return false;
        }
        // Only slot 0 is compared. It must pass ItemStack.m_150942_ against itemInput, and its
        // m_41613_ must reach itemInput's. For example, with an input of 8, a slot holding 7 fails
        // and one holding 8 or more passes.
        ItemStack stack = pContainer.m_8020_(0);
        return ItemStack.m_150942_(itemInput, stack) && stack.m_41613_() >= itemInput.m_41613_();
    }

    @Override
    public ItemStack m_5874_(Container pContainer, RegistryAccess pRegistryAccess) {
        // The container and registry arguments are unused, and the result comes from output alone.
        return output.m_41777_();
    }

    @Override
    public boolean m_8004_(int pWidth, int pHeight) {
        // Any grid size is accepted.
        return true;
    }

    @Override
    public ItemStack m_8043_(RegistryAccess pRegistryAccess) {
        return output;
    }

    @Override
    public ResourceLocation m_6423_() {
        return id;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        // Fetched from PackageModInfinityRecipeTypes on each call, so it works only once that
        // registry object has been filled.
        return PackageModInfinityRecipeTypes.SLURRY_SINGULARITY_GENERATOR_SERIALIZER.get();
    }

    @Override
    public RecipeType<?> m_6671_() {
        return PackageModInfinityRecipeTypes.SLURRY_SINGULARITY_GENERATOR_TYPE.get();
    }

    /**
     * Apart from the serializer, this getter is the only member that reads slurryInput, and
     * m_5818_ does not use it.
     */
    public SlurryStack getSlurryInput() {
        return slurryInput;
    }

    public ItemStack getItemInput() {
        return itemInput;
    }
}
