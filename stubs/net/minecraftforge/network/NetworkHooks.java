// Stand-in for Forge's NetworkHooks (see README): opens the server and client menus and the screen.
package net.minecraftforge.network;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
    @SuppressWarnings("unchecked")
    public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
        // Forge compares with the inventory menu, not null, before closing.
        if (player.f_36096_ != null) {
            player.closeContainer();
        }
        int id = player.nextContainerId();
        var menu = provider.m_7208_(id, player.m_150109_(), player);
        var client = player.client;
        player.f_36096_ = menu;
        if (menu == null || client == null) {
            return;
        }
        var out = new FriendlyByteBuf();
        out.m_130064_(pos);
        var clientMenu = menu.m_6772_().create(id, client.player.m_150109_(), new FriendlyByteBuf(out.toByteArray()));
        client.player.f_36096_ = clientMenu;
        menu.setRemote(clientMenu);
        var screen = (MenuScreens.ScreenConstructor<AbstractContainerMenu, ?>) MenuScreens.SCREENS.get(menu.m_6772_());
        client.screen = screen == null ? null : screen.m_96214_(clientMenu, client.player.m_150109_(), provider.m_5446_());
        if (client.screen != null) {
            // The screen size is fixed here; Forge's client uses the real window size.
            client.screen.m_6575_(client, 427, 240);
        }
        menu.m_38946_();
    }
}
