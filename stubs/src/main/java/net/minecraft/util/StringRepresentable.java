// Stand-in for Minecraft (the game): a value with a name in saved data.
package net.minecraft.util;

public interface StringRepresentable {
    String getSerializedName();
}
