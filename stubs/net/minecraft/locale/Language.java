// Stand-in for the host: Minecraft's translation table (the mod's en_us.json).
package net.minecraft.locale;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;

public class Language {
    private static Language instance;
    private final Map<String, String> table = new HashMap<>();

    private Language() {
        try {
            ClassLoader loader = Language.class.getClassLoader();
            Enumeration<URL> files = loader.getResources("assets/package_mod_infinity/lang/en_us.json");
            while (files.hasMoreElements()) {
                try (Reader reader = new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8)) {
                    JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                    for (Entry<String, JsonElement> e : json.entrySet()) {
                        table.put(e.getKey(), e.getValue().getAsString());
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static synchronized Language m_128107_() {
        if (instance == null) {
            instance = new Language();
        }
        return instance;
    }

    public String m_6834_(String key) {
        return table.getOrDefault(key, key);
    }
}
