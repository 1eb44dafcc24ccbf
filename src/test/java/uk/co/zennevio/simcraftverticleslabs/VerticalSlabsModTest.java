/*
 * Loads the mod once, then checks its registrations, which creative tab lists its items, the files
 * the client data run writes, and how its slabs place, merge, waterlog, rotate and mirror.
 * Placement checks use a fresh Level with a stone slab at BASE, click through BlockItem.place, and
 * compare VerticalSlabBlock.getShape against boxes made by half.
 */
package uk.co.zennevio.simcraftverticleslabs;

import static org.junit.jupiter.api.Assertions.*;
import static uk.co.zennevio.simcraftverticleslabs.block.VerticalSlabBlock.*;
import static uk.co.zennevio.simcraftverticleslabs.init.ExtraVerticalSlabsRegistry.*;

import com.google.gson.*;

import java.io.IOException;
import java.nio.file.*;
import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.registries.DeferredItem;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

import uk.co.zennevio.simcraftverticleslabs.block.VerticalSlabBlock;
import uk.co.zennevio.simcraftverticleslabs.compat.VanillaVerticalSlabs;

/** As the game loads a mod once a run, the tests share one load. */
class VerticalSlabsModTest {
    /**
     * Set once by load; the tab and data tests reuse it.
     */
    private static IEventBus modBus;
    /**
     * Clicks on this stone slab's faces land slabs in neighbouring cells.
     */
    private static final BlockPos BASE = new BlockPos(0, 64, 0);

    @BeforeAll
    static void load() throws ReflectiveOperationException {
        modBus = ModLoader.load(SimcraftVerticleSlabsMod.class);
    }

    /**
     * Keeps this mod's ids as paths in the collection's order, so list comparisons also check
     * order.
     */
    private static List<String> modPaths(Collection<ResourceLocation> ids) {
        return ids.stream().filter(id -> id.getNamespace().equals("simcraft__verticle_slabs")).map(ResourceLocation::getPath).toList();
    }

    @Test
    void registersABlockAndItemPerTableSlabEachCopyingItsVanillaSlab() {
        // Each table key k should give vertical_k as both a block and an item, in table order.
        List<String> table = VanillaVerticalSlabs.VANILLA_SLABS.keySet().stream().map(key -> "vertical_" + key).toList();
        assertEquals(16, table.size());
        assertEquals(table, modPaths(BuiltInRegistries.BLOCK.keySet()));
        assertEquals(table, modPaths(BuiltInRegistries.ITEM.keySet()));
        VanillaVerticalSlabs.VANILLA_SLABS.forEach((key, vanilla) -> {
            ResourceLocation id = ResourceLocation.fromNamespaceAndPath("simcraft__verticle_slabs", "vertical_" + key);
            // The item must wrap the very block registered under that id, and that block must copy
            // its vanilla slab's destroy time.
            BlockItem item = (BlockItem) BuiltInRegistries.ITEM.getOptional(id).orElseThrow();
            assertSame(BuiltInRegistries.BLOCK.getOptional(id).orElseThrow(), item.getBlock());
            assertInstanceOf(VerticalSlabBlock.class, item.getBlock());
            assertEquals(vanilla.defaultDestroyTime(), item.getBlock().defaultDestroyTime(), key);
        });
    }

    @Test
    void onlyTheBuildingBlocksTabGetsTheSlabs() {
        List<Item> tab = ModLoader.buildTab(modBus, CreativeModeTabs.BUILDING_BLOCKS);
        // Both sides keep only this mod's namespace, so vanilla items in the tab are ignored.
        assertEquals(modPaths(BuiltInRegistries.ITEM.keySet()), modPaths(tab.stream().map(BuiltInRegistries.ITEM::getKey).toList()));
        assertEquals(List.of(), ModLoader.buildTab(modBus,
                ResourceKey.create(Registries.CREATIVE_MODE_TAB, ResourceLocation.withDefaultNamespace("redstone_blocks"))));
    }

