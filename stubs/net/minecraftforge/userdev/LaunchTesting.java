// Stand-in for the host: Forge's dev launcher, loading the mod as Forge, Mekanism and JEI would.
package net.minecraftforge.userdev;

import com.google.gson.JsonParser;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import mekanism.client.jei.MekanismJEI;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.library.gui.builder.RecipeLayoutBuilder;
import mezz.jei.library.ingredients.IngredientManager;
import mezz.jei.library.load.registration.GuiHandlerRegistration;
import mezz.jei.library.load.registration.RecipeCatalystRegistration;
import mezz.jei.library.load.registration.RecipeCategoryRegistration;
import mezz.jei.library.load.registration.RecipeRegistration;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.GameData;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegistryManager;

public class LaunchTesting {
    private static String modId;
    private static ServerLevel level;
    private static IngredientManager jeiIngredients;
    private static RecipeCategoryRegistration jeiCategories;
    private static RecipeRegistration jeiRecipes;
    private static RecipeCatalystRegistration jeiCatalysts;
    private static GuiHandlerRegistration jeiGuiHandlers;

    /** Prints the summary: counts per registry, the tab, recipes per type, screens and JEI categories. */
    public static void main(String[] args) {
        boot();
        System.out.println("mod " + modId + " loaded");
        printCount("items", ForgeRegistries.ITEMS);
        printCount("blocks", ForgeRegistries.BLOCKS);
        printCount("block entity types", ForgeRegistries.BLOCK_ENTITY_TYPES);
        printCount("menu types", ForgeRegistries.MENU_TYPES);
        printCount("recipe serializers", ForgeRegistries.RECIPE_SERIALIZERS);
        printCount("recipe types", ForgeRegistries.RECIPE_TYPES);
        IForgeRegistry<?> tabs = RegistryManager.ACTIVE.getRegistry(new ResourceLocation("minecraft", "creative_mode_tab"));
        printCount("creative tabs", tabs);
        for (ResourceLocation id : tabs.getKeys()) {
            System.out.println("  tab " + id + ": " + ((CreativeModeTab) tabs.getValue(id)).m_261235_().size() + " entries");
        }
        Map<String, Integer> perType = new TreeMap<>();
        for (Recipe<?> recipe : level.m_7465_().m_44051_()) {
            perType.merge(String.valueOf(ForgeRegistries.RECIPE_TYPES.getKey(recipe.m_6671_())), 1, Integer::sum);
        }
        System.out.println("recipes: " + level.m_7465_().m_44051_().size() + " loaded");
        perType.forEach((type, n) -> System.out.println("  " + type + ": " + n));
        System.out.println("screens bound: " + MenuScreens.size());
        System.out.println("jei categories: " + jeiCategories.categories.size());
        for (IRecipeCategory<?> category : jeiCategories.categories) {
            RecipeType<?> type = category.getRecipeType();
            long areas = jeiGuiHandlers.clickAreas.stream().filter(a -> a.recipeTypes().contains(type)).count();
            System.out.println("  " + type.getUid() + ": " + jeiRecipes.recipes.getOrDefault(type, List.of()).size() + " recipes, "
                    + jeiCatalysts.catalysts.getOrDefault(type, List.of()).size() + " catalysts, " + areas + " click areas");
        }
    }

