// Stand-in for Minecraft (the game): a box within one cell, in 0..1.
package net.minecraft.world.phys.shapes;

public record VoxelShape(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {}
