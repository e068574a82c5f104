/*
 * Registers the large water tank block, its block item, a moisturizer item, and the block entity
 * type that ties the tank's block entity to the tank block, all in the sscfe namespace. register
 * attaches the three deferred registers to the mod bus during construction.
 */
package github.com.gengyoubo.sscfe.init;

import github.com.gengyoubo.sscfe.water.LargeWaterTankItem;
import github.com.gengyoubo.sscfe.water.MoisturizerItem;
import github.com.gengyoubo.sscfe.water.WaterTankBlock;
import github.com.gengyoubo.sscfe.water.WaterTankBlockEntity;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/** SSCFE-owned water storage: the large tank block, its block entity and the two water items. */
public final class ModWaterContent {
    private static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "sscfe");
    private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "sscfe");
    private static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "sscfe");

    public static final RegistryObject<Block> LARGE_WATER_TANK = BLOCKS.register(
            "large_water_tank", () -> new WaterTankBlock(BlockBehaviour.Properties.m_284310_().m_60913_(2.0F, 6.0F)));
    /**
     * The supplier calls LARGE_WATER_TANK.get(), which works because Forge fills the block
     * registry before the item registry.
     */
    public static final RegistryObject<Item> LARGE_WATER_TANK_ITEM = ITEMS.register(
            "large_water_tank", () -> new LargeWaterTankItem(LARGE_WATER_TANK.get()));
    public static final RegistryObject<Item> MOISTURIZER = ITEMS.register("moisturizer", MoisturizerItem::new);
    /**
     * The type is valid only for the tank block, and null is passed to the final build step, so no
     * data fixer type is attached.
     */
    public static final RegistryObject<BlockEntityType<WaterTankBlockEntity>> LARGE_WATER_TANK_ENTITY = BLOCK_ENTITIES.register(
            "large_water_tank", () -> BlockEntityType.Builder.m_155273_(WaterTankBlockEntity::new, LARGE_WATER_TANK.get()).m_58966_(null));

    private ModWaterContent() {
    }

    public static void register(IEventBus modEventBus) {
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
        BLOCK_ENTITIES.register(modEventBus);
    }
}
