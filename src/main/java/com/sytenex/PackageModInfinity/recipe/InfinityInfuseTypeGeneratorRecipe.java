/*
 * Describes a recipe whose single item ingredient, tested against slot 0 of a container, yields a
 * Mekanism InfusionStack instead of an item, together with an integer time. The nested Serializer
 * builds instances from recipe JSON and copies them over the network in a fixed field order. The
 * nested Type is a private-constructor singleton holding an ID string. Both item-returning methods
 * hand back ItemStack.f_41583_, so the infusion output and the time reach callers only through
 * getInfusionOutput and getTime.
 */
package com.sytenex.PackageModInfinity.recipe;

import com.google.gson.JsonObject;
import com.sytenex.PackageModInfinity.registry.PackageModInfinityRecipeTypes;

import mekanism.api.MekanismAPI;
import mekanism.api.chemical.infuse.InfuseType;
import mekanism.api.chemical.infuse.InfusionStack;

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

public class InfinityInfuseTypeGeneratorRecipe implements Recipe<Container> {

    private final ResourceLocation id;
    private final Ingredient itemInput;
    /**
     * Produced chemical amount; when read from JSON, the serializer rejects unregistered or empty
     * infuse types before this is ever set.
     */
    private final InfusionStack infusionOutput;
    /**
     * Read from the required JSON key "time" with no range check, so zero or negative values are
     * kept as given.
     */
    private final int time;

    public InfinityInfuseTypeGeneratorRecipe(ResourceLocation id, Ingredient itemInput, InfusionStack infusionOutput, int time) {
        this.id = id;
        this.itemInput = itemInput;
        this.infusionOutput = infusionOutput;
        this.time = time;
    }

    @Override
    public boolean m_5818_(Container container, Level level) {
        // Only slot 0 is consulted and the level is ignored, so a container holding the ingredient
        // in any other slot does not match.
        return itemInput.test(container.m_8020_(0));
    }

    @Override
    public ItemStack m_5874_(Container container, RegistryAccess registryAccess) {
        // No item is built from the recipe: the product is a chemical, so both item-result methods
        // return ItemStack.f_41583_ and the real output lives in infusionOutput.
        return ItemStack.f_41583_;
    }

    @Override
    public boolean m_8004_(int width, int height) {
        // Accepts every width and height, since matching depends on slot 0 alone.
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
        // Serializer and type both come from the registry holders in
        // PackageModInfinityRecipeTypes, not from the nested Serializer.INSTANCE or Type.INSTANCE.
        return PackageModInfinityRecipeTypes.INFINITY_INFUSE_TYPE_GENERATOR_SERIALIZER.get();
    }

    @Override
    public RecipeType<?> m_6671_() {
        return PackageModInfinityRecipeTypes.INFINITY_INFUSE_TYPE_GENERATOR_TYPE.get();
    }

    public InfusionStack getInfusionOutput() {
        return infusionOutput;
    }

    public int getTime() {
        return time;
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        // A new one-element list is built on each call, so adding to or clearing the returned list
        // leaves itemInput untouched.
        NonNullList<Ingredient> ingredients = NonNullList.m_122779_();
        ingredients.add(itemInput);
        return ingredients;
    }

    public static class Type implements RecipeType<InfinityInfuseTypeGeneratorRecipe> {
        private Type() {}
        public static final Type INSTANCE = new Type();
        public static final String ID = "infinity_infuse_type_generator";
    }

    public static class Serializer implements RecipeSerializer<InfinityInfuseTypeGeneratorRecipe> {
        public static final Serializer INSTANCE = new Serializer();

        @Override
        public InfinityInfuseTypeGeneratorRecipe m_6729_(ResourceLocation recipeId, JsonObject json) {
            // "itemInput" must be present as a JSON object; it is parsed as a full Ingredient, so
            // anything an Ingredient JSON allows can be used.
            Ingredient itemInput = Ingredient.m_43917_(GsonHelper.m_13930_(json, "itemInput"));

            // JSONからの InfusionStack 出力の読み込み
            JsonObject outputJson = GsonHelper.m_13930_(json, "infuseTypeOutput");
            String infuseTypeName = GsonHelper.m_13906_(outputJson, "infuse_type");
            // Amount is read as a long to match InfusionStack's amount, e.g. {"infuse_type":
            // "mekanism:redstone", "amount": 10} gives a stack of 10 of that type.
            long amount = GsonHelper.m_13921_(outputJson, "amount");

            // The name must parse as a resource location; the lookup can give null or the empty
            // type, and both are turned into an exception so no recipe is loaded with an empty
            // output.
            InfuseType infuseType = MekanismAPI.infuseTypeRegistry().getValue(new ResourceLocation(infuseTypeName));
            if (infuseType == null || infuseType.isEmptyType()) {
                throw new IllegalArgumentException("Unknown infuse type: " + infuseTypeName);
            }
            InfusionStack infusionOutput = new InfusionStack(infuseType, amount);

            // JSONからの処理時間の読み込み
            int time = GsonHelper.m_13927_(json, "time");

            return new InfinityInfuseTypeGeneratorRecipe(recipeId, itemInput, infusionOutput, time);
        }

        @Nullable
        @Override
        public InfinityInfuseTypeGeneratorRecipe m_8005_(ResourceLocation recipeId, FriendlyByteBuf buffer) {
            Ingredient itemInput = Ingredient.m_43940_(buffer);
            // Uses Mekanism's own packet format for the stack, mirroring writeToPacket on the
            // write side.
            InfusionStack infusionOutput = InfusionStack.readFromPacket(buffer);
            int time = buffer.readInt();
            return new InfinityInfuseTypeGeneratorRecipe(recipeId, itemInput, infusionOutput, time);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buffer, InfinityInfuseTypeGeneratorRecipe recipe) {
            // Write order is ingredient, infusion stack, time, and m_8005_ reads them in exactly
            // that order; changing one side without the other misaligns the buffer.
            recipe.itemInput.m_43923_(buffer);
            recipe.infusionOutput.writeToPacket(buffer);
            buffer.writeInt(recipe.time);
        }
    }
}
