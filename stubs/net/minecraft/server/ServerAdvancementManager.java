// Stand-in for Minecraft.
package net.minecraft.server;

import com.google.gson.*;

import java.io.*;

import net.minecraft.advancements.*;
import net.minecraft.resources.*;

public class ServerAdvancementManager {
    public Advancement m_136041_(ResourceLocation id) {
        InputStream json = getClass().getResourceAsStream("/data/" + id.namespace() + "/advancements/" + id.path() + ".json");
        return json == null ? null : new Advancement(id, JsonParser.parseReader(new InputStreamReader(json))
                .getAsJsonObject().getAsJsonObject("criteria").keySet());
    }
}
