// Stand-in for Minecraft (the game): a block with a value for each property it declared.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;

public record BlockState(Block getBlock, Map<Property<?>, Object> values) {
    public boolean is(Block block) {
        return getBlock == block;
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Property<T> property) {
        return (T) values.get(declared(property));
    }

    /**
     * Builds a new record and stores any value, where Minecraft returns one shared state per
     * combination and rejects disallowed values.
     */
    public <T, V extends T> BlockState setValue(Property<T> property, V value) {
        Map<Property<?>, Object> changed = new LinkedHashMap<>(values);
        changed.put(declared(property), value);
        return new BlockState(getBlock, changed);
    }

    private Property<?> declared(Property<?> property) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot use property " + property + " as it does not exist in " + getBlock);
        }
        return property;
    }

    public BlockState rotate(Rotation rotation) {
        return getBlock.rotate(this, rotation);
    }

    public FluidState getFluidState() {
        return getBlock.getFluidState(this);
    }

    public boolean canBeReplaced(BlockPlaceContext context) {
        return getBlock.canBeReplaced(this, context);
    }
}
