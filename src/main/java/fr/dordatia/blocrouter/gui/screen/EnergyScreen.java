/*
 * Screen shared by every menu type extending BaseContainerMenuEnergy; the only thing it adds to
 * BaseContainerScreen is the energy GUI texture, which it hands over through getTextureGui.
 */
package fr.dordatia.blocrouter.gui.screen;

import fr.dordatia.blocrouter.BlocRouter;
import fr.dordatia.blocrouter.gui.menu.BaseContainerMenuEnergy;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

/**
 * Screen of the router and machine menus.
 */
public class EnergyScreen<T extends BaseContainerMenuEnergy> extends BaseContainerScreen<T> {

    /**
     * Resolved in the mod's own namespace, so the image has to sit under the mod's assets at
     * textures/gui.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation(BlocRouter.MOD_ID, "textures/gui/energy_gui.png");

    public EnergyScreen(T menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
    }

    @Override
    protected ResourceLocation getTextureGui() {
        return TEXTURE;
    }
}
