// Stand-in for Minecraft (the game): the properties a block declared; any() has each at its first value.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.world.level.block.state.properties.Property;

public record StateDefinition<O, S>(S any) {
    public static final class Builder<O, S> {
        private final Map<Property<?>, Object> values = new LinkedHashMap<>();

        public Builder<O, S> add(Property<?>... properties) {
            for (Property<?> property : properties) values.put(property, property.getPossibleValues().get(0));
            return this;
        }

        public StateDefinition<O, S> create(Function<Map<Property<?>, Object>, S> factory) {
            return new StateDefinition<>(factory.apply(values));
        }
    }
}
