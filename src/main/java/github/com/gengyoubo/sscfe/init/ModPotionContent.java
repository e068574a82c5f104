/*
 * Defines two levitation potions in a deferred potion register and adds brewing recipes for them
 * during common setup. register must be given the mod event bus, which attaches both the deferred
 * register and the setup listener. setup then queues work that builds potion-tagged ItemStacks and
 * passes them to BrewingRecipeRegistry.
 */
package github.com.gengyoubo.sscfe.init;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.common.crafting.StrictNBTIngredient;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * SSCFE-owned potion content and brewing recipes.
 */
public final class ModPotionContent {
    private static final DeferredRegister<Potion> POTIONS = DeferredRegister.create(ForgeRegistries.POTIONS, "sscfe");

    /**
     * Duration is in ticks: 3600 ticks at 20 per second is 180 seconds, while the long variant's
     * 9600 ticks is 480 seconds.
     */
    public static final RegistryObject<Potion> LEVITATION = POTIONS.register(
            "levitation",
            () -> new Potion(new MobEffectInstance(MobEffects.f_19620_, 3600))
    );
    /**
     * Passing "levitation" gives this potion the same name as the base potion, so both use the
     * same name-derived text.
     */
    public static final RegistryObject<Potion> LONG_LEVITATION = POTIONS.register(
            "long_levitation",
            () -> new Potion("levitation", new MobEffectInstance(MobEffects.f_19620_, 9600))
    );

    private ModPotionContent() {
    }

    public static void register(IEventBus modEventBus) {
        POTIONS.register(modEventBus);
        modEventBus.addListener(ModPotionContent::setup);
    }

    private static void setup(FMLCommonSetupEvent event) {
        // The work is queued with enqueueWork so it runs after registration, when LEVITATION.get()
        // and LONG_LEVITATION.get() resolve.
        event.enqueueWork(() -> {
            ItemStack awkward = PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43602_);
            BrewingRecipeRegistry.addRecipe(
                    StrictNBTIngredient.of(awkward),
                    Ingredient.m_43929_(Items.f_42748_),
                    PotionUtils.m_43549_(new ItemStack(Items.f_42589_), LEVITATION.get())
            );
            // One upgrade recipe is added per container, and each keeps its container; the base
            // recipe above only covers the first container in this array.
            for (Item container : new Item[]{Items.f_42589_, Items.f_42736_, Items.f_42739_}) {
                BrewingRecipeRegistry.addRecipe(
                        StrictNBTIngredient.of(PotionUtils.m_43549_(new ItemStack(container), LEVITATION.get())),
                        Ingredient.m_43929_(Items.f_42451_),
                        PotionUtils.m_43549_(new ItemStack(container), LONG_LEVITATION.get())
                );
            }
        });
    }
}
