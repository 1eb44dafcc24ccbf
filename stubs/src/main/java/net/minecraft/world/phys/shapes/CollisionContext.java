// Stand-in for Minecraft (the game): who a shape is asked for.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {}
