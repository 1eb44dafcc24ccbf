/*
 * When client data is gathered, registers VerticalSlabAssetsProvider with the generator's pack
 * output so that the vertical slab resources get written.
 */
package uk.co.zennevio.simcraftverticleslabs.datagen;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.data.event.GatherDataEvent;

public final class DataGenHook {
    private DataGenHook() {}

    @SubscribeEvent
    public static void onGatherData(GatherDataEvent.Client event) {
        event.addProvider(new VerticalSlabAssetsProvider(event.getGenerator().getPackOutput()));
    }
}
