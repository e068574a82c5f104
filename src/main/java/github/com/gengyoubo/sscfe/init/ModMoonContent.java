/*
 * Declares the moon content through three deferred registers in the sscfe namespace: three items,
 * two enchantments and five recipe serializers. register attaches all three registers to the mod
 * bus, and the RegistryObject fields can be resolved only after the registry events have run. The
 * two book helpers build enchanted books that carry level one of either enchantment.
 */
package github.com.gengyoubo.sscfe.init;

import github.com.gengyoubo.sscfe.moon.EdibleMoondustItem;
import github.com.gengyoubo.sscfe.moon.EdibleMoondustRecipe;
import github.com.gengyoubo.sscfe.moon.FloatingMoondustRecipe;
import github.com.gengyoubo.sscfe.moon.LightweightUpgradeRecipe;
import github.com.gengyoubo.sscfe.moon.MoonAdaptationBookRecipe;
import github.com.gengyoubo.sscfe.moon.MoonLightweightBookRecipe;
import github.com.gengyoubo.sscfe.moon.MoonLightweightEnchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.SimpleCraftingRecipeSerializer;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/** SSCFE-owned moon items, enchantments and recipe serializers. */
public final class ModMoonContent {
    private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "sscfe");
    private static final DeferredRegister<Enchantment> ENCHANTMENTS = DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "sscfe");
    private static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS = DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "sscfe");

    /**
     * Floating moondust and the lightweight core are plain items with default properties; only
     * edible moondust has its own class.
     */
    public static final RegistryObject<Item> EDIBLE_MOONDUST = ITEMS.register("edible_moondust", EdibleMoondustItem::new);
    public static final RegistryObject<Item> FLOATING_MOONDUST = ITEMS.register("floating_moondust", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> LIGHTWEIGHT_CORE = ITEMS.register("lightweight_core", () -> new Item(new Item.Properties()));

    public static final RegistryObject<Enchantment> MOON_LIGHTWEIGHT = ENCHANTMENTS.register("moon_lightweight", MoonLightweightEnchantment::new);
    /** Only carried by the adaptation book; nothing reads its level. */
    public static final RegistryObject<Enchantment> MOON_ADAPTATION = ENCHANTMENTS.register("moon_adaptation",
            () -> new Enchantment(Enchantment.Rarity.RARE, EnchantmentCategory.BREAKABLE, new EquipmentSlot[]{EquipmentSlot.MAINHAND}) {});

    /**
     * Four of the serializers wrap a recipe constructor in the vanilla simple-crafting serializer,
     * so those recipes carry no JSON data beyond their type and category. The upgrade recipe uses
     * its own serializer class.
     */
    public static final RegistryObject<RecipeSerializer<EdibleMoondustRecipe>> EDIBLE_MOONDUST_RECIPE = SERIALIZERS.register(
            "edible_moondust", () -> new SimpleCraftingRecipeSerializer<>(EdibleMoondustRecipe::new));
    public static final RegistryObject<RecipeSerializer<FloatingMoondustRecipe>> FLOATING_MOONDUST_RECIPE = SERIALIZERS.register(
            "floating_moondust", () -> new SimpleCraftingRecipeSerializer<>(FloatingMoondustRecipe::new));
    public static final RegistryObject<RecipeSerializer<MoonAdaptationBookRecipe>> MOON_ADAPTATION_BOOK = SERIALIZERS.register(
            "moon_adaptation_book", () -> new SimpleCraftingRecipeSerializer<>(MoonAdaptationBookRecipe::new));
    public static final RegistryObject<RecipeSerializer<MoonLightweightBookRecipe>> MOON_LIGHTWEIGHT_BOOK = SERIALIZERS.register(
            "moon_lightweight_book", () -> new SimpleCraftingRecipeSerializer<>(MoonLightweightBookRecipe::new));
    public static final RegistryObject<RecipeSerializer<LightweightUpgradeRecipe>> LIGHTWEIGHT_UPGRADE = SERIALIZERS.register(
            "lightweight_upgrade", LightweightUpgradeRecipe.Serializer::new);

    private ModMoonContent() {
    }

    /**
     * Must be called once, before the registry events fire; Sscfe does this in its constructor.
     */
    public static void register(IEventBus modEventBus) {
        ITEMS.register(modEventBus);
        ENCHANTMENTS.register(modEventBus);
        SERIALIZERS.register(modEventBus);
    }

    /**
     * Calls get() on the enchantment, so this works only after the enchantment registry is filled;
     * calling it during construction would fail.
     */
    public static ItemStack adaptationBook() {
        return EnchantedBookItem.m_41161_(new EnchantmentInstance(MOON_ADAPTATION.get(), 1));
    }

    /**
     * Same as adaptationBook, but with the lightweight enchantment at level 1.
     */
    public static ItemStack lightweightBook() {
        return EnchantedBookItem.m_41161_(new EnchantmentInstance(MOON_LIGHTWEIGHT.get(), 1));
    }
}
