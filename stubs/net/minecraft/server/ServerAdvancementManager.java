// Stand-in for Minecraft.
package net.minecraft.server;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Set;

import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;

public class ServerAdvancementManager {
    public Advancement m_136041_(ResourceLocation id) {
        try (InputStream json = getClass().getResourceAsStream(
                "/data/" + id.namespace() + "/advancements/" + id.path() + ".json")) {
            return json == null ? null : new Advancement(id, Set.copyOf(JsonParser.parseString(new String(
                    json.readAllBytes())).getAsJsonObject().getAsJsonObject("criteria").keySet()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
