/*
 * Menu for every encoder kind, made of the base class's 36 player slots plus one PatternSlot over
 * handler slot 0. openBy recovers the menu from a player, so the encoder can then be reached
 * through getEncoder.
 */
package fr.dordatia.blocrouter.gui.menu;

import fr.dordatia.blocrouter.entities.BaseEntityEnergy;
import fr.dordatia.blocrouter.entities.custom.patternEncoder.PatternEncoderEntity;
import fr.dordatia.blocrouter.gui.menu.slot.PatternSlot;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraftforge.common.capabilities.ForgeCapabilities;

import org.jetbrains.annotations.Nullable;

/**
 * Menu of every pattern encoder: its pattern slot and the player's inventory; the fake items are
 * set through packets, not slots.
 */
public class BaseContainerMenuPatternEncoder extends BaseContainerMenuEnergy {

    /**
     * Client path, used by the factory registered in MenuTypes: the entity is found from the
     * position in the buffer and gets a fresh two-value data holder.
     */
    public BaseContainerMenuPatternEncoder(int id, Inventory inv, FriendlyByteBuf extraData) {
        this(id, inv, getCasterEntity(inv, extraData), new SimpleContainerData(2));
    }

    public BaseContainerMenuPatternEncoder(int id, Inventory inv, BaseEntityEnergy entity, ContainerData data) {
        super(id, inv, MenuTypes.PATTERN_ENCODER_MENU.get(), data, entity);
        // The pattern slot is added after the 36 player slots, so it is menu slot 36; if the
        // entity has no item handler, no slot is added.
        this.blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(itemHandler ->
                this.m_38897_(new PatternSlot(itemHandler, 0, 152, 63)));
    }

    public PatternEncoderEntity getEncoder() {
        // Precondition: the block entity must be a PatternEncoderEntity, or this cast throws a
        // ClassCastException.
        return (PatternEncoderEntity) this.blockEntity;
    }

    // The encoder menu the player has open, if any
    @Nullable
    public static BaseContainerMenuPatternEncoder openBy(@Nullable Player player) {
        // Both a null player and any open menu of another kind give null, so callers can treat the
        // two cases alike.
        return player != null && player.f_36096_ instanceof BaseContainerMenuPatternEncoder menu ? menu : null;
    }
}
