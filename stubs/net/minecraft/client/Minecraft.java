// Stand-in for Minecraft's client (see README): the one client, joined to a server player.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public Level level;
    public Player player;
    public Screen screen;
    public ServerPlayer connection;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    /**
     * Minecraft joins over a network; this stub binds directly to the server player.
     */
    public void join(ServerPlayer server) {
        level = new Level(true);
        server.f_19853_.connectClient(level);
        player = new Player(level);
        player.setPos(server.m_20185_(), server.m_20186_(), server.m_20189_());
        connection = server;
        server.client = this;
        screen = null;
    }
}
