// Stand-in for Minecraft (the game): an item that places its block.
package net.minecraft.world.item;

import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Item.Properties properties) {
        super(properties);
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    public Block getBlock() {
        return block;
    }

    /** Stores the block's state for the click where the target cell can take it. */
    public boolean place(BlockPlaceContext context) {
        if (!context.canPlace()) return false;
        BlockState state = block.getStateForPlacement(context);
        if (state == null) return false;
        context.getLevel().setBlock(context.getClickedPos(), state);
        return true;
    }
}
