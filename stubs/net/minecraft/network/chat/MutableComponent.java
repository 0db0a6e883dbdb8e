// Minecraft stand-in.
package net.minecraft.network.chat;

import com.google.gson.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.*;

public class MutableComponent implements Component {
  private static final Map<String, String> LANGUAGE = new HashMap<>();
  private final String text;
  private final String translate;
  private final List<MutableComponent> with;
  private final List<MutableComponent> extra = new ArrayList<>();
  private Style style = new Style(null, null);

  static {
    try {
      // Reads each namespace's en_us.json from classpath assets at class load; Minecraft loads
      // languages through its resource manager.
      for (File namespace : new File(MutableComponent.class.getResource("/assets").toURI()).listFiles()) {
        File lang = new File(namespace, "lang/en_us.json");
        if (lang.exists()) {
          LANGUAGE.putAll(new Gson().fromJson(Files.readString(lang.toPath()), Map.class));
        }
      }
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  MutableComponent(String text, String translate, List<MutableComponent> with) {
    this.text = text;
    this.translate = translate;
    this.with = with;
  }

  public MutableComponent m_7220_(Component sibling) {
    extra.add((MutableComponent) sibling);
    return this;
  }

  public MutableComponent m_130946_(String text) { return m_7220_(Component.m_237113_(text)); }

  public MutableComponent m_130938_(UnaryOperator<Style> change) {
    style = change.apply(style);
    return this;
  }

  public String getString() {
    // Uses String.format, not Minecraft's own argument parser.
    StringBuilder string = new StringBuilder(text != null ? text : String.format(
        LANGUAGE.getOrDefault(translate, translate), with.stream().map(Component::getString).toArray()));
    extra.forEach(sibling -> string.append(sibling.getString()));
    return string.toString();
  }
}
