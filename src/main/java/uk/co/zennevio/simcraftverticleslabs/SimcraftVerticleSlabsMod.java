package uk.co.zennevio.simcraftverticleslabs;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.zennevio.simcraftverticleslabs.client.CreativeTabHook;
import uk.co.zennevio.simcraftverticleslabs.datagen.DataGenHook;
import uk.co.zennevio.simcraftverticleslabs.init.ExtraVerticalSlabsRegistry;

@Mod("simcraft__verticle_slabs")
public final class SimcraftVerticleSlabsMod {
    public static final Logger LOGGER = LoggerFactory.getLogger("simcraft__verticle_slabs");

    /**
     * The loader constructs this class with the mod event bus: the registers and both hooks listen
     * on it.
     */
    public SimcraftVerticleSlabsMod(IEventBus modEventBus) {
        ExtraVerticalSlabsRegistry.register(modEventBus);
        modEventBus.register(CreativeTabHook.class);
        modEventBus.register(DataGenHook.class);
    }
}
