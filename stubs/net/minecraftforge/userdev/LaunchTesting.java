// Stand-in for the host: Forge's dev launcher, loading the mod as Forge, Mekanism and JEI would.
package net.minecraftforge.userdev;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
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
import net.minecraftforge.api.distmarker.Dist;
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
    private static RuntimeException failure;
    private static String modId;
    private static ServerLevel level;
    private static final List<String> recipeErrors = new ArrayList<>();
    private static IngredientManager jeiIngredients;
    private static RecipeCategoryRegistration jeiCategories;
    private static RecipeRegistration jeiRecipes;
    private static RecipeCatalystRegistration jeiCatalysts;
    private static GuiHandlerRegistration jeiGuiHandlers;

    public static void main(String[] args) {
        summary().forEach(System.out::println);
    }

    /** Loads the mod once per JVM (later calls return the same level, or rethrow the first failure). */
    public static synchronized ServerLevel boot() {
        if (failure != null) {
            throw failure;
        }
        if (level == null) {
            try {
                start();
            } catch (RuntimeException e) {
                failure = e;
                throw e;
            }
        }
        return level;
    }

    public static String modId() {
        boot();
        return modId;
    }

    /** Recipe files that failed to load ("id: message"), as the game logs and skips them. */
    public static List<String> recipeErrors() {
        boot();
        return Collections.unmodifiableList(recipeErrors);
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
        for (IRecipeCategory<?> category : jeiCategories().categories) {
            if (category.getRecipeType().equals(type)) {
                return category;
            }
        }
        throw new IllegalArgumentException("no JEI category registered for " + type);
    }

    /** Lays one recipe out with its category, as JEI does when it shows the recipe. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static RecipeLayoutBuilder jeiLayout(RecipeType<?> type, Object recipe) {
        IRecipeCategory category = jeiCategory(type);
        RecipeLayoutBuilder builder = new RecipeLayoutBuilder();
        category.setRecipe(builder, recipe, new IFocusGroup() { });
        return builder;
    }

    public static List<String> summary() {
        boot();
        List<String> lines = new ArrayList<>();
        lines.add("mod " + modId + " loaded");
        lines.add(count("items", ForgeRegistries.ITEMS));
        lines.add(count("blocks", ForgeRegistries.BLOCKS));
        lines.add(count("block entity types", ForgeRegistries.BLOCK_ENTITY_TYPES));
        lines.add(count("menu types", ForgeRegistries.MENU_TYPES));
        lines.add(count("recipe serializers", ForgeRegistries.RECIPE_SERIALIZERS));
        lines.add(count("recipe types", ForgeRegistries.RECIPE_TYPES));
        IForgeRegistry<?> tabs = RegistryManager.ACTIVE.getRegistry(new ResourceLocation("minecraft", "creative_mode_tab"));
        lines.add(count("creative tabs", tabs));
        for (ResourceLocation id : tabs.getKeys()) {
            lines.add("  tab " + id + ": " + ((CreativeModeTab) tabs.getValue(id)).m_261235_().size() + " entries");
        }
        Map<String, Integer> perType = new TreeMap<>();
        for (Recipe<?> recipe : level.m_7465_().m_44051_()) {
            ResourceLocation type = ForgeRegistries.RECIPE_TYPES.getKey(recipe.m_6671_());
            perType.merge(String.valueOf(type != null ? type : recipe.m_6671_()), 1, Integer::sum);
        }
        lines.add("recipes: " + level.m_7465_().m_44051_().size() + " loaded, " + recipeErrors.size() + " failed");
        perType.forEach((type, n) -> lines.add("  " + type + ": " + n));
        recipeErrors.forEach(error -> lines.add("  failed " + error));
        lines.add("screens bound: " + MenuScreens.size());
        lines.add("jei categories: " + jeiCategories.categories.size());
        for (IRecipeCategory<?> category : jeiCategories.categories) {
            RecipeType<?> type = category.getRecipeType();
            long areas = jeiGuiHandlers.clickAreas.stream().filter(a -> a.recipeTypes().contains(type)).count();
            lines.add("  " + type.getUid() + ": " + jeiRecipes.recipes.getOrDefault(type, List.of()).size() + " recipes, "
                    + jeiCatalysts.catalysts.getOrDefault(type, List.of()).size() + " catalysts, " + areas + " click areas");
        }
        return lines;
    }

    private static String count(String name, IForgeRegistry<?> registry) {
        long own = registry.getKeys().stream().filter(id -> id.m_135827_().equals(modId)).count();
        return name + ": " + registry.getKeys().size() + " (" + own + " from " + modId + ")";
    }

    private static void start() {
        ClassLoader loader = LaunchTesting.class.getClassLoader();
        URL toml = loader.getResource("META-INF/mods.toml");
        if (toml == null) {
            throw new IllegalStateException("META-INF/mods.toml is not on the class path, so the mod id and its @Mod class "
                    + "cannot be found (expected src/main/resources/META-INF/mods.toml)");
        }
        modId = readModId(toml);
        Path root = rootOf(toml);
        List<Class<?>> mods = new ArrayList<>();
        List<Class<?>> subscribers = new ArrayList<>();
        List<Class<?>> jeiPlugins = new ArrayList<>();
        scanClasses(root, loader, mods, subscribers, jeiPlugins);
        Class<?> modClass = mods.stream().filter(c -> c.getAnnotation(Mod.class).value().equals(modId)).findFirst()
                .orElseThrow(() -> new IllegalStateException("no class annotated @Mod(\"" + modId + "\") under " + root));

        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        construct(modClass);
        GameData.postRegisterEvents();
        bus.post(new FMLCommonSetupEvent());
        for (Class<?> subscriber : subscribers) {
            Mod.EventBusSubscriber info = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
            if (info.bus() == Mod.EventBusSubscriber.Bus.MOD && Arrays.asList(info.value()).contains(Dist.CLIENT)
                    && (info.modid().isEmpty() || info.modid().equals(modId))) {
                bus.register(subscriber);
            }
        }
        bus.post(new FMLClientSetupEvent());

        ServerLevel server = new ServerLevel();
        server.m_7465_().m_44024_(loadRecipes(root));
        Minecraft.m_91087_().f_91073_ = new ClientLevel(server);

        jeiIngredients = new IngredientManager();
        MekanismJEI.registerIngredients(jeiIngredients);
        jeiCategories = new RecipeCategoryRegistration();
        jeiRecipes = new RecipeRegistration(jeiIngredients);
        jeiCatalysts = new RecipeCatalystRegistration();
        jeiGuiHandlers = new GuiHandlerRegistration();
        List<IModPlugin> plugins = new ArrayList<>();
        for (Class<?> pluginClass : jeiPlugins) {
            plugins.add((IModPlugin) construct(pluginClass));
        }
        plugins.forEach(p -> p.registerCategories(jeiCategories));
        plugins.forEach(p -> p.registerRecipes(jeiRecipes));
        plugins.forEach(p -> p.registerRecipeCatalysts(jeiCatalysts));
        plugins.forEach(p -> p.registerGuiHandlers(jeiGuiHandlers));
        level = server;
    }

    /** The modId of the first [[mods]] entry. */
    private static String readModId(URL toml) {
        Pattern pattern = Pattern.compile("^\\s*modId\\s*=\\s*[\"']([^\"']+)[\"']");
        boolean inMods = false;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(toml.openStream(), StandardCharsets.UTF_8))) {
            for (String line : reader.lines().toList()) {
                if (line.trim().startsWith("[")) {
                    inMods = line.trim().equals("[[mods]]");
                } else if (inMods) {
                    Matcher m = pattern.matcher(line);
                    if (m.find()) {
                        return m.group(1);
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        throw new IllegalStateException("META-INF/mods.toml (" + toml + ") has no modId under [[mods]]");
    }

    /** The directory or jar that holds META-INF/mods.toml. */
    private static Path rootOf(URL toml) {
        try {
            URI uri = toml.toURI();
            if ("jar".equals(uri.getScheme())) {
                FileSystem fs;
                try {
                    fs = FileSystems.newFileSystem(uri, Map.of());
                } catch (FileSystemAlreadyExistsException e) {
                    fs = FileSystems.getFileSystem(uri);
                }
                return fs.getPath("/");
            }
            return Path.of(uri).getParent().getParent();
        } catch (URISyntaxException | IOException e) {
            throw new IllegalStateException("cannot open the class path root of " + toml, e);
        }
    }

    /** Finds the annotated classes by their annotation descriptor in the class file, then checks by reflection. */
    private static void scanClasses(Path root, ClassLoader loader, List<Class<?>> mods, List<Class<?>> subscribers,
                                    List<Class<?>> jeiPlugins) {
        byte[] mod = "Lnet/minecraftforge/fml/common/Mod;".getBytes(StandardCharsets.UTF_8);
        byte[] subscriber = "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;".getBytes(StandardCharsets.UTF_8);
        byte[] jei = "Lmezz/jei/api/JeiPlugin;".getBytes(StandardCharsets.UTF_8);
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
                byte[] bytes = Files.readAllBytes(file);
                boolean isMod = contains(bytes, mod);
                boolean isSubscriber = contains(bytes, subscriber);
                boolean isJei = contains(bytes, jei);
                if (!isMod && !isSubscriber && !isJei) {
                    continue;
                }
                String rel = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), "/");
                Class<?> c = Class.forName(rel.substring(0, rel.length() - 6).replace('/', '.'), false, loader);
                if (isMod && c.isAnnotationPresent(Mod.class)) {
                    mods.add(c);
                }
                if (isSubscriber && c.isAnnotationPresent(Mod.EventBusSubscriber.class)) {
                    subscribers.add(c);
                }
                if (isJei && c.isAnnotationPresent(JeiPlugin.class) && IModPlugin.class.isAssignableFrom(c)) {
                    jeiPlugins.add(c);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean contains(byte[] bytes, byte[] part) {
        outer:
        for (int i = 0; i <= bytes.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (bytes[i + j] != part[j]) {
                    continue outer;
                }
            }
            return true;
        }
        return false;
    }

    private static Object construct(Class<?> c) {
        try {
            return c.getDeclaredConstructor().newInstance();
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException r) {
                throw r;
            }
            if (e.getCause() instanceof Error err) {
                throw err;
            }
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot construct " + c.getName(), e);
        }
    }

    /** data/<ns>/recipes/**.json under the root, sorted by recipe id; a broken file is recorded and skipped. */
    private static List<Recipe<?>> loadRecipes(Path root) {
        Map<String, Path> files = new TreeMap<>();
        Path data = root.resolve("data");
        if (Files.isDirectory(data)) {
            try (Stream<Path> walk = Files.walk(data)) {
                for (Path file : walk.filter(f -> f.toString().endsWith(".json")).toList()) {
                    String[] parts = data.relativize(file).toString().replace(file.getFileSystem().getSeparator(), "/").split("/", 3);
                    if (parts.length == 3 && parts[1].equals("recipes")) {
                        files.put(parts[0] + ":" + parts[2].substring(0, parts[2].length() - 5), file);
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        List<Recipe<?>> recipes = new ArrayList<>();
        files.forEach((name, file) -> {
            ResourceLocation id = new ResourceLocation(name);
            try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                Recipe<?> recipe = RecipeManager.m_44045_(id, json);
                if (recipe == null) {
                    recipeErrors.add(id + ": the serializer returned null");
                } else {
                    recipes.add(recipe);
                }
            } catch (IllegalArgumentException | IllegalStateException | JsonParseException e) {
                recipeErrors.add(id + ": " + e.getMessage());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        return recipes;
    }
}
