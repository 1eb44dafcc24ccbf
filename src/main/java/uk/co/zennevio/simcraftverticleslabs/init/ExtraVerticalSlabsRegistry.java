/*
 * Registers a fixed set of vertical slab blocks, plus one block item for each, in the
 * simcraft__verticle_slabs namespace. Each block is a VerticalSlabBlock that copies every property
 * of a vanilla slab. The static fields run in the order they are written: the two deferred
 * registers first, then the blocks, then the items that refer to those blocks. Nothing is actually
 * registered until register is called with the mod event bus.
 */
package uk.co.zennevio.simcraftverticleslabs.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

import uk.co.zennevio.simcraftverticleslabs.SimcraftVerticleSlabsMod;
import uk.co.zennevio.simcraftverticleslabs.block.VerticalSlabBlock;

public final class ExtraVerticalSlabsRegistry {

    /**
     * Only static members are used, so the class is never instantiated.
     */
    private ExtraVerticalSlabsRegistry() {}

    /**
     * These must stay declared above the slab fields. Static initializers run top to bottom, and a
     * slab field that ran first would see a null register.
     */
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("simcraft__verticle_slabs");
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("simcraft__verticle_slabs");

    /**
     * Call this once, during mod construction. The deferred entries queued by the static fields
     * only reach the game registries after both registers are attached to the bus.
     */
    public static void register(IEventBus modEventBus) {
        SimcraftVerticleSlabsMod.LOGGER.info("[{}] ExtraVerticalSlabsRegistry.register() called", "simcraft__verticle_slabs");
        // Blocks are attached before items to match the dependency: each item factory looks up its
        // block.
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
    }

    /**
     * Builds the block's properties at class-load time by fully copying the given vanilla slab.
     * Hardness, sound, map colour and similar settings therefore follow that slab.
     */
    private static DeferredBlock<Block> registerVertical(String name, Block vanillaSlab) {
        // The key repeats the namespace and name that registerBlock uses. For example,
        // "vertical_oak_slab" becomes simcraft__verticle_slabs:vertical_oak_slab, so the id stored
        // in the properties matches the registered id.
        ResourceLocation rl = ResourceLocation.fromNamespaceAndPath("simcraft__verticle_slabs", name);
        ResourceKey<Block> key = ResourceKey.create(Registries.BLOCK, rl);

        BlockBehaviour.Properties props =
                BlockBehaviour.Properties.ofFullCopy(vanillaSlab).setId(key);

        // The factory ignores the properties registerBlock passes in and uses the captured props,
        // which already carry the id set above.
        return BLOCKS.registerBlock(name, ignored -> new VerticalSlabBlock(props));
    }

    /**
     * The item reuses the block's name, so the item id and the block id are the same.
     */
    private static DeferredItem<Item> blockItem(String name, DeferredBlock<Block> block) {
        // block.get() is evaluated only inside the factory. The block must therefore be registered
        // before this item is built.
        return ITEMS.registerItem(name, p -> new BlockItem(block.get(), p), new Item.Properties());
    }

    // ---------- WOOD SLABS ----------
    public static final DeferredBlock<Block> VERTICAL_OAK_SLAB          = registerVertical("vertical_oak_slab", Blocks.OAK_SLAB);
    public static final DeferredBlock<Block> VERTICAL_SPRUCE_SLAB       = registerVertical("vertical_spruce_slab", Blocks.SPRUCE_SLAB);
    public static final DeferredBlock<Block> VERTICAL_BIRCH_SLAB        = registerVertical("vertical_birch_slab", Blocks.BIRCH_SLAB);
    public static final DeferredBlock<Block> VERTICAL_JUNGLE_SLAB       = registerVertical("vertical_jungle_slab", Blocks.JUNGLE_SLAB);
    public static final DeferredBlock<Block> VERTICAL_ACACIA_SLAB       = registerVertical("vertical_acacia_slab", Blocks.ACACIA_SLAB);
    public static final DeferredBlock<Block> VERTICAL_DARK_OAK_SLAB     = registerVertical("vertical_dark_oak_slab", Blocks.DARK_OAK_SLAB);
    public static final DeferredBlock<Block> VERTICAL_MANGROVE_SLAB     = registerVertical("vertical_mangrove_slab", Blocks.MANGROVE_SLAB);
    /**
     * Lines with extra padding behave the same; the whitespace inside the argument lists has no
     * effect.
     */
    public static final DeferredBlock<Block> VERTICAL_CHERRY_SLAB       = registerVertical("vertical_cherry_slab",    Blocks.CHERRY_SLAB);
    public static final DeferredBlock<Block> VERTICAL_BAMBOO_SLAB       = registerVertical("vertical_bamboo_slab",    Blocks.BAMBOO_SLAB);

