// Stand-in for Minecraft (the game): a block item's click; it targets the clicked cell if its block
// agrees, else the neighbour.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class BlockPlaceContext {
    private final Level level;
    private final ItemStack itemInHand;
    private final BlockPos clickedBlock;
    private final Direction clickedFace;
    private final Vec3 clickLocation;
    private final Direction horizontalDirection;
    private boolean replaceClicked;

    public BlockPlaceContext(Level level, ItemStack itemInHand, BlockPos clickedBlock, Direction clickedFace,
                             Vec3 clickLocation, Direction horizontalDirection) {
        this.level = level;
        this.itemInHand = itemInHand;
        this.clickedBlock = clickedBlock;
        this.clickedFace = clickedFace;
        this.clickLocation = clickLocation;
        this.horizontalDirection = horizontalDirection;
        // The clicked block is asked whether the click, aimed at its own cell, replaces it.
        this.replaceClicked = true;
        this.replaceClicked = level.getBlockState(clickedBlock).canBeReplaced(this);
    }

    public boolean canPlace() {
        return replaceClicked || level.getBlockState(getClickedPos()).canBeReplaced(this);
    }

    public boolean replacingClickedOnBlock() {
        return replaceClicked;
    }

    public BlockPos getClickedPos() {
        return replaceClicked ? clickedBlock : clickedBlock.relative(clickedFace);
    }

    public Level getLevel() { return level; }
    public ItemStack getItemInHand() { return itemInHand; }
    public Direction getClickedFace() { return clickedFace; }
    public Vec3 getClickLocation() { return clickLocation; }
    public Direction getHorizontalDirection() { return horizontalDirection; }
}
