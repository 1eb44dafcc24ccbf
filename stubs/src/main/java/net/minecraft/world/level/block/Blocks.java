// Stand-in for Minecraft (the game): the game's own blocks used here, registered under "minecraft".
package net.minecraft.world.level.block;

import java.util.function.Function;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

public final class Blocks {
    public static final Block AIR = register("air", Block::new, BlockBehaviour.Properties.of().replaceable());
    public static final Block WATER = register("water", p -> new Block(p) {
        @Override
        public FluidState getFluidState(BlockState state) {
            return Fluids.WATER.getSource(false);
        }
    }, BlockBehaviour.Properties.of().replaceable());

    public static final Block OAK_SLAB = slab("oak_slab", 2.0F);
    public static final Block SPRUCE_SLAB = slab("spruce_slab", 2.0F);
    public static final Block BIRCH_SLAB = slab("birch_slab", 2.0F);
    public static final Block JUNGLE_SLAB = slab("jungle_slab", 2.0F);
    public static final Block ACACIA_SLAB = slab("acacia_slab", 2.0F);
    public static final Block DARK_OAK_SLAB = slab("dark_oak_slab", 2.0F);
    public static final Block MANGROVE_SLAB = slab("mangrove_slab", 2.0F);
    public static final Block CHERRY_SLAB = slab("cherry_slab", 2.0F);
    public static final Block BAMBOO_SLAB = slab("bamboo_slab", 2.0F);
    public static final Block STONE_SLAB = slab("stone_slab", 1.5F);
    public static final Block SMOOTH_STONE_SLAB = slab("smooth_stone_slab", 1.5F);
    public static final Block COBBLESTONE_SLAB = slab("cobblestone_slab", 1.5F);
    public static final Block STONE_BRICK_SLAB = slab("stone_brick_slab", 1.5F);
    public static final Block BRICK_SLAB = slab("brick_slab", 1.5F);
    public static final Block SANDSTONE_SLAB = slab("sandstone_slab", 1.5F);
    public static final Block QUARTZ_SLAB = slab("quartz_slab", 1.5F);

    private Blocks() {}

    /**
     * Slabs here are plain Blocks with only a strength, unlike Minecraft, which makes them
     * SlabBlock instances.
     */
    private static Block slab(String name, float strength) {
        return register(name, Block::new, BlockBehaviour.Properties.of().strength(strength));
    }

    private static Block register(String name, Function<BlockBehaviour.Properties, Block> factory, BlockBehaviour.Properties properties) {
        ResourceKey<Block> key = ResourceKey.create(Registries.BLOCK, ResourceLocation.withDefaultNamespace(name));
        return BuiltInRegistries.BLOCK.register(key.location(), factory.apply(properties.setId(key)));
    }
}
