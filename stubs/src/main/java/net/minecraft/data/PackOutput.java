// Stand-in for Minecraft (the game): the output folder of the data run.
package net.minecraft.data;

import java.nio.file.Path;

import net.minecraft.resources.ResourceLocation;

public class PackOutput {
    private final Path root;

    public PackOutput(Path root) {
        this.root = root;
    }

    public PathProvider createPathProvider(Target target, String kind) {
        // Ignores target, always assets; Minecraft resolves each target's own folder.
        return new PathProvider(root.resolve("assets"), kind);
    }

    public enum Target { RESOURCE_PACK }

    /** Gives <pack>/<namespace>/<kind>/<path>.<extension>. */
    public record PathProvider(Path root, String kind) {
        public Path file(ResourceLocation id, String extension) {
            return root.resolve(id.getNamespace()).resolve(kind).resolve(id.getPath() + "." + extension);
        }
    }
}
