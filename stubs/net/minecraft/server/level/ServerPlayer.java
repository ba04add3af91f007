// Stand-in for Minecraft's ServerPlayer (see README).
package net.minecraft.server.level;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    public Minecraft client;
    private int containerCounter;

    public ServerPlayer(Level level) {
        super(level);
    }

    public int nextContainerId() {
        return containerCounter = containerCounter % 100 + 1;
    }

    public void closeContainer() {
        super.closeContainer();
        if (client != null) {
            client.player.closeContainer();
            client.screen = null;
        }
    }
}
