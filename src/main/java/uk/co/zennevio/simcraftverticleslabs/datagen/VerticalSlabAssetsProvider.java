/*
 * Generates client resources for each registered block in the simcraft__verticle_slabs namespace
 * whose path starts with vertical_: one blockstate, one block model and one item model. run
 * filters the registry, and textureGuessFromVerticalId derives a vanilla texture from the rest of
 * the path. writeVerticalSlabAssets then builds the three JSON objects and saves them through the
 * CachedOutput. One half-block model serves every single state, and the blockstate's Y rotations
 * place it to match the block's shapes.
 */
package uk.co.zennevio.simcraftverticleslabs.datagen;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;

public class VerticalSlabAssetsProvider implements DataProvider {

    /**
     * Each provider maps an id to that id's namespace folder in the resource-pack output, then to
     * its own subfolder and a .json file named after the path.
     */
    private final PackOutput.PathProvider blockstates;
    private final PackOutput.PathProvider blockModels;
    private final PackOutput.PathProvider itemModels;

    public VerticalSlabAssetsProvider(PackOutput output) {
        this.blockstates = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "blockstates");
        this.blockModels = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "models/block");
        this.itemModels = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "models/item");
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        // The returned future completes once every file is saved, and fails if a save fails.
        List<CompletableFuture<?>> saves = new ArrayList<>();
        try {
            // Only blocks already registered when the generator runs get files; any id outside the
            // namespace or without the prefix is skipped.
            for (ResourceLocation id : BuiltInRegistries.BLOCK.keySet()) {
                if (!"simcraft__verticle_slabs".equals(id.getNamespace())) continue;
                if (!id.getPath().startsWith("vertical_")) continue;

                ResourceLocation tex = textureGuessFromVerticalId(id.getPath());
                saves.add(writeVerticalSlabAssets(cache, id, tex));
            }
        } catch (IOException ex) {
            // An IOException turns the whole run into a failed future instead of being thrown to
            // the caller.
            return CompletableFuture.failedFuture(ex);
        }
        return CompletableFuture.allOf(saves.toArray(CompletableFuture[]::new));
    }

    private static ResourceLocation textureGuessFromVerticalId(String verticalIdPath) {
        // Stripping the prefix turns vertical_oak_slab into oak_slab.
        String slabKey = verticalIdPath.substring("vertical_".length());
        return switch (slabKey) {
            case "oak_slab"           -> ResourceLocation.withDefaultNamespace("block/oak_planks");
            case "spruce_slab"        -> ResourceLocation.withDefaultNamespace("block/spruce_planks");
            case "birch_slab"         -> ResourceLocation.withDefaultNamespace("block/birch_planks");
            case "jungle_slab"        -> ResourceLocation.withDefaultNamespace("block/jungle_planks");
            case "acacia_slab"        -> ResourceLocation.withDefaultNamespace("block/acacia_planks");
            case "dark_oak_slab"      -> ResourceLocation.withDefaultNamespace("block/dark_oak_planks");
            case "mangrove_slab"      -> ResourceLocation.withDefaultNamespace("block/mangrove_planks");
            case "cherry_slab"        -> ResourceLocation.withDefaultNamespace("block/cherry_planks");
            case "bamboo_slab"        -> ResourceLocation.withDefaultNamespace("block/bamboo_planks");
            case "stone_slab"         -> ResourceLocation.withDefaultNamespace("block/stone");
            case "smooth_stone_slab"  -> ResourceLocation.withDefaultNamespace("block/smooth_stone");
            case "cobblestone_slab"   -> ResourceLocation.withDefaultNamespace("block/cobblestone");
            case "stone_brick_slab"   -> ResourceLocation.withDefaultNamespace("block/stone_bricks");
            case "brick_slab"         -> ResourceLocation.withDefaultNamespace("block/bricks");
            case "sandstone_slab"     -> ResourceLocation.withDefaultNamespace("block/sandstone");
            case "quartz_slab"        -> ResourceLocation.withDefaultNamespace("block/quartz_block");
            // For unlisted slabs, the texture is guessed by deleting _slab, so
            // vertical_granite_slab gives minecraft:block/granite; every result is in the
            // minecraft namespace.
            default                   -> ResourceLocation.withDefaultNamespace("block/" + slabKey.replace("_slab",""));
        };
    }

    private CompletableFuture<?> writeVerticalSlabAssets(CachedOutput cache, ResourceLocation id, ResourceLocation texture) throws IOException {
        String name = id.getPath();
        JsonObject blockModel = new JsonObject();
        // The particle and all keys share one texture, and each face below refers to #all.
        blockModel.addProperty("parent", "minecraft:block/block");
        JsonObject textures = new JsonObject();
        textures.addProperty("particle", texture.toString());
        textures.addProperty("all", texture.toString());
        blockModel.add("textures", textures);
        JsonArray elements = new JsonArray();
        JsonObject el = new JsonObject();
        JsonArray from = new JsonArray(); from.add(0); from.add(0); from.add(8);
        // The single element spans z 8..16, the half a SOUTH/NEAR slab fills. The blockstate turns it
        // for each facing.
        JsonArray to = new JsonArray(); to.add(16); to.add(16); to.add(16);
        el.add("from", from); el.add("to", to);
        JsonObject faces = new JsonObject();
        // All six faces get the texture, including the inner face at z 8 that a single slab
        // exposes.
        for (String face : new String[]{"north","south","east","west","up","down"}) {
            JsonObject f = new JsonObject();
            f.addProperty("texture", "#all");
            faces.add(face, f);
        }
        el.add("faces", faces);
        elements.add(el);
        blockModel.add("elements", elements);
        JsonObject blockstate = new JsonObject();
        JsonObject variants = new JsonObject();
        // NEAR facing south is the model unrotated, the other facings turn it about Y, and FAR is the
        // opposite facing's NEAR. A double slab shows the full block's model, named as the texture.
        String model = "simcraft__verticle_slabs:block/" + name;
        // For example, west/near uses y 90, which swings the south half to x 0..8, matching
        // SHAPE_X_0_8 for WEST/NEAR. Each FAR row reuses the rotation of the opposite facing's
        // NEAR row.
        variants.add("facing=south,part=near,double=false", variantModel(model, 0));
        variants.add("facing=west,part=near,double=false", variantModel(model, 90));
        variants.add("facing=north,part=near,double=false", variantModel(model, 180));
        variants.add("facing=east,part=near,double=false", variantModel(model, 270));
        variants.add("facing=south,part=far,double=false", variantModel(model, 180));
        variants.add("facing=west,part=far,double=false", variantModel(model, 270));
        variants.add("facing=north,part=far,double=false", variantModel(model, 0));
        variants.add("facing=east,part=far,double=false", variantModel(model, 90));
        // This key names only double, so it matches every facing, part and waterlogged value. No
        // key names waterlogged, so water never changes the model.
        variants.add("double=true", variantModel(texture.toString(), 0));
        blockstate.add("variants", variants);
        JsonObject itemModel = new JsonObject();
        // The item shows the unrotated block model, which is the south half.
        itemModel.addProperty("parent", model);
        Path bsPath = this.blockstates.file(id, "json");
        Path bmPath = this.blockModels.file(id, "json");
        Path imPath = this.itemModels.file(id, "json");
        // The three files are saved independently, and the combined future completes only when all
        // three have.
        return CompletableFuture.allOf(DataProvider.saveStable(cache, blockstate, bsPath),
                DataProvider.saveStable(cache, blockModel, bmPath),
                DataProvider.saveStable(cache, itemModel, imPath));
    }

    private JsonObject variantModel(String model, int rotationY) {
        JsonObject obj = new JsonObject();
        obj.addProperty("model", model);
        // A zero rotation is left out, since a missing y in a blockstate variant means no
        // rotation.
        if (rotationY != 0) obj.addProperty("y", rotationY);
        return obj;
    }

    @Override
    public String getName() {
        return "Simcraft Vertical Slabs - Client Assets (blockstates/models)";
    }
}
