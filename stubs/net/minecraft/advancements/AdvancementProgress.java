// Stand-in for Minecraft.
package net.minecraft.advancements;

import java.util.*;

public record AdvancementProgress(Set<String> remaining) {
    public boolean m_8193_() {
        return this.remaining.isEmpty();
    }

    public boolean m_8196_(String criterion) {
        return this.remaining.remove(criterion);
    }
}
