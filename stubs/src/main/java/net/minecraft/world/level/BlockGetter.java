// Stand-in for Minecraft (the game): what cells can be read from.
package net.minecraft.world.level;

public interface BlockGetter {}
