/*
 * Vacuum router block entity that overrides send so each stack is dropped as an item entity above
 * the target rather than inserted. The drop height is picked by data index 2, which is saved and
 * loaded alongside the inherited data. Routing is otherwise inherited from BaseEntityEnergyRouter.
 */
package fr.dordatia.blocrouter.entities.custom.routers;

import fr.dordatia.blocrouter.entities.BaseEntityEnergyRouter;
import fr.dordatia.blocrouter.entities.EntitiesRegistry;
import fr.dordatia.blocrouter.gui.menu.menus.routers.VacuumRouterMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public class VacuumRouterEntity extends BaseEntityEnergyRouter {

    // Drop heights above the target, selected by data index 2
    public static final int[] DROP_HEIGHT_CYCLE = {1, 2, 4, 8};

    public VacuumRouterEntity(BlockPos pos, BlockState state) {
        super(EntitiesRegistry.VACUUM_ROUTER_ENTITY.get(), pos, state, 21, 21, "Vacuum Router", 15, 15, 16, 17, 18, 19, 20);
    }

    // Drops the items into the world above the target instead of inserting them
    @Override
    protected int send(BlockPos target, ItemStack stack) {
        // Data index 2 must stay within 0 to 3 or the array lookup throws; index 2, for example,
        // drops four blocks above the target.
        BlockPos drop = target.m_6630_(DROP_HEIGHT_CYCLE[this.data.m_6413_(2)]);
        // The + 0.5 centres the item entity in the drop block, and the spawned stack is a copy of
        // the one passed in.
        this.f_58857_.m_7967_(new ItemEntity(this.f_58857_, drop.m_123341_() + 0.5, drop.m_123342_() + 0.5, drop.m_123343_() + 0.5, stack.m_41777_()));
        // The whole count is always reported as sent, whatever lies at the drop point.
        return stack.m_41613_();
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128405_("drop_height_index", this.data.m_6413_(2));
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // A missing key reads as 0, which is the one-block height.
        this.data.m_8050_(2, tag.m_128451_("drop_height_index"));
    }

    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
        return new VacuumRouterMenu(id, inventory, this, this.data);
    }
}
