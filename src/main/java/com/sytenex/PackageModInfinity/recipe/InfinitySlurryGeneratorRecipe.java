/*
 * Describes a recipe whose single item ingredient, tested against slot 0 of a container, yields a
 * Mekanism SlurryStack and an integer time instead of an item. The nested Serializer turns recipe
 * JSON into instances, looking the slurry up in Mekanism's registry, and writes and reads the same
 * fields over the network in one fixed order. The nested Type is a private-constructor singleton
 * carrying an ID string. Both item-result methods return ItemStack.f_41583_, so consumers read the
 * product through getSlurryOutput and the time through getTime.
 */
package com.sytenex.PackageModInfinity.recipe;

import com.google.gson.JsonObject;
import com.sytenex.PackageModInfinity.registry.PackageModInfinityRecipeTypes;

import mekanism.api.MekanismAPI;
import mekanism.api.chemical.slurry.Slurry;
import mekanism.api.chemical.slurry.SlurryStack;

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

public class InfinitySlurryGeneratorRecipe implements Recipe<Container> {

    private final ResourceLocation id;
    /**
     * Only tested against slot 0; extra slots in the container never affect the match.
     */
    private final Ingredient itemInput;
    /**
     * Built from a registered, non-empty slurry when read from JSON; from the network it is taken
     * as sent.
     */
    private final SlurryStack slurryOutput;
    /**
     * Required in JSON, with no default and no range check.
     */
    private final int time;

    public InfinitySlurryGeneratorRecipe(ResourceLocation id, Ingredient itemInput, SlurryStack slurryOutput, int time) {
        this.id = id;
        this.itemInput = itemInput;
        this.slurryOutput = slurryOutput;
        this.time = time;
    }

    @Override
    public boolean m_5818_(Container container, Level level) {
        // The level is ignored here, so this matches on either side, unlike the item generators,
        // which check m_5776_ first.
        return itemInput.test(container.m_8020_(0));
    }

    @Override
    public ItemStack m_5874_(Container container, RegistryAccess registryAccess) {
        // The product is a slurry, not an item, so both item-result methods return
        // ItemStack.f_41583_.
        return ItemStack.f_41583_;
    }

    @Override
    public boolean m_8004_(int width, int height) {
        // Every grid size is accepted because matching only reads slot 0.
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
        // Resolved through PackageModInfinityRecipeTypes, not the nested Serializer.INSTANCE or
        // Type.INSTANCE.
        return PackageModInfinityRecipeTypes.INFINITY_SLURRY_GENERATOR_SERIALIZER.get();
    }

    @Override
    public RecipeType<?> m_6671_() {
        return PackageModInfinityRecipeTypes.INFINITY_SLURRY_GENERATOR_TYPE.get();
    }

    public SlurryStack getSlurryOutput() {
        return slurryOutput;
    }

    public int getTime() {
        return time;
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        // A fresh list per call, so callers cannot change itemInput through it.
        NonNullList<Ingredient> ingredients = NonNullList.m_122779_();
        ingredients.add(itemInput);
        return ingredients;
    }

    /**
     * The private constructor leaves INSTANCE as the only Type, and ID holds its path string.
     */
    public static class Type implements RecipeType<InfinitySlurryGeneratorRecipe> {
        private Type() {}
        public static final Type INSTANCE = new Type();
        public static final String ID = "infinity_slurry_generator";
    }

    public static class Serializer implements RecipeSerializer<InfinitySlurryGeneratorRecipe> {
        public static final Serializer INSTANCE = new Serializer();

        @Override
        public InfinitySlurryGeneratorRecipe m_6729_(ResourceLocation recipeId, JsonObject json) {
            // "itemInput" must be a JSON object describing an Ingredient; the output sits under a
            // separate key.
            Ingredient itemInput = Ingredient.m_43917_(GsonHelper.m_13930_(json, "itemInput"));

            // JSONからの SlurryStack 出力の読み込み
            JsonObject outputJson = GsonHelper.m_13930_(json, "slurryOutput");
            String slurryName = GsonHelper.m_13906_(outputJson, "slurry");
            // Amount is a long, e.g. {"slurry": "<namespace>:<path>", "amount": 250} produces a
            // stack of 250.
            long amount = GsonHelper.m_13921_(outputJson, "amount");

            // The name must parse as a resource location; a null result or the empty slurry both
            // end loading with an IllegalArgumentException naming the slurry.
            Slurry slurry = MekanismAPI.slurryRegistry().getValue(new ResourceLocation(slurryName));
            if (slurry == null || slurry.isEmptyType()) {
                throw new IllegalArgumentException("Unknown slurry: " + slurryName);
            }
            SlurryStack slurryOutput = new SlurryStack(slurry, amount);

            // JSONからの処理時間の読み込み
            int time = GsonHelper.m_13927_(json, "time");

            return new InfinitySlurryGeneratorRecipe(recipeId, itemInput, slurryOutput, time);
        }

        @Nullable
        @Override
        public InfinitySlurryGeneratorRecipe m_8005_(ResourceLocation recipeId, FriendlyByteBuf buffer) {
            Ingredient itemInput = Ingredient.m_43940_(buffer);
            // Read with Mekanism's packet helper, the counterpart of writeToPacket below.
            SlurryStack slurryOutput = SlurryStack.readFromPacket(buffer);
            int time = buffer.readInt();
            return new InfinitySlurryGeneratorRecipe(recipeId, itemInput, slurryOutput, time);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buffer, InfinitySlurryGeneratorRecipe recipe) {
            // Order is ingredient, slurry stack, time, the same order m_8005_ reads; the two
            // methods must change together.
            recipe.itemInput.m_43923_(buffer);
            recipe.slurryOutput.writeToPacket(buffer);
            buffer.writeInt(recipe.time);
        }
    }
}
