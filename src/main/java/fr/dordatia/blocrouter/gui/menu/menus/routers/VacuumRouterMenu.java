/*
 * Builds the vacuum router's container menu over BaseContainerMenuEnergy with twenty-one
 * item-handler slots, and exposes a drop height index kept at entry 2 of the container data. The
 * buffer constructor resolves the entity via getCasterEntity with a new 21-entry
 * SimpleContainerData. The main constructor adds the slots inside ifPresent, makes no m_38869_
 * call, then hands the data to m_38884_. incrementHeightIndex reads entry 2, advances it modulo
 * the length of VacuumRouterEntity.DROP_HEIGHT_CYCLE and writes it back.
 */
package fr.dordatia.blocrouter.gui.menu.menus.routers;

import fr.dordatia.blocrouter.blocks.BlocksRegistry;
import fr.dordatia.blocrouter.entities.BaseEntityEnergy;
import fr.dordatia.blocrouter.entities.custom.routers.VacuumRouterEntity;
import fr.dordatia.blocrouter.gui.menu.BaseContainerMenuEnergy;
import fr.dordatia.blocrouter.gui.menu.MenuTypes;
import fr.dordatia.blocrouter.gui.menu.slot.PatternSlot;
import fr.dordatia.blocrouter.gui.menu.slot.TeleportationCardSlot;
import fr.dordatia.blocrouter.gui.menu.slot.UpgradeSlot;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.SlotItemHandler;

public class VacuumRouterMenu extends BaseContainerMenuEnergy {

    public VacuumRouterMenu(int id, Inventory inv, FriendlyByteBuf extraData) {

        // Twenty-one entries, one per handler index 0 to 20 added below.
        this(id, inv, getCasterEntity(inv, extraData), new SimpleContainerData(21));
    }

    public VacuumRouterMenu(int id, Inventory inv, BaseEntityEnergy entity, ContainerData data) {
        super(id, inv, MenuTypes.VACUUM_ROUTER_MENU.get(), data, entity);
        this.blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(itemHandler -> {
            this.m_38897_(new SlotItemHandler(itemHandler, 0, 12, 18));
            this.m_38897_(new SlotItemHandler(itemHandler, 1, 30, 18));
            this.m_38897_(new SlotItemHandler(itemHandler, 2, 48, 18));

            this.m_38897_(new SlotItemHandler(itemHandler, 3, 12, 36));
            this.m_38897_(new SlotItemHandler(itemHandler, 4, 30, 36));
            this.m_38897_(new SlotItemHandler(itemHandler, 5, 48, 36));

            this.m_38897_(new SlotItemHandler(itemHandler, 6, 12, 54));
            this.m_38897_(new SlotItemHandler(itemHandler, 7, 30, 54));
            this.m_38897_(new SlotItemHandler(itemHandler, 8, 48, 54));

            this.m_38897_(new SlotItemHandler(itemHandler, 9, 116, 18));
            this.m_38897_(new SlotItemHandler(itemHandler, 10, 116, 36));
            this.m_38897_(new SlotItemHandler(itemHandler, 11, 116, 54));

            this.m_38897_(new SlotItemHandler(itemHandler, 12, 134, 18));
            this.m_38897_(new SlotItemHandler(itemHandler, 13, 134, 36));
            this.m_38897_(new SlotItemHandler(itemHandler, 14, 134, 54));

            this.m_38897_(new UpgradeSlot(itemHandler, 15, 180, 5));

            // The teleportation card takes index 16 at the top of the x 180 column under the
            // upgrade slot, which pushes the four pattern slots, 17 to 20, down to y 41 through
            // 95.
            this.m_38897_(new TeleportationCardSlot(itemHandler, 16, 180, 23));
            this.m_38897_(new PatternSlot(itemHandler, 17, 180, 41));
            this.m_38897_(new PatternSlot(itemHandler, 18, 180, 59));
            this.m_38897_(new PatternSlot(itemHandler, 19, 180, 77));
            this.m_38897_(new PatternSlot(itemHandler, 20, 180, 95));

        });

        this.m_38884_(data);
    }

    @Override
    public boolean m_6875_(Player player) {
        return m_38889_(ContainerLevelAccess.m_39289_(this.level, this.blockEntity.m_58899_()), player,
                BlocksRegistry.BLOCK_VACUUM_ROUTER.get());
    }

    public int getDropHeightIndex() {
        // getDropHeightIndex, setDropHeightIndex and incrementHeightIndex all use entry 2 of the
        // data.
        return this.data.m_6413_(2);
    }

    public void setDropHeightIndex(int index) {
        this.data.m_8050_(2, index);
    }

    public int incrementHeightIndex() {
        int index = getDropHeightIndex();
        // Wraps the index so it stays within the cycle array: with a 3-entry array, index 2
        // becomes (2 + 1) % 3 = 0. An empty array makes % throw ArithmeticException.
        index = (index + 1) % VacuumRouterEntity.DROP_HEIGHT_CYCLE.length;
        setDropHeightIndex(index);
        return index;
    }

}