    @Test
    void clientDataRunWritesPerBlockABlockstateAndModelsDrawingEachStateAndFailsIfAWriteFails(@TempDir Path output) throws IOException {
        ModLoader.runClientData(modBus, output);
        for (String path : modPaths(BuiltInRegistries.BLOCK.keySet())) {
            assertEquals("simcraft__verticle_slabs:block/" + path, read(output, "models/item/" + path).get("parent").getAsString());
            JsonObject variants = read(output, "blockstates/" + path).getAsJsonObject("variants");
            JsonObject model = read(output, "models/block/" + path);
            JsonArray elements = model.getAsJsonArray("elements");
            // With one element, its from and to give the half box of the unrotated variant.
            assertEquals(1, elements.size());
            JsonArray from = elements.get(0).getAsJsonObject().getAsJsonArray("from");
            JsonArray to = elements.get(0).getAsJsonObject().getAsJsonArray("to");
            // The double=true variant uses the texture's own full model, so it equals the half
            // model's all texture, such as minecraft:block/stone_bricks for stone bricks.
            assertEquals(model.getAsJsonObject("textures").get("all"), variants.getAsJsonObject("double=true").get("model"));
            for (Direction facing : FACING.getPossibleValues()) for (Part part : Part.values()) {
                JsonObject variant = variants.getAsJsonObject("facing=" + facing.name().toLowerCase(Locale.ROOT) + ",part=" + part.getSerializedName() + ",double=false");
                // Keeps x0, z0, x1, z1; the check below assumes the full height 0..16.
                double[] box = {from.get(0).getAsDouble(), from.get(2).getAsDouble(), to.get(0).getAsDouble(), to.get(2).getAsDouble()};
                // Each 90 degrees of y turns the box clockwise seen from above: x becomes 16 - z, z becomes x.
                for (int y = variant.has("y") ? variant.get("y").getAsInt() : 0; y > 0; y -= 90) {
                    // For example, the north half x 0..16, z 0..8 turned by 90 becomes x 8..16, z
                    // 0..16, the east half.
                    box = new double[] {16 - box[3], box[0], 16 - box[1], box[2]};
                }
                // Every path is checked against the oak slab, as all the slabs share
                // VerticalSlabBlock's shapes.
                assertEquals(shape(VERTICAL_OAK_SLAB.get().defaultBlockState().setValue(FACING, facing).setValue(PART, part)),
                        Block.box(box[0], 0, box[1], box[2], 16, box[3]), path + " " + facing + " " + part);
            }
        }
        JsonObject model = read(output, "models/block/vertical_stone_brick_slab");
        assertEquals("minecraft:block/stone_bricks", model.getAsJsonObject("textures").get("all").getAsString());
        // A regular file as the output root leaves no room for directories under it, so the writes
        // fail and the run must throw.
        Path blocked = Files.createFile(output.resolve("blocked"));
        assertThrows(RuntimeException.class, () -> ModLoader.runClientData(modBus, blocked));
    }

    private static JsonObject read(Path output, String file) throws IOException {
        return JsonParser.parseString(Files.readString(output.resolve("assets/simcraft__verticle_slabs/" + file + ".json"))).getAsJsonObject();
    }

    @Test
    void aSecondSlabOfTheKindMergesADoubleTakesNoneAndAnotherKindGoesToTheNeighbour() {
        Level level = levelWithBase();
        BlockPos cell = BASE.relative(Direction.EAST);
        BlockPos above = cell.relative(Direction.UP);
        // A side click on BASE's east face puts a single slab in cell.
        assertTrue(click(level, VERTICAL_OAK_SLAB_ITEM, BASE, Direction.EAST));
        BlockState doubled = level.getBlockState(cell).setValue(DOUBLE, true);
        // The same item on the slab's own cell merges it, and only DOUBLE changes.
        assertTrue(click(level, VERTICAL_OAK_SLAB_ITEM, cell, Direction.UP));
        assertEquals(doubled, level.getBlockState(cell));

        // A full cell refuses the slab, so it must land, single, in the cell above.
        assertTrue(click(level, VERTICAL_OAK_SLAB_ITEM, cell, Direction.UP));
        assertEquals(doubled, level.getBlockState(cell));
        assertFalse(level.getBlockState(above).getValue(DOUBLE));

        // Another kind never merges, so it goes one cell higher.
        assertTrue(click(level, VERTICAL_STONE_SLAB_ITEM, above, Direction.UP));
        assertFalse(level.getBlockState(above).getValue(DOUBLE));
        assertSame(VERTICAL_STONE_SLAB.get(), level.getBlockState(above.relative(Direction.UP)).getBlock());
    }

    @Test
    void aSlabPlacedInWaterIsAWaterloggedSourceAndStaysSoWhenMerged() {
        Level level = levelWithBase();
        BlockPos cell = BASE.relative(Direction.SOUTH);
        level.setBlock(cell, Blocks.WATER.defaultBlockState());
        // The slab replaces the water and reads its fluid to set WATERLOGGED.
        assertTrue(click(level, VERTICAL_OAK_SLAB_ITEM, BASE, Direction.SOUTH));
        assertTrue(level.getBlockState(cell).getValue(WATERLOGGED));
        assertEquals(new FluidState(Fluids.WATER, true), level.getFluidState(cell));

        // Merging keeps WATERLOGGED, since the merge branch ORs in the single slab's own flag.
        assertTrue(click(level, VERTICAL_OAK_SLAB_ITEM, cell, Direction.UP));
        assertTrue(level.getBlockState(cell).getValue(DOUBLE));
        assertTrue(level.getBlockState(cell).getValue(WATERLOGGED));
        assertEquals(new FluidState(Fluids.WATER, true), level.getFluidState(cell));
    }

