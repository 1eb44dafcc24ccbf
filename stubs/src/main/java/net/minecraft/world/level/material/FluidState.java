// Stand-in for Minecraft (the game): the fluid in a cell.
package net.minecraft.world.level.material;

public record FluidState(Fluid getType, boolean isSource) {}
