// Stand-in for Minecraft 1.19.2's StringRepresentable (see README).
package net.minecraft.util;

public interface StringRepresentable {
    String m_7912_();
}
