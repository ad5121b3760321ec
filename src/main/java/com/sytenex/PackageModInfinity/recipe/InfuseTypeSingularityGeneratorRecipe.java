/*
 * Describes a recipe that pairs an InfusionStack requirement with an exact ItemStack requirement
 * and yields a fixed ItemStack output, with no time field. Matching looks only at slot 0 and the
 * item requirement; the infusion requirement is left to whatever reads getInfusionInput. The
 * Serializer reads JSON in which the infusion sits in a nested object. Over the network it writes
 * the infuse type as its registry key followed by the amount, then the input and output stacks,
 * and the reader takes them back in that order.
 */
package com.sytenex.PackageModInfinity.recipe;

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.sytenex.PackageModInfinity.registry.PackageModInfinityRecipeTypes;

import mekanism.api.MekanismAPI;
import mekanism.api.chemical.infuse.InfuseType;
import mekanism.api.chemical.infuse.InfusionStack;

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

public class InfuseTypeSingularityGeneratorRecipe implements Recipe<Container>{

    private final ResourceLocation id;
    /**
     * Not checked by m_5818_; only reachable through getInfusionInput.
     */
    private final InfusionStack infusionInput;
    /**
     * Its count acts as the minimum quantity slot 0 must hold.
     */
    private final ItemStack itemInput;
    /**
     * Template stack: m_5874_ returns output.m_41777_(), while m_8043_ returns this field itself.
     */
    private final ItemStack output;

    public InfuseTypeSingularityGeneratorRecipe(ResourceLocation id, InfusionStack infusionInput, ItemStack itemInput, ItemStack output) {
        this.id = id;
        this.infusionInput = infusionInput;
        this.itemInput = itemInput;
        this.output = output;
    }

    @Override
    public boolean m_5818_(Container pContainer, Level pLevel) {
        // A container for which m_7983_ is true is rejected before slot 0 is read.
        if (pContainer.m_7983_()) return false;
        ItemStack stack = pContainer.m_8020_(0); // 単一入力なら slot 0

        // Two conditions: ItemStack.m_150942_ between the recipe stack and the slot stack, then a
        // count of at least the recipe's, e.g. with itemInput of 16 a slot holding 20 passes and
        // 15 fails.
        return ItemStack.m_150942_(this.itemInput, stack)
                && stack.m_41613_() >= this.itemInput.m_41613_();
    }

    @Override
    public ItemStack m_5874_(Container pContainer, RegistryAccess pRegistryAccess) {
        return this.output.m_41777_();
    }

    @Override
    public boolean m_8004_(int pWidth, int pHeight) {
        // Grid size never matters, since only slot 0 is checked.
        return true;
    }

    @Override
    public ItemStack m_8043_(RegistryAccess pRegistryAccess) {
        return this.output;
    }

    @Override
    public ResourceLocation m_6423_() {
        return id;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return PackageModInfinityRecipeTypes.INFUSE_TYPE_SINGULARITY_GENERATOR_SERIALIZER.get();
    }

    @Override
    public RecipeType<?> m_6671_() {
        return PackageModInfinityRecipeTypes.INFUSE_TYPE_SINGULARITY_GENERATOR_TYPE.get();
    }

    // 外部から参照用の getter
    public InfusionStack getInfusionInput() {
        return infusionInput;
    }

    public ItemStack getItemInput() {
        return itemInput;
    }

    /**
     * The private constructor leaves INSTANCE as the only Type; unlike the generator recipes' Type
     * classes, it has no ID string.
     */
    public static class Type implements RecipeType<InfuseTypeSingularityGeneratorRecipe> {
        private Type() {}
        public static final Type INSTANCE = new Type();
    }

    /**
     * Unlike the other serializers in this package, this one declares no INSTANCE field.
     */
    public static class Serializer implements RecipeSerializer<InfuseTypeSingularityGeneratorRecipe> {
        @Override
        public InfuseTypeSingularityGeneratorRecipe m_6729_(ResourceLocation pRecipeId, JsonObject pSerializedRecipe) {
            // 1. "infuse_type" を読み取る（JSON形式：{"amount": 1000, "infuse_type": "mekanism:redstone"}）
            JsonObject infusionObj = GsonHelper.m_13930_(pSerializedRecipe, "infuse_type");
            // The outer key "infuse_type" holds an object whose own "infuse_type" string names the
            // type, so the same key appears at two levels.
            ResourceLocation infusionId = new ResourceLocation(GsonHelper.m_13906_(infusionObj, "infuse_type"));
            // Read as a long from the same nested object, alongside the type name.
            long amount = GsonHelper.m_13921_(infusionObj, "amount");

            InfuseType infuseType = MekanismAPI.infuseTypeRegistry().getValue(infusionId);
            // A null lookup or the empty type stops loading with a JsonSyntaxException that quotes
            // the requested ID.
            if (infuseType == null || infuseType.isEmptyType()) {
                throw new JsonSyntaxException("不明な吹込タイプ ID です: '" + infusionId + "'");
            }

            InfusionStack infusionInput = new InfusionStack(infuseType, amount);

            // 2. "input" を ItemStack として読み込む
            JsonObject inputObj = GsonHelper.m_13930_(pSerializedRecipe, "input");
            // Parsed as a full item stack, so the count given in JSON becomes the minimum checked
            // when matching.
            ItemStack itemInput = ShapedRecipe.m_151274_(inputObj);

            // 3. "output" を ItemStack として読み込む
            JsonObject outputObj = GsonHelper.m_13930_(pSerializedRecipe, "output");
            ItemStack output = ShapedRecipe.m_151274_(outputObj);

            return new InfuseTypeSingularityGeneratorRecipe(pRecipeId, infusionInput, itemInput, output);
        }

        @Nullable
        @Override
        public InfuseTypeSingularityGeneratorRecipe m_8005_(ResourceLocation pRecipeId, FriendlyByteBuf pBuffer) {
            // Reads in the order m_6178_ writes: type key, long amount, input stack, output stack.
            ResourceLocation infusionId = pBuffer.m_130281_();
            long amount = pBuffer.readLong();
            // The key is looked up again in the registry to rebuild the stack, with no empty-type
            // check on this path.
            InfuseType infuseType = MekanismAPI.infuseTypeRegistry().getValue(infusionId);
            InfusionStack infusionInput = new InfusionStack(infuseType, amount);

            ItemStack itemInput = pBuffer.m_130267_();
            ItemStack output = pBuffer.m_130267_();

            return new InfuseTypeSingularityGeneratorRecipe(pRecipeId, infusionInput, itemInput, output);
        }

        @Override
        public void m_6178_(FriendlyByteBuf pBuffer, InfuseTypeSingularityGeneratorRecipe pRecipe) {
            // The type travels as its registry key and the amount as a separate long, instead of
            // through a Mekanism packet helper as in the generator recipes.
            ResourceLocation registryName = MekanismAPI.infuseTypeRegistry().getKey(pRecipe.infusionInput.getType());
            pBuffer.m_130085_(registryName);
            pBuffer.writeLong(pRecipe.infusionInput.getAmount());
            pBuffer.m_130055_(pRecipe.itemInput);
            pBuffer.m_130055_(pRecipe.output);
        }
    }
}
