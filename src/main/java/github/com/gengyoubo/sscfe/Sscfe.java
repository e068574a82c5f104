/*
 * Builds the whole mod when it loads. The constructor hands the mod event bus to each content
 * class so their deferred registers attach, then sets up the forms, registers the common water
 * curse config and the client config, and registers the messages of both network channels. The
 * only later step is setup, on the common-setup event, which adds the Curios saddle support when
 * Curios is loaded.
 */
package github.com.gengyoubo.sscfe;

import github.com.gengyoubo.sscfe.client.SscfeClientConfig;
import github.com.gengyoubo.sscfe.init.ModForms;
import github.com.gengyoubo.sscfe.init.ModInteractionContent;
import github.com.gengyoubo.sscfe.init.ModMoonContent;
import github.com.gengyoubo.sscfe.init.ModPotionContent;
import github.com.gengyoubo.sscfe.init.ModWaterContent;
import github.com.gengyoubo.sscfe.init.ModWeaponContent;
import github.com.gengyoubo.sscfe.interaction.CuriosSpiderSaddleCompat;
import github.com.gengyoubo.sscfe.interaction.FormInteractionNetwork;
import github.com.gengyoubo.sscfe.water.WaterCurseConfig;
import github.com.gengyoubo.sscfe.water.WaterCurseNetwork;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/** Mod entry point: content registers, forms, configs and channels. */
@Mod("sscfe")
public final class Sscfe {
    public Sscfe() {
        // Every deferred register must be attached to this bus during construction, because
        // registration after the registry events have fired would be missed.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModWeaponContent.register(modEventBus);
        ModPotionContent.register(modEventBus);
        ModMoonContent.register(modEventBus);
        ModInteractionContent.register(modEventBus);
        ModWaterContent.register(modEventBus);
        ModForms.init();
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, WaterCurseConfig.SPEC);
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, SscfeClientConfig.SPEC);
        // Channel messages are registered during construction on both sides, so client and server
        // agree on message ids before any packet is sent.
        FormInteractionNetwork.initialize();
        WaterCurseNetwork.initialize();
        modEventBus.addListener(Sscfe::setup);
    }

    /**
     * enqueueWork moves the saddle registration onto the main thread, because the common-setup
     * event may run in parallel with other mods.
     */
    private static void setup(FMLCommonSetupEvent event) {
        // Curios is optional, so its API is only touched when the mod is present.
        if (ModList.get().isLoaded("curios")) event.enqueueWork(CuriosSpiderSaddleCompat::register);
    }
}
