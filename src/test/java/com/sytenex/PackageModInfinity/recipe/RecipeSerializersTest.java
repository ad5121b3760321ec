/*
 * For each recipe text, finds the serializer by the "type" field and parses the recipe. It checks
 * which serializer and recipe type the recipe reports, then writes it to a network buffer and
 * reads it back. The reader must consume every byte, and writing the received recipe again must
 * give the same bytes. The other two tests change a text by plain string replacement and expect a
 * JsonSyntaxException. Texts use single quotes, which are swapped for double quotes before
 * parsing.
 */
package com.sytenex.PackageModInfinity.recipe;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.sytenex.PackageModInfinity.registry.PackageModInfinityRecipeTypes;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.GameData;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Each recipe type read from JSON through its registered serializer, then sent over the network
 * and read back.
 */
class RecipeSerializersTest {
    /**
     * Index matters: the failure tests use entry 0 (item singularity), 1 (fluid), 2 (gas), 5
     * (infinity item generator) and 8 (gas generator).
     */
    private static final String[] RECIPES = {
        "{'type':'package_mod_infinity:item_singularity_generator','input1':{'item':'minecraft:cobblestone','count':64},'input2':{'item':'minecraft:diamond'},'output':{'item':'minecraft:stone','count':2}}",
        "{'type':'package_mod_infinity:fluid_singularity_generator','fluid':{'fluid':'minecraft:water','amount':100000},'input':{'item':'minecraft:diamond','count':3},'output':{'item':'minecraft:stone'}}",
        "{'type':'package_mod_infinity:gas_singularity_generator','gas':{'gas':'mekanism:hydrogen','amount':100000},'input':{'item':'minecraft:diamond'},'output':{'item':'minecraft:stone'}}",
        "{'type':'package_mod_infinity:infuse_type_singularity_generator','infuse_type':{'infuse_type':'mekanism:redstone','amount':5000},'input':{'item':'minecraft:diamond','count':2},'output':{'item':'minecraft:stone'}}",
        "{'type':'package_mod_infinity:slurry_singularity_generator','slurry':{'slurry':'mekanism:clean_iron','amount':7000},'input':{'item':'minecraft:diamond'},'output':{'item':'minecraft:stone'}}",
        "{'type':'package_mod_infinity:infinity_item_generator','input':{'item':'minecraft:diamond'},'output':{'item':'minecraft:cobblestone','count':64},'time':30}",
        "{'type':'package_mod_infinity:infinity_item_generator_lite','input':{'item':'minecraft:diamond'},'output':{'item':'minecraft:cobblestone','count':16}}",
        "{'type':'package_mod_infinity:infinity_fluid_generator','itemInput':{'item':'minecraft:diamond'},'fluidOutput':{'fluid':'minecraft:water','amount':1000}}",
        "{'type':'package_mod_infinity:infinity_gas_generator','itemInput':{'item':'minecraft:diamond'},'gasOutput':{'gas':'mekanism:hydrogen','amount':1000},'time':20}",
        "{'type':'package_mod_infinity:infinity_infuse_type_generator','itemInput':{'item':'minecraft:diamond'},'infuseTypeOutput':{'infuse_type':'mekanism:redstone','amount':1000},'time':20}",
        "{'type':'package_mod_infinity:infinity_slurry_generator','itemInput':{'item':'minecraft:diamond'},'slurryOutput':{'slurry':'mekanism:clean_iron','amount':1000},'time':20}",
    };

    @BeforeAll
    static void register() {
        // The recipe types go onto the mod bus first, then the registration events are fired, so
        // the registry lookups below can find them.
        PackageModInfinityRecipeTypes.register(FMLJavaModLoadingContext.get().getModEventBus());
        GameData.postRegisterEvents();
    }

    private static JsonObject json(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }

    @SuppressWarnings("unchecked")
    private static RecipeSerializer<Recipe<?>> serializer(JsonObject json) {
        // The serializer's registry id is the JSON "type" string itself.
        return (RecipeSerializer<Recipe<?>>) ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(json.get("type").getAsString()));
    }

    private static byte[] bytes(RecipeSerializer<Recipe<?>> serializer, Recipe<?> recipe) {
        // A growable unpooled heap buffer collects the written bytes, which are then copied out.
        ByteBuf raw = Unpooled.buffer();
        serializer.m_6178_(new FriendlyByteBuf(raw), recipe);
        byte[] out = new byte[raw.readableBytes()];
        raw.readBytes(out);
        return out;
    }

    @Test
    void everyTypeReadsFromJsonAndRoundTripsOverTheNetwork() {
        assertEquals(11, RECIPES.length);
        for (String text : RECIPES) {
            JsonObject json = json(text.replace('\'', '"'));
            ResourceLocation id = new ResourceLocation("package_mod_infinity", "test");
            RecipeSerializer<Recipe<?>> serializer = serializer(json);
            // Every recipe is parsed under the same fixed id.
            Recipe<?> recipe = serializer.m_6729_(id, json);
            assertSame(serializer, recipe.m_7707_(), text);
            assertSame(ForgeRegistries.RECIPE_TYPES.getValue(new ResourceLocation(json.get("type").getAsString())), recipe.m_6671_(), text);

            byte[] sent = bytes(serializer, recipe);
            ByteBuf raw = Unpooled.wrappedBuffer(sent);
            Recipe<?> received = serializer.m_8005_(id, new FriendlyByteBuf(raw));
            // The reader must consume every byte the writer produced.
            assertEquals(0, raw.readableBytes(), text);
            // The id given to the reader is the id the received recipe reports.
            assertEquals(id, received.m_6423_());
            // Result stacks are compared by toString, with null passed as the result method's
            // argument.
            assertEquals(recipe.m_8043_(null).toString(), received.m_8043_(null).toString(), text);
            // Writing the received recipe must give identical bytes, so no field is lost in the
            // round trip.
            assertArrayEquals(sent, bytes(serializer, received), text);
        }
    }

    @Test
    void aRecipeWithARequiredKeyMissingIsRefused() {
        // Each row holds a text, a substring and its replacement. They drop input2, rename amount
        // to amounts, drop the gas generator's time, and rename output to result.
        for (String[] broken : new String[][] {
                {RECIPES[0], "'input2':{'item':'minecraft:diamond'},", ""},
                {RECIPES[1], "'amount':100000", "'amounts':100000"},
                {RECIPES[8], ",'time':20", ""},
                {RECIPES[5], "'output'", "'result'"}}) {
            JsonObject json = json(broken[0].replace(broken[1], broken[2]).replace('\'', '"'));
            // The failure message is the substring that was replaced.
            assertThrows(JsonSyntaxException.class, () -> serializer(json).m_6729_(new ResourceLocation("package_mod_infinity", "broken"), json), broken[1]);
        }
    }

    @Test
    void anUnknownItemInAnIngredientOrStackIsRefused() {
        // The replacement changes the gas recipe's output, the item singularity recipe's input1
        // and the fluid recipe's output; each id occurs only once in its text.
        for (String[] unknown : new String[][] {
                {RECIPES[2], "minecraft:stone"},
                {RECIPES[0], "minecraft:cobblestone"},
                {RECIPES[1], "minecraft:stone"}}) {
            JsonObject json = json(unknown[0].replace(unknown[1], "minecraft:no_such_item").replace('\'', '"'));
            assertThrows(JsonSyntaxException.class, () -> serializer(json).m_6729_(new ResourceLocation("package_mod_infinity", "unknown"), json), unknown[0]);
        }
    }
}
