// Stand-in for Minecraft's ShaderInstance (see README).
package net.minecraft.client.renderer;

public class ShaderInstance {}
