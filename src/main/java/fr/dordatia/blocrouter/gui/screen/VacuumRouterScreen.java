/*
 * Adds one Height button to the energy screen. Pressing it sends an empty packet and the server
 * picks the next height, so the screen keeps no height state of its own.
 */
package fr.dordatia.blocrouter.gui.screen;

import fr.dordatia.blocrouter.gui.menu.menus.routers.VacuumRouterMenu;
import fr.dordatia.blocrouter.gui.menu.widgets.XButton;
import fr.dordatia.blocrouter.network.ModNetworking;
import fr.dordatia.blocrouter.network.packet.VacuumRouterHeightC2SPacket;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

/**
 * Vacuum router screen, with a button that selects the next drop height.
 */
public class VacuumRouterScreen extends EnergyScreen<VacuumRouterMenu> {

    public VacuumRouterScreen(VacuumRouterMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
    }

    @Override
    protected void m_7856_() {
        // super runs first so the left and top offsets that the button is placed from are already
        // computed.
        super.m_7856_();
        m_142416_(new XButton(f_97735_ + 66, f_97736_ + 60, 40, 18, Component.m_237113_("Height"),
                btn -> ModNetworking.sendToServer(new VacuumRouterHeightC2SPacket())));
    }
}
