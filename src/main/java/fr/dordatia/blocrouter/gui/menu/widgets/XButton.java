/*
 * A plain button that passes each argument straight to Button and adds no behaviour of its own.
 */
package fr.dordatia.blocrouter.gui.menu.widgets;

import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class XButton extends Button {

    public XButton(int x, int y, int width, int height, Component message, OnPress onPress) {
        super(x, y, width, height, message, onPress);
    }
}
