/*
 * Defines a two-input recipe that is built either from JSON or from a network buffer and is kept
 * in four final fields. The nested Serializer reads "input1", "input2" and "output" through
 * parseItemStack, which refuses unregistered ids. It writes and reads the same three stacks in a
 * fixed order. At match time, m_5818_ compares container slots 0 and 1 with input1 and input2, and
 * the result methods use output alone.
 */
package com.sytenex.PackageModInfinity.recipe;

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.sytenex.PackageModInfinity.registry.PackageModInfinityRecipeTypes;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;

public class ItemSingularityGeneratorRecipe implements Recipe<Container> {

    /**
     * Type holds no behaviour of its own. Its ID string also forms the path of Serializer.ID.
     */
    public static class Type implements RecipeType<ItemSingularityGeneratorRecipe> {
        public static final Type INSTANCE = new Type();
        public static final String ID = "item_singularity_generator";
        

    }

    public static class Serializer implements RecipeSerializer<ItemSingularityGeneratorRecipe> {
        public static final Serializer INSTANCE = new Serializer();
        /**
         * Built from Type.ID, so changing that constant also changes this location.
         */
        public static final ResourceLocation ID =
            new ResourceLocation("package_mod_infinity", Type.ID);

        
        @Override
        public ItemSingularityGeneratorRecipe m_6729_(ResourceLocation pRecipeId, JsonObject pSerializedRecipe) {

            // All three members go through parseItemStack. An unregistered id in any one of them
            // throws JsonSyntaxException before a recipe is built.
            ItemStack input1 = parseItemStack(GsonHelper.m_13930_(pSerializedRecipe, "input1"));
            ItemStack input2 = parseItemStack(GsonHelper.m_13930_(pSerializedRecipe, "input2"));
            ItemStack output = parseItemStack(GsonHelper.m_13930_(pSerializedRecipe, "output"));

            return new ItemSingularityGeneratorRecipe(pRecipeId, input1, input2, output);
        }

        /**
         * Builds a stack from the registry id in "item" and an optional "count" that falls back to
         * 1. An id that is not registered (the registry's air) is refused.
         */
        private ItemStack parseItemStack(JsonObject json) {
            String itemId = GsonHelper.m_13906_(json, "item");
            int count = GsonHelper.m_13824_(json, "count", 1);
            ResourceLocation itemKey = new ResourceLocation(itemId);
            Item item = ForgeRegistries.ITEMS.getValue(itemKey);
            if (item == Items.f_41852_) {
                throw new JsonSyntaxException("不明なアイテム ID です: '" + itemKey + "'");
            }
            return new ItemStack(item, count);
        }

        @Override
        public @Nullable ItemSingularityGeneratorRecipe m_8005_(ResourceLocation pRecipeId, FriendlyByteBuf pBuffer) {

            // The read order must stay input1, input2, output to match m_6178_. Swapping any two
            // would load a stack into the wrong field.
            ItemStack input1 = pBuffer.m_130267_();
            ItemStack input2 = pBuffer.m_130267_();
            ItemStack output = pBuffer.m_130267_();

            return new ItemSingularityGeneratorRecipe(pRecipeId, input1, input2, output);
        }

        @Override
        public void m_6178_(FriendlyByteBuf pBuffer, ItemSingularityGeneratorRecipe pRecipe) {
            // Writes in the same order that m_8005_ reads back.
            pBuffer.m_130055_(pRecipe.input1);
            pBuffer.m_130055_(pRecipe.input2);
            pBuffer.m_130055_(pRecipe.output);
        }
    }

    private final ResourceLocation id;
    private final ItemStack input1;
    private final ItemStack input2;
    private final ItemStack output;

    public ItemSingularityGeneratorRecipe(ResourceLocation id, ItemStack input1, ItemStack input2, ItemStack output) {
        this.id = id;
        this.input1 = input1;
        this.input2 = input2;
        this.output = output;
    }

    /**
     * Slot 0 is tested only against input1 and slot 1 only against input2, so swapped inputs do
     * not match. Each slot needs the item check and an m_41613_ value at least the recipe's. For
     * example, with input1 at 4, a slot holding 3 fails while 4 or 64 passes.
     */
    @Override
    public boolean m_5818_(Container pContainer, Level pLevel) {
        // Returns false whenever the level reports m_5776_(), before either slot is read.
        if (pLevel.m_5776_()) {
            return false;
        }
        // スロット0
        ItemStack slot0 = pContainer.m_8020_(0);
        // スロット1
        ItemStack slot1 = pContainer.m_8020_(1);

        // チェック
        return slot0.m_150930_(input1.m_41720_()) && slot0.m_41613_() >= input1.m_41613_() &&
            slot1.m_150930_(input2.m_41720_()) && slot1.m_41613_() >= input2.m_41613_();
    }

    /**
     * The container and registry arguments are unused, and the result depends only on output.
     */
    @Override
    public ItemStack m_5874_(Container pContainer, RegistryAccess pRegistryAccess) {
        return output.m_41777_();
    }

    @Override
    public boolean m_8004_(int pWidth, int pHeight) {
        return true;
    }

    @Override
    public ItemStack m_8043_(RegistryAccess pRegistryAccess) {
        return output.m_41777_();
    }

    @Override
    public ResourceLocation m_6423_() {
        return id;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        // Fetched from PackageModInfinityRecipeTypes on each call, so it works only once that
        // registry object has been filled.
        return PackageModInfinityRecipeTypes.ITEM_SINGULARITY_GENERATOR_SERIALIZER.get();
    }

    @Override
    public RecipeType<?> m_6671_() {
        return PackageModInfinityRecipeTypes.ITEM_SINGULARITY_GENERATOR_TYPE.get();
    }

    public ItemStack getInput1() {
        return this.input1;
    }

    public ItemStack getInput2() {
        return this.input2;
    }

        /**
         * Lists input1 then input2, matching the slot order that m_5818_ checks.
         */
        public NonNullList<Ingredient> m_7527_() {
    NonNullList<Ingredient> ingredients = NonNullList.m_122779_();
    ingredients.add(Ingredient.m_43927_(input1));
    ingredients.add(Ingredient.m_43927_(input2));
    return ingredients;
   }
}
