// Stand-in for Minecraft (the game): shape constants.
package net.minecraft.world.phys.shapes;

public final class Shapes {
    private Shapes() {}

    public static VoxelShape block() {
        return new VoxelShape(0, 0, 0, 1, 1, 1);
    }
}
