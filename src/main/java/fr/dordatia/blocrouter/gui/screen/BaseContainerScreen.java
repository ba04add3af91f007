/*
 * Base for container screens whose background is a single texture. Subclasses name that texture
 * through getTextureGui, and the background pass binds it and draws it at the screen's position.
 * isMouseAboveArea tests whether the mouse lies inside a rectangle placed relative to an origin.
 */
package fr.dordatia.blocrouter.gui.screen;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

/**
 * Screen drawn from one GUI texture.
 */
public abstract class BaseContainerScreen<T extends AbstractContainerMenu> extends AbstractContainerScreen<T> {

    protected BaseContainerScreen(T menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
    }

    protected abstract ResourceLocation getTextureGui();

    @Override
    protected void m_7286_(PoseStack poseStack, float partialTick, int mouseX, int mouseY) {
        RenderSystem.m_157427_(GameRenderer::m_172817_);
        // The colour is reset to opaque white so the texture is drawn untinted.
        RenderSystem.m_157429_(1.0f, 1.0f, 1.0f, 1.0f);
        RenderSystem.m_157456_(0, getTextureGui());
        // Drawing starts from texture coordinates (0, 0), so the GUI art must begin at the
        // texture's top-left corner.
        m_93228_(poseStack, f_97735_, f_97736_, 0, 0, f_97726_, f_97727_);
    }

    // True when the mouse is inside the width x height area at (x + offsetX, y + offsetY)
    protected boolean isMouseAboveArea(double mouseX, double mouseY, int x, int y, int offsetX, int offsetY, int width, int height) {
        // Left and top edges are inclusive and right and bottom edges exclusive: with x=10,
        // offsetX=5 and width=20, mouseX 15 is inside and 35 is not.
        return mouseX >= x + offsetX && mouseX < x + offsetX + width
                && mouseY >= y + offsetY && mouseY < y + offsetY + height;
    }
}
