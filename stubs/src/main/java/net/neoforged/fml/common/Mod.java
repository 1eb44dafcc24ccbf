// Stand-in for the NeoForge loader: marks the class the loader constructs.
package net.neoforged.fml.common;

public @interface Mod {
    String value();
}
