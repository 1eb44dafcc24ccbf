// Example host program, beside the stand-ins: it does the host's part and prints what the mod did.
package example;

import java.nio.file.Path;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModLoader;

import uk.co.zennevio.simcraftverticleslabs.SimcraftVerticleSlabsMod;
import uk.co.zennevio.simcraftverticleslabs.init.ExtraVerticalSlabsRegistry;

public final class VerticalSlabsExample {
    public static void main(String[] args) throws Exception {
        IEventBus modBus = ModLoader.load(SimcraftVerticleSlabsMod.class);
        ModLoader.buildTab(modBus, CreativeModeTabs.BUILDING_BLOCKS)
                .forEach(item -> System.out.println("building blocks tab: " + BuiltInRegistries.ITEM.getKey(item)));

        ModLoader.runClientData(modBus, Path.of(args[0]));

        Level level = new Level();
        BlockPos base = new BlockPos(0, 64, 0);
        BlockPos slab = base.relative(Direction.EAST);
        level.setBlock(base, Blocks.STONE_SLAB.defaultBlockState());
        BlockItem oak = (BlockItem) ExtraVerticalSlabsRegistry.VERTICAL_OAK_SLAB_ITEM.get();
        oak.place(new BlockPlaceContext(level, new ItemStack(oak), base, Direction.EAST, new Vec3(1, 64.5, 0.5), Direction.WEST));
        System.out.println("side click on the east face: " + level.getBlockState(slab));
        oak.place(new BlockPlaceContext(level, new ItemStack(oak), slab, Direction.UP, new Vec3(1.2, 65, 0.5), Direction.WEST));
        System.out.println("second slab clicked on it: " + level.getBlockState(slab));
    }
}
