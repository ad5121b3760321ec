// Stand-in for the host: Minecraft's translation table (the mod's en_us.json).
package net.minecraft.locale;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class Language {
    private static final Language INSTANCE = new Language();
    private final JsonObject table = JsonParser.parseReader(new InputStreamReader(
            Language.class.getResourceAsStream("/assets/package_mod_infinity/lang/en_us.json"), StandardCharsets.UTF_8)).getAsJsonObject();

    public static Language m_128107_() {
        return INSTANCE;
    }

    public String m_6834_(String key) {
        return table.has(key) ? table.get(key).getAsString() : key;
    }
}
