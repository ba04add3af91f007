/*
 * Client screen for pattern encoder menus. On setup it adds an Encode button and a column of
 * buttons on the left, one per entry of PatternEncoderChangeC2SPacket.patternEncoderList; each
 * button only sends a packet and changes nothing locally. Drawing binds the texture from
 * getTextureGui and draws it at getX/getY. Subclasses report clicks on fake slots through
 * changeFakeItemStackFromCoordinates, which turns the carried stack into an insertion or removal
 * packet for the server.
 */
package fr.dordatia.blocrouter.gui.screen;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import fr.dordatia.blocrouter.gui.menu.BaseContainerMenuPatternEncoder;
import fr.dordatia.blocrouter.gui.menu.widgets.XButton;
import fr.dordatia.blocrouter.network.ModNetworking;
import fr.dordatia.blocrouter.network.packet.FakeItemInsertionC2SPacket;
import fr.dordatia.blocrouter.network.packet.FakeItemRemoveC2SPacket;
import fr.dordatia.blocrouter.network.packet.PatternEncoderChangeC2SPacket;
import fr.dordatia.blocrouter.network.packet.PatternEncoderEncodeC2SPacket;

import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.gui.widget.ExtendedButton;

public abstract class BaseContainerScreenPatternEncoder <T extends BaseContainerMenuPatternEncoder> extends BaseContainerScreen<T> {


    @Override
    protected void m_7856_() {
        super.m_7856_();
        // The window starts where the gui is drawn, so clicks in its rightmost part stay inside.
        f_97735_ = getX();

        // Runs after f_97735_ is reassigned, so the Encode button is placed from the updated left
        // edge; subclasses may override it to move or drop the button.
        displayEncodeButton();

        // One button per pattern encoder type, stacked on the left of the gui
        for (int patternEncoderIndex = 0; patternEncoderIndex < PatternEncoderChangeC2SPacket.patternEncoderList.length; patternEncoderIndex++) {

            // The loop counter keeps changing, so the lambda captures this per-iteration copy;
            // otherwise each button would not send its own index.
            int finalPatternEncoderIndex = patternEncoderIndex;

            // Buttons are 60 wide and end 2 px left of f_97735_; each is 20 tall on a 23 px step,
            // so index 0 sits at f_97736_+3, index 1 at +26, and index 2 at +49.
            m_142416_(new XButton(
                    f_97735_ - 62,
                    f_97736_ + 3 + finalPatternEncoderIndex*23,
                    60,
                    20,
                    Component.m_237113_(PatternEncoderChangeC2SPacket.patternEncoderList[patternEncoderIndex]),
                    btn -> {
                        ModNetworking.sendToServer(new PatternEncoderChangeC2SPacket(finalPatternEncoderIndex));
                    }
            ));
        }

    }

    // Button to encode the pattern based on the item in the crafting slots
    protected void displayEncodeButton() {

        m_142416_(new ExtendedButton(
                (f_97735_ + 90), (f_97736_ + 63), 50, 18,
                Component.m_237113_("Encode"), button -> {

            ModNetworking.sendToServer(new PatternEncoderEncodeC2SPacket());
        }));


    }

    @Override
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float delta) {
        // Later calls draw over earlier ones, so this is drawn first and m_7025_ is drawn last, on
        // top of the buttons.
        m_7333_(poseStack);
        super.m_6305_(poseStack, mouseX, mouseY, delta);
        renderButtons(poseStack, mouseX, mouseY, delta);
        m_7025_(poseStack, mouseX, mouseY);
    }

    private void renderButtons(PoseStack poseStack, int mouseX, int mouseY, float delta) {
    }

    /**
     * f_97726_ is set after the super call, so it replaces any width the parent set; getX and the
     * background draw both read it.
     */
    public BaseContainerScreenPatternEncoder(T menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        // Width of the gui
        f_97726_ = 200;
    }

    @Override
    public void m_7025_(PoseStack poseStack, int mouseX, int mouseY) {
        super.m_7025_(poseStack, mouseX, mouseY);
    }

    @Override
    protected void m_7286_(PoseStack poseStack, float partialTick, int mouseX, int mouseY) {

        RenderSystem.m_157427_(GameRenderer::m_172817_);
        RenderSystem.m_157429_(1.0f, 1.0f, 1.0f, 1.0f);
        // The texture is bound before the blit below, which copies an f_97726_ by f_97727_ region
        // from texture origin 0,0 to the screen at getX, getY.
        RenderSystem.m_157456_(0, getTextureGui());

        m_93228_(poseStack, getX(), getY(), 0, 0, f_97726_, f_97727_);

    }

    // When we insert an item in the fake inventory
    protected boolean changeFakeItemStackFromCoordinates(double mouseX, double mouseY, int x, int y, int offsetX, int offsetY, int slot) {
        // 18 by 18 is one slot cell measured from x+offsetX, y+offsetY. Returning true tells the
        // caller the click landed on this fake slot.
        if (isMouseAboveArea(mouseX, mouseY, x, y, offsetX, offsetY, 18, 18)) {
            changeFakeItemStackOnSlot(this.f_97732_.m_142621_(), slot);
            return true;
        }
        return false;
    }

    // We call the server to replace the item of the encoder with the item we are currently holding
    protected void changeFakeItemStackOnSlot(ItemStack itemStack, int slot) {
        // An empty carried stack means the player clicked with nothing in hand, so the slot is
        // cleared; otherwise the carried stack is sent with the menu's f_38840_ and slot index.
        if(itemStack.m_41619_()) {
            ModNetworking.sendToServer(new FakeItemRemoveC2SPacket(this.m_6262_().f_38840_, slot));
        }
        else {
            ModNetworking.sendToServer(new FakeItemInsertionC2SPacket(this.m_6262_().f_38840_, slot, itemStack));
        }
    }

    protected int getX() {
        // The +24 shifts the centred position 12 px right: with screen width 400 and f_97726_ 200,
        // (400-200+24)/2 = 112 instead of 100.
        return (this.f_96543_ - f_97726_ + 24) / 2;
    }
    protected int getY() {
        return (this.f_96544_ - f_97727_ ) / 2;
    }

    @Override
    protected void m_6597_(Slot pSlot, int pSlotId, int pMouseButton, ClickType pType) {
        System.out.println("Slot:" + pSlot + " SlotId:"+pSlotId+" pMouseButton:"+pMouseButton+" pType:"+pType);
        super.m_6597_(pSlot, pSlotId, pMouseButton, pType);
    }
}
