/*
 * Holds a table from a vanilla slab's registry path to its Blocks constant, filled once when the
 * class loads. Its keys are the same sixteen that textureGuessFromVerticalId maps to textures,
 * which is the part of a vertical slab's path after vertical_.
 */
package uk.co.zennevio.simcraftverticleslabs.compat;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public final class VanillaVerticalSlabs {
    private VanillaVerticalSlabs() {}

    /**
     * LinkedHashMap keeps insertion order, so iteration goes from oak_slab through the woods and
     * then the stones, ending at quartz_slab.
     */
    public static final Map<String, Block> VANILLA_SLABS = new LinkedHashMap<>();

    static {
        VANILLA_SLABS.put("oak_slab", Blocks.OAK_SLAB);
        VANILLA_SLABS.put("spruce_slab", Blocks.SPRUCE_SLAB);
        VANILLA_SLABS.put("birch_slab", Blocks.BIRCH_SLAB);
        VANILLA_SLABS.put("jungle_slab", Blocks.JUNGLE_SLAB);
        VANILLA_SLABS.put("acacia_slab", Blocks.ACACIA_SLAB);
        VANILLA_SLABS.put("dark_oak_slab", Blocks.DARK_OAK_SLAB);
        VANILLA_SLABS.put("mangrove_slab", Blocks.MANGROVE_SLAB);
        VANILLA_SLABS.put("cherry_slab", Blocks.CHERRY_SLAB);
        VANILLA_SLABS.put("bamboo_slab", Blocks.BAMBOO_SLAB);

        VANILLA_SLABS.put("stone_slab", Blocks.STONE_SLAB);
        VANILLA_SLABS.put("smooth_stone_slab", Blocks.SMOOTH_STONE_SLAB);
        VANILLA_SLABS.put("cobblestone_slab", Blocks.COBBLESTONE_SLAB);
        VANILLA_SLABS.put("stone_brick_slab", Blocks.STONE_BRICK_SLAB);
        VANILLA_SLABS.put("brick_slab", Blocks.BRICK_SLAB);
        VANILLA_SLABS.put("sandstone_slab", Blocks.SANDSTONE_SLAB);
        VANILLA_SLABS.put("quartz_slab", Blocks.QUARTZ_SLAB);
    }
}