    // ---------- STONE SLABS ----------
    public static final DeferredBlock<Block> VERTICAL_STONE_SLAB        = registerVertical("vertical_stone_slab", Blocks.STONE_SLAB);
    public static final DeferredBlock<Block> VERTICAL_SMOOTH_STONE_SLAB = registerVertical("vertical_smooth_stone_slab", Blocks.SMOOTH_STONE_SLAB);
    public static final DeferredBlock<Block> VERTICAL_COBBLESTONE_SLAB  = registerVertical("vertical_cobblestone_slab", Blocks.COBBLESTONE_SLAB);
    public static final DeferredBlock<Block> VERTICAL_STONE_BRICK_SLAB  = registerVertical("vertical_stone_brick_slab", Blocks.STONE_BRICK_SLAB);
    public static final DeferredBlock<Block> VERTICAL_BRICK_SLAB        = registerVertical("vertical_brick_slab", Blocks.BRICK_SLAB);
    public static final DeferredBlock<Block> VERTICAL_SANDSTONE_SLAB    = registerVertical("vertical_sandstone_slab", Blocks.SANDSTONE_SLAB);

    /**
     * Quartz is registered the same way as the stone group above it.
     */
    public static final DeferredBlock<Block> VERTICAL_QUARTZ_SLAB       = registerVertical("vertical_quartz_slab", Blocks.QUARTZ_SLAB);

    // ---------- ITEMS ----------
    public static final DeferredItem<Item> VERTICAL_OAK_SLAB_ITEM = blockItem("vertical_oak_slab", VERTICAL_OAK_SLAB);
    public static final DeferredItem<Item> VERTICAL_SPRUCE_SLAB_ITEM = blockItem("vertical_spruce_slab", VERTICAL_SPRUCE_SLAB);
    public static final DeferredItem<Item> VERTICAL_BIRCH_SLAB_ITEM = blockItem("vertical_birch_slab", VERTICAL_BIRCH_SLAB);
    public static final DeferredItem<Item> VERTICAL_JUNGLE_SLAB_ITEM = blockItem("vertical_jungle_slab",VERTICAL_JUNGLE_SLAB);
    public static final DeferredItem<Item> VERTICAL_ACACIA_SLAB_ITEM = blockItem("vertical_acacia_slab",VERTICAL_ACACIA_SLAB);
    public static final DeferredItem<Item> VERTICAL_DARK_OAK_SLAB_ITEM = blockItem("vertical_dark_oak_slab",VERTICAL_DARK_OAK_SLAB);
    public static final DeferredItem<Item> VERTICAL_MANGROVE_SLAB_ITEM = blockItem("vertical_mangrove_slab",VERTICAL_MANGROVE_SLAB);
    public static final DeferredItem<Item> VERTICAL_CHERRY_SLAB_ITEM = blockItem("vertical_cherry_slab",VERTICAL_CHERRY_SLAB);
    public static final DeferredItem<Item> VERTICAL_BAMBOO_SLAB_ITEM = blockItem("vertical_bamboo_slab",VERTICAL_BAMBOO_SLAB);

    /**
     * Stone-group items follow the same name-and-block pairing as the wood items above.
     */
    public static final DeferredItem<Item> VERTICAL_STONE_SLAB_ITEM = blockItem("vertical_stone_slab",VERTICAL_STONE_SLAB);
    public static final DeferredItem<Item> VERTICAL_SMOOTH_STONE_SLAB_ITEM = blockItem("vertical_smooth_stone_slab",VERTICAL_SMOOTH_STONE_SLAB);
    public static final DeferredItem<Item> VERTICAL_COBBLESTONE_SLAB_ITEM  = blockItem("vertical_cobblestone_slab",VERTICAL_COBBLESTONE_SLAB);
    public static final DeferredItem<Item> VERTICAL_STONE_BRICK_SLAB_ITEM  = blockItem("vertical_stone_brick_slab",VERTICAL_STONE_BRICK_SLAB);
    public static final DeferredItem<Item> VERTICAL_BRICK_SLAB_ITEM        = blockItem("vertical_brick_slab",VERTICAL_BRICK_SLAB);
    public static final DeferredItem<Item> VERTICAL_SANDSTONE_SLAB_ITEM    = blockItem("vertical_sandstone_slab",VERTICAL_SANDSTONE_SLAB);
    /**
     * The quartz item closes the list. A new slab needs both a registerVertical field and a
     * matching blockItem field below it.
     */
    public static final DeferredItem<Item> VERTICAL_QUARTZ_SLAB_ITEM       = blockItem("vertical_quartz_slab",VERTICAL_QUARTZ_SLAB);
}