    @Test
    void aSideClickSetsTheSlabAgainstTheClickedBlockAndATopClickOnTheClickedHalf() {
        Level level = levelWithBase();
        for (Direction side : FACING.getPossibleValues()) {
            assertTrue(click(level, VERTICAL_OAK_SLAB_ITEM, BASE, side));
            // A side click fills the half touching BASE: clicking EAST gives the west half, x
            // 0..8, of the next cell east.
            assertEquals(half(side.getOpposite()), shape(level.getBlockState(BASE.relative(side))), side.toString());
            for (Direction clicked : List.of(side, side.getOpposite())) {
                Level top = levelWithBase();
                // The hit sits 0.3 from the top centre toward clicked; toward NORTH gives dz=0.2,
                // which picks z 0..8 for facing NORTH as NEAR and for SOUTH as FAR alike.
                assertTrue(place(top, VERTICAL_OAK_SLAB_ITEM, BASE, Direction.UP, 0.5 + clicked.getStepX() * 0.3, 0.5 + clicked.getStepZ() * 0.3, side));
                assertEquals(half(clicked), shape(top.getBlockState(BASE.relative(Direction.UP))), "looking " + side);
            }
        }
    }

    @Test
    void rotateAndMirrorKeepTheFilledHalfWhereTheTurnedCellPutsIt() {
        VerticalSlabBlock block = (VerticalSlabBlock) VERTICAL_OAK_SLAB.get();
        for (Direction facing : FACING.getPossibleValues()) {
            for (Part part : Part.values()) {
                BlockState state = block.defaultBlockState().setValue(FACING, facing).setValue(PART, part);
                // NEAR fills FACING's side and FAR the opposite one, as shapeFor draws them.
                Direction side = part == Part.NEAR ? facing : facing.getOpposite();
                for (Rotation rotation : Rotation.values()) assertEquals(half(rotation.rotate(side)), shape(state.rotate(rotation)));
                // LEFT_RIGHT must swap only halves on the z axis, and FRONT_BACK only those on x.
                assertEquals(half(side.getAxis() == Direction.Axis.Z ? side.getOpposite() : side), shape(block.mirror(state, Mirror.LEFT_RIGHT)));
                assertEquals(half(side.getAxis() == Direction.Axis.X ? side.getOpposite() : side), shape(block.mirror(state, Mirror.FRONT_BACK)));
            }
        }
    }

    /** The half of a cell on the given side. */
    private static VoxelShape half(Direction side) {
        // Takes the upper half of an axis for a positive step and the lower for a negative one:
        // EAST gives x 8..16, NORTH gives z 0..8, and a vertical side gives the whole cell.
        return Block.box(side.getStepX() > 0 ? 8 : 0, 0, side.getStepZ() > 0 ? 8 : 0, side.getStepX() < 0 ? 8 : 16, 16, side.getStepZ() < 0 ? 8 : 16);
    }

    private static VoxelShape shape(BlockState state) {
        // getShape reads only the state, so the level, position and context may be null.
        return ((VerticalSlabBlock) state.getBlock()).getShape(state, null, null, null);
    }

    private static Level levelWithBase() {
        Level level = new Level();
        // A vanilla slab, not a vertical one, so clicks on it never merge into it.
        level.setBlock(BASE, Blocks.STONE_SLAB.defaultBlockState());
        return level;
    }

    /** Clicks the middle of a face, looking north. */
    private static boolean click(Level level, DeferredItem<Item> item, BlockPos pos, Direction face) {
        // On EAST the hit is dx=1.0, dz=0.5, the centre of the east face.
        return place(level, item, pos, face, 0.5 + face.getStepX() * 0.5, 0.5 + face.getStepZ() * 0.5, Direction.NORTH);
    }

    /** dx and dz place the hit within the clicked cell. */
    private static boolean place(Level level, DeferredItem<Item> item, BlockPos pos, Direction face, double dx, double dz, Direction look) {
        // y lands on the top face for UP, the bottom for DOWN and mid-height for a side.
        Vec3 hit = new Vec3(pos.getX() + dx, pos.getY() + 0.5 + face.getStepY() * 0.5, pos.getZ() + dz);
        BlockItem blockItem = (BlockItem) item.get();
        // The stack holds the slab's own item, which the merge checks require.
        return blockItem.place(new BlockPlaceContext(level, new ItemStack(blockItem), pos, face, hit, look));
    }
}
