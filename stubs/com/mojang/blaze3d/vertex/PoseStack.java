// Stand-in for Minecraft 1.19.2's PoseStack (see README): rendering does nothing.
package com.mojang.blaze3d.vertex;

public class PoseStack {
}