    /** Loads the mod once per JVM; later calls return the same level. */
    public static synchronized ServerLevel boot() {
        if (level == null) {
            try {
                start();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return level;
    }

    public static String modId() {
        boot();
        return modId;
    }

    public static IngredientManager jeiIngredients() {
        boot();
        return jeiIngredients;
    }

    public static RecipeCategoryRegistration jeiCategories() {
        boot();
        return jeiCategories;
    }

    public static RecipeRegistration jeiRecipes() {
        boot();
        return jeiRecipes;
    }

    public static RecipeCatalystRegistration jeiCatalysts() {
        boot();
        return jeiCatalysts;
    }

    public static GuiHandlerRegistration jeiGuiHandlers() {
        boot();
        return jeiGuiHandlers;
    }

    public static IRecipeCategory<?> jeiCategory(RecipeType<?> type) {
        return jeiCategories().categories.stream().filter(c -> c.getRecipeType().equals(type)).findFirst().orElseThrow();
    }

    /** Lays one recipe out with its category, as JEI does when it shows the recipe. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static RecipeLayoutBuilder jeiLayout(RecipeType<?> type, Object recipe) {
        IRecipeCategory category = jeiCategory(type);
        RecipeLayoutBuilder builder = new RecipeLayoutBuilder();
        category.setRecipe(builder, recipe, new IFocusGroup() { });
        return builder;
    }

    private static void printCount(String name, IForgeRegistry<?> registry) {
        long own = registry.getKeys().stream().filter(id -> id.m_135827_().equals(modId)).count();
        System.out.println(name + ": " + registry.getKeys().size() + " (" + own + " from " + modId + ")");
    }

    private static void start() throws Exception {
        ClassLoader loader = LaunchTesting.class.getClassLoader();
        Path toml = Path.of(loader.getResource("META-INF/mods.toml").toURI());
        // The first modId in the file is the one under [[mods]].
        Matcher m = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(toml));
        // Forge loads every [[mods]] entry in the file; only the first modId is loaded here.
        m.find();
        modId = m.group(1);
        // The class path directory that holds META-INF/mods.toml, the mod's classes and its data.
        Path root = toml.getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
                String name = root.relativize(file).toString();
                classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, loader));
            }
        }

        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        for (Class<?> c : classes) {
            if (c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId)) {
                c.getDeclaredConstructor().newInstance();
            }
        }
        GameData.postRegisterEvents();
        bus.post(new FMLCommonSetupEvent());
        for (Class<?> c : classes) {
            if (c.isAnnotationPresent(Mod.EventBusSubscriber.class)) {
                // Subscriber classes are registered only after the RegisterEvents and
                // FMLCommonSetupEvent have been posted, so their handlers for those events never
                // run here, while Forge registers them when the mod is constructed; every
                // annotated class is taken, with no check of its modid or Dist.
                bus.register(c);
            }
        }
        bus.post(new FMLClientSetupEvent());

        ServerLevel server = new ServerLevel();
        server.m_7465_().m_44024_(loadRecipes(root.resolve("data")));
        Minecraft.m_91087_().f_91073_ = new ClientLevel(server);

        jeiIngredients = new IngredientManager();
        MekanismJEI.registerIngredients(jeiIngredients);
        jeiCategories = new RecipeCategoryRegistration();
        jeiRecipes = new RecipeRegistration(jeiIngredients);
        jeiCatalysts = new RecipeCatalystRegistration();
        jeiGuiHandlers = new GuiHandlerRegistration();
        List<IModPlugin> plugins = new ArrayList<>();
        for (Class<?> c : classes) {
            if (c.isAnnotationPresent(JeiPlugin.class)) {
                plugins.add((IModPlugin) c.getDeclaredConstructor().newInstance());
            }
        }
        // JEI runs more hooks, such as registerItemSubtypes and registerRecipeTransferHandlers,
        // and finds plugins in every mod; only these four run here, for plugins among the mod's
        // own classes.
        plugins.forEach(p -> p.registerCategories(jeiCategories));
        plugins.forEach(p -> p.registerRecipes(jeiRecipes));
        plugins.forEach(p -> p.registerRecipeCatalysts(jeiCatalysts));
        plugins.forEach(p -> p.registerGuiHandlers(jeiGuiHandlers));
        level = server;
    }

    /** data/<ns>/recipes/**.json, sorted by recipe id. */
    private static List<Recipe<?>> loadRecipes(Path data) throws Exception {
        Map<String, Path> files = new TreeMap<>();
        try (Stream<Path> walk = Files.walk(data)) {
            for (Path file : walk.filter(f -> f.toString().endsWith(".json")).toList()) {
                String[] parts = data.relativize(file).toString().split("/", 3);
                if (parts[1].equals("recipes")) {
                    files.put(parts[0] + ":" + parts[2].substring(0, parts[2].length() - 5), file);
                }
            }
        }
        List<Recipe<?>> recipes = new ArrayList<>();
        for (Map.Entry<String, Path> e : files.entrySet()) {
            // Nothing here catches a parse failure, so it ends the boot, while Minecraft logs and
            // skips a bad recipe; paths starting with an underscore are also loaded, which
            // Minecraft skips.
            recipes.add(RecipeManager.m_44045_(new ResourceLocation(e.getKey()), JsonParser.parseString(Files.readString(e.getValue())).getAsJsonObject()));
        }
        return recipes;
    }
}
