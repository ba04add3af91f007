// Stand-in for Minecraft's GameRenderer (see README): no shaders are loaded.
package net.minecraft.client.renderer;

public class GameRenderer {
    public static ShaderInstance m_172817_() {
        return null;
    }
}
