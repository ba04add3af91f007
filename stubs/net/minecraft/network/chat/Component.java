// Stand-in for Minecraft 1.19.2's Component (see README).
package net.minecraft.network.chat;

public interface Component {
    String getString();

    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text);
    }

    // No language is loaded, so the text is the key itself.
    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key);
    }
}
