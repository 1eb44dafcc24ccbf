package uk.co.zennevio.simcraftverticleslabs;

import static org.junit.jupiter.api.Assertions.*;
import static uk.co.zennevio.simcraftverticleslabs.block.VerticalSlabBlockBlock.DOUBLE;
import static uk.co.zennevio.simcraftverticleslabs.block.VerticalSlabBlockBlock.WATERLOGGED;
import static uk.co.zennevio.simcraftverticleslabs.init.ExtraVerticalSlabsRegistry.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.registries.DeferredItem;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import uk.co.zennevio.simcraftverticleslabs.block.VerticalSlabBlockBlock;
import uk.co.zennevio.simcraftverticleslabs.compat.VanillaVerticalSlabs;

/** The game loads a mod once a run: these tests share one load by the stand-in loader. */
class VerticalSlabsModTest {
    private static IEventBus modBus;
    private static final BlockPos BASE = new BlockPos(0, 64, 0);

    @BeforeAll
    static void load() throws ReflectiveOperationException {
        modBus = ModLoader.load(SimcraftVerticleSlabsMod.class);
    }

    private static List<String> modPaths(Collection<ResourceLocation> ids) {
        return ids.stream().filter(id -> id.getNamespace().equals("simcraft__verticle_slabs")).map(ResourceLocation::getPath).toList();
    }

    @Test
    void registersABlockAndItemPerTableSlabEachCopyingItsVanillaSlab() {
        List<String> table = VanillaVerticalSlabs.VANILLA_SLABS.keySet().stream().map(key -> "vertical_" + key).toList();
        assertEquals(16, table.size());
        assertEquals(table, modPaths(BuiltInRegistries.BLOCK.keySet()));
        assertEquals(table, modPaths(BuiltInRegistries.ITEM.keySet()));
        VanillaVerticalSlabs.VANILLA_SLABS.forEach((key, vanilla) -> {
            ResourceLocation id = ResourceLocation.fromNamespaceAndPath("simcraft__verticle_slabs", "vertical_" + key);
            BlockItem item = (BlockItem) BuiltInRegistries.ITEM.getOptional(id).orElseThrow();
            assertSame(BuiltInRegistries.BLOCK.getOptional(id).orElseThrow(), item.getBlock());
            assertInstanceOf(VerticalSlabBlockBlock.class, item.getBlock());
            assertEquals(vanilla.defaultDestroyTime(), item.getBlock().defaultDestroyTime(), key);
        });
    }

    @Test
    void onlyTheBuildingBlocksTabGetsTheSlabs() {
        List<Item> tab = ModLoader.buildTab(modBus, CreativeModeTabs.BUILDING_BLOCKS);
        assertEquals(modPaths(BuiltInRegistries.ITEM.keySet()), modPaths(tab.stream().map(BuiltInRegistries.ITEM::getKey).toList()));
        assertEquals(List.of(), ModLoader.buildTab(modBus,
                ResourceKey.create(Registries.CREATIVE_MODE_TAB, ResourceLocation.withDefaultNamespace("redstone_blocks"))));
    }

    @Test
    void clientDataRunWritesABlockstateABlockModelAndAnItemModelPerBlock(@TempDir Path output) throws IOException {
        ModLoader.runClientData(modBus, output);
        for (String path : modPaths(BuiltInRegistries.BLOCK.keySet())) {
            assertEquals(4, read(output, "blockstates/" + path).getAsJsonObject("variants").size());
            assertEquals(1, read(output, "models/block/" + path).getAsJsonArray("elements").size());
            assertEquals("simcraft__verticle_slabs:block/" + path, read(output, "models/item/" + path).get("parent").getAsString());
        }
        JsonObject model = read(output, "models/block/vertical_stone_brick_slab");
        assertEquals("minecraft:block/stone_bricks", model.getAsJsonObject("textures").get("all").getAsString());
    }

    private static JsonObject read(Path output, String file) throws IOException {
        return JsonParser.parseString(Files.readString(output.resolve("assets/simcraft__verticle_slabs/" + file + ".json"))).getAsJsonObject();
    }

    @Test
    void aSecondSlabOfTheKindMergesADoubleTakesNoneAndAnotherKindGoesToTheNeighbour() {
        Level level = levelWithBase();
        BlockPos cell = BASE.relative(Direction.EAST);
        BlockPos above = cell.relative(Direction.UP);
        assertTrue(click(level, VERTICAL_OAK_SLAB_ITEM, BASE, Direction.EAST));
        BlockState single = level.getBlockState(cell);
        assertTrue(click(level, VERTICAL_OAK_SLAB_ITEM, cell, Direction.UP));
        assertEquals(single.setValue(DOUBLE, true), level.getBlockState(cell));

        assertTrue(click(level, VERTICAL_OAK_SLAB_ITEM, cell, Direction.UP));
        assertEquals(single.setValue(DOUBLE, true), level.getBlockState(cell));
        assertFalse(level.getBlockState(above).getValue(DOUBLE));

        assertTrue(click(level, VERTICAL_STONE_SLAB_ITEM, above, Direction.UP));
        assertFalse(level.getBlockState(above).getValue(DOUBLE));
        assertSame(VERTICAL_STONE_SLAB.get(), level.getBlockState(above.relative(Direction.UP)).getBlock());
    }

    @Test
    void aSlabPlacedInWaterIsAWaterloggedSourceAndStaysSoWhenMerged() {
        Level level = levelWithBase();
        BlockPos cell = BASE.relative(Direction.SOUTH);
        level.setBlock(cell, Blocks.WATER.defaultBlockState());
        assertTrue(click(level, VERTICAL_OAK_SLAB_ITEM, BASE, Direction.SOUTH));
        assertTrue(level.getBlockState(cell).getValue(WATERLOGGED));
        assertEquals(new FluidState(Fluids.WATER, true), level.getFluidState(cell));

        assertTrue(click(level, VERTICAL_OAK_SLAB_ITEM, cell, Direction.UP));
        assertTrue(level.getBlockState(cell).getValue(DOUBLE));
        assertTrue(level.getBlockState(cell).getValue(WATERLOGGED));
        assertEquals(new FluidState(Fluids.WATER, true), level.getFluidState(cell));
    }

    private static Level levelWithBase() {
        Level level = new Level();
        level.setBlock(BASE, Blocks.STONE_SLAB.defaultBlockState());
        return level;
    }

    /** Clicks the middle of a face, looking north. */
    private static boolean click(Level level, DeferredItem<Item> item, BlockPos pos, Direction face) {
        return place(level, item, pos, face, 0.5 + face.getStepX() * 0.5, 0.5 + face.getStepZ() * 0.5, Direction.NORTH);
    }

    /** dx and dz place the hit within the clicked cell. */
    private static boolean place(Level level, DeferredItem<Item> item, BlockPos pos, Direction face, double dx, double dz, Direction look) {
        Vec3 hit = new Vec3(pos.getX() + dx, pos.getY() + 0.5 + face.getStepY() * 0.5, pos.getZ() + dz);
        BlockItem blockItem = (BlockItem) item.get();
        return blockItem.place(new BlockPlaceContext(level, new ItemStack(blockItem), pos, face, hit, look));
    }
}
