// Minecraft stand-in.
package net.minecraft.advancements;

import net.minecraft.resources.*;

/**
 * Holds only an id, unlike Minecraft's fuller advancement class.
 */
public record Advancement(ResourceLocation id) {}
