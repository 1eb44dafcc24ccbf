/*
 * Defines a vertical slab: a full-height half-block standing on one horizontal side of its cell,
 * which can merge with a second slab into a full block and can hold water. Placement picks FACING
 * and PART from the clicked face or the hit point. shapeFor turns FACING and PART, or DOUBLE, into
 * one box used for both outline and collision. Merging works in two steps: canBeReplaced admits
 * the second placement, then getStateForPlacement returns the existing state with DOUBLE set.
 */
package uk.co.zennevio.simcraftverticleslabs.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class VerticalSlabBlock extends Block implements SimpleWaterloggedBlock {
    /**
     * Only the four horizontal directions are legal values, so no state of this block reaches the
     * default arms of the switches below.
     */
    public static final Property<Direction> FACING = BlockStateProperties.HORIZONTAL_FACING;

    public enum Part implements StringRepresentable {
        NEAR("near"), FAR("far");
        private final String name;
        Part(String name) { this.name = name; }

        @Override
        public String getSerializedName() {
            return name;
        }
    }

    /**
     * NEAR and FAR are relative to FACING, not to world axes: NEAR is the half on FACING's side. See
     * shapeFor for how each pair maps to a half.
     */
    public static final EnumProperty<Part> PART = EnumProperty.create("part", Part.class);
    /**
     * When true the block fills the whole cell, and FACING and PART no longer affect its shape.
     */
    public static final BooleanProperty DOUBLE = BooleanProperty.create("double");
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;

    /**
     * Bounds are in sixteenths of a block, and each box is a full-height half cut along one axis;
     * for example, z 0..8 is the north half.
     */
    private static final VoxelShape SHAPE_Z_0_8  = Block.box(0, 0, 0, 16, 16, 8);
    private static final VoxelShape SHAPE_Z_8_16 = Block.box(0, 0, 8, 16, 16, 16);
    private static final VoxelShape SHAPE_X_0_8  = Block.box(0, 0, 0, 8, 16, 16);
    private static final VoxelShape SHAPE_X_8_16 = Block.box(8, 0, 0, 16, 16, 16);

    public VerticalSlabBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // Every property registered below needs a value here; the default is a single, dry,
        // north-facing NEAR slab.
        registerDefaultState(this.stateDefinition.any()
                .setValue(FACING, Direction.NORTH)
                .setValue(PART, Part.NEAR)
                .setValue(DOUBLE, false)
                .setValue(WATERLOGGED, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING, PART, DOUBLE, WATERLOGGED);
    }

    @Override
    public boolean canBeReplaced(BlockState state, BlockPlaceContext ctx) {
        // A second slab merges only if the block is still single, the held item is this block's
        // own item, and the click lands on this block; otherwise placement goes to the
        // neighbouring cell.
        if (state.getValue(DOUBLE)) return false;
        if (!ctx.getItemInHand().is(this.asItem())) return false;
        if (!ctx.replacingClickedOnBlock()) return false;
        return true;
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext ctx) {
        Level level = ctx.getLevel();
        BlockPos pos = ctx.getClickedPos();
        BlockState current = level.getBlockState(pos);

        if (ctx.replacingClickedOnBlock()
                && current.is(this)
                && !current.getValue(DOUBLE)
                && ctx.getItemInHand().is(this.asItem())) {
            // Merging keeps water the single slab already held, or takes it from the cell, so
            // waterlogging survives the merge.
            boolean water = current.getValue(WATERLOGGED) || level.getFluidState(pos).getType() == Fluids.WATER;
            return current.setValue(DOUBLE, true).setValue(WATERLOGGED, water);
        }

        Placement placement = computePlacement(ctx, pos);
        // Only a water source counts, because flowing water has a different fluid type.
        boolean water = level.getFluidState(pos).getType() == Fluids.WATER;

        return defaultBlockState()
                .setValue(FACING, placement.facing)
                .setValue(PART, placement.part)
                .setValue(DOUBLE, false)
                .setValue(WATERLOGGED, water);
    }

    private record Placement(Direction facing, Part part) {}

    private static Placement computePlacement(BlockPlaceContext ctx, BlockPos pos) {
        Direction clickedFace = ctx.getClickedFace();
        // A side click puts the slab against the clicked block. The clicked face points away from
        // that block, so its opposite points back. For example, clicking a NORTH face gives
        // SOUTH/NEAR, which shapeFor maps to z 8..16, the half touching the clicked block.
        if (clickedFace.getAxis().isHorizontal()) {
            return new Placement(clickedFace.getOpposite(), Part.NEAR);
        }
        // For a top or bottom click, the slab faces back toward the player, and the hit position
        // picks the half.
        Direction facing = ctx.getHorizontalDirection().getOpposite();
        Part part = targetedPartFromHit(facing, pos, ctx.getClickLocation());
        return new Placement(facing, part);
    }

    /**
     * Hit coordinates are made relative to the cell and clamped to 0..1, so a hit on the boundary
     * still maps into the cell. For example, a block at x=10 hit at x=10.7 gives dx=0.7, and
     * facing EAST then gives NEAR.
     */
    private static Part targetedPartFromHit(Direction facing, BlockPos pos, Vec3 hit) {
        double dx = hit.x - pos.getX();
        double dz = hit.z - pos.getZ();

        if (dx < 0) dx = 0; else if (dx > 1) dx = 1;
        if (dz < 0) dz = 0; else if (dz > 1) dz = 1;

        return switch (facing) {
            // NORTH and WEST point toward lower z and x, so their NEAR half is below 0.5. SOUTH
            // and EAST point toward higher values, so a hit at exactly 0.5 always falls in the
            // higher half.
            case NORTH -> dz < 0.5 ? Part.NEAR : Part.FAR;
            case SOUTH -> dz >= 0.5 ? Part.NEAR : Part.FAR;
            case WEST  -> dx < 0.5 ? Part.NEAR : Part.FAR;
            case EAST  -> dx >= 0.5 ? Part.NEAR : Part.FAR;
            default     -> Part.NEAR;
        };
    }

    private static VoxelShape shapeFor(BlockState state) {
        if (state.getValue(DOUBLE)) return Shapes.block();
        Direction f = state.getValue(FACING);
        Part p = state.getValue(PART);
        return switch (f) {
            // NEAR takes the half on FACING's side, so each facing lists the same two boxes as its
            // opposite, in swapped order.
            case NORTH -> p == Part.NEAR ? SHAPE_Z_0_8 : SHAPE_Z_8_16;
            case SOUTH -> p == Part.NEAR ? SHAPE_Z_8_16 : SHAPE_Z_0_8;
            case WEST  -> p == Part.NEAR ? SHAPE_X_0_8 : SHAPE_X_8_16;
            case EAST  -> p == Part.NEAR ? SHAPE_X_8_16 : SHAPE_X_0_8;
            default     -> SHAPE_Z_0_8;
        };
    }

    @Override public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return shapeFor(state);
    }

    @Override public VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return shapeFor(state);
    }

    @Override
    public FluidState getFluidState(BlockState state) {
        return state.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
    }

    @Override public BlockState rotate(BlockState state, Rotation rotation) {
        // PART needs no change because it is relative to FACING. For example, NORTH/NEAR (z 0..8)
        // turned clockwise by 90 degrees becomes EAST/NEAR (x 8..16), the same half carried round.
        return state.setValue(FACING, rotation.rotate(state.getValue(FACING)));
    }

    @Override public BlockState mirror(BlockState state, Mirror mirror) {
        // Mirroring becomes the rotation that maps the current facing onto its mirror image, so
        // PART again carries over unchanged.
        return state.rotate(mirror.getRotation(state.getValue(FACING)));
    }
}
