// Stand-in for Minecraft 1.19.2's MutableComponent (see README).
package net.minecraft.network.chat;

public record MutableComponent(String getString) implements Component {
    public String toString() {
        return getString;
    }
}
