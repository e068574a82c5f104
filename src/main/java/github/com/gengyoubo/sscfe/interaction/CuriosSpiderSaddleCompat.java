/*
 * Registers the spider saddle item with the Curios API and reads whether a player wears it.
 * canEquip accepts only a player for whom SpiderSaddleService.isSpiderFinal holds, and
 * canEquipFromUse always returns true.
 */
package github.com.gengyoubo.sscfe.interaction;

import github.com.gengyoubo.sscfe.init.ModInteractionContent;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

/** 可选的 Curios 集成：将蜘蛛鞍注册为饰品。 */
public final class CuriosSpiderSaddleCompat {
    private CuriosSpiderSaddleCompat() {
    }

    public static void register() {
        CuriosApi.registerCurio(ModInteractionContent.SPIDER_SADDLE.get(), new ICurioItem() {
            @Override
            public boolean canEquip(SlotContext context, ItemStack stack) {
                return context.entity() instanceof Player player && SpiderSaddleService.isSpiderFinal(player);
            }

            @Override
            public boolean canEquipFromUse(SlotContext context, ItemStack stack) { return true; }
        });
    }

    /** 检查玩家的饰品栏中是否装备了蜘蛛鞍。 */
    public static boolean hasSaddle(Player player) {
        // A player without a Curios inventory counts as having no saddle.
        return CuriosApi.getCuriosInventory(player)
                .map(handler -> handler.isEquipped(ModInteractionContent.SPIDER_SADDLE.get()))
                .orElse(false);
    }
}
