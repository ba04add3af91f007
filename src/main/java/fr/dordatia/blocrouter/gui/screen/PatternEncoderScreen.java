/*
 * Draws the encoder's fake item slots over the base pattern-encoder screen, and checks clicks on
 * those slots before normal handling. The click loop and the draw loop walk the same slot range,
 * NUMBER_OF_SIDES times ROW_LENGTH. Both place each slot through fakeSlotX and fakeSlotY, so the
 * area that takes a click and the place where its item is drawn always coincide.
 */
package fr.dordatia.blocrouter.gui.screen;

import com.mojang.blaze3d.vertex.PoseStack;

import fr.dordatia.blocrouter.BlocRouter;
import fr.dordatia.blocrouter.blocks.custom.statesProperties.Sides;
import fr.dordatia.blocrouter.entities.custom.patternEncoder.PatternEncoderEntity;
import fr.dordatia.blocrouter.gui.menu.BaseContainerMenuPatternEncoder;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

/**
 * Screen of every pattern encoder: six rows of fake slots, row i drawn as the column at x 8 + 18i.
 */
public class PatternEncoderScreen extends BaseContainerScreenPatternEncoder<BaseContainerMenuPatternEncoder> {

    private static final ResourceLocation TEXTURE = new ResourceLocation(BlocRouter.MOD_ID, "textures/gui/pattern_encoder_gui.png");

    public PatternEncoderScreen(BaseContainerMenuPatternEncoder menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
    }

    @Override
    protected ResourceLocation getTextureGui() {
        return TEXTURE;
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // The first slot whose check returns true ends the handling with true, so super never sees
        // that click; a click that no slot takes falls through to the normal handling.
        for (int slot = 0; slot < Sides.NUMBER_OF_SIDES * PatternEncoderEntity.ROW_LENGTH; slot++) {
            if (changeFakeItemStackFromCoordinates(mouseX, mouseY, f_97735_, f_97736_, fakeSlotX(slot), fakeSlotY(slot), slot)) {
                return true;
            }
        }
        return super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float delta) {
        // super runs first so the fake items are drawn on top of what the base screen renders.
        super.m_6305_(poseStack, mouseX, mouseY, delta);
        PatternEncoderEntity encoder = this.f_97732_.getEncoder();
        for (int slot = 0; slot < Sides.NUMBER_OF_SIDES * PatternEncoderEntity.ROW_LENGTH; slot++) {
            this.f_96542_.m_115123_(encoder.getFakeItem(slot), f_97735_ + fakeSlotX(slot), f_97736_ + fakeSlotY(slot));
        }
    }

    private static int fakeSlotX(int slot) {
        // Whole division by ROW_LENGTH picks the column: slot ROW_LENGTH, the first of row 1,
        // lands at x 8 + 18 = 26.
        return 8 + (slot / PatternEncoderEntity.ROW_LENGTH) * 18;
    }

    private static int fakeSlotY(int slot) {
        // The remainder picks the place within the row, 18 pixels apart: slot ROW_LENGTH sits at y
        // 8, and if ROW_LENGTH is above 1, slot 1 sits at y 26.
        return 8 + (slot % PatternEncoderEntity.ROW_LENGTH) * 18;
    }
}
