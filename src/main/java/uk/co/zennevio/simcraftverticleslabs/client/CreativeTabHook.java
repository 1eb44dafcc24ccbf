/*
 * Fills the building blocks creative tab: it skips every other tab, then walks all registered item
 * ids and offers each one in the simcraft__verticle_slabs namespace whose path starts with
 * vertical_.
 */
package uk.co.zennevio.simcraftverticleslabs.client;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

public final class CreativeTabHook {
    private CreativeTabHook() {}

    @SubscribeEvent
    public static void onBuildTab(BuildCreativeModeTabContentsEvent event) {
        if (!event.getTabKey().equals(CreativeModeTabs.BUILDING_BLOCKS)) return;

        for (ResourceLocation id : BuiltInRegistries.ITEM.keySet()) {
            if (!"simcraft__verticle_slabs".equals(id.getNamespace())) continue;
            if (!id.getPath().startsWith("vertical_")) continue;

            // The id comes from this registry's own key set, so the null check only skips an empty
            // lookup.
            Item item = BuiltInRegistries.ITEM.getOptional(id).orElse(null);
            if (item != null) event.accept(item);
        }
    }
}
