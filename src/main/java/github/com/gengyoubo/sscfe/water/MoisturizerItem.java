/*
 * A plain item with its own water store of 3000 units. Like LargeWaterTankItem, it hands use,
 * tooltip and bar work to WaterItemStorage's static helpers.
 */
package github.com.gengyoubo.sscfe.water;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

import org.jetbrains.annotations.Nullable;

public final class MoisturizerItem extends Item {
    public MoisturizerItem() {
        super(new Item.Properties().m_41487_(1));
    }

    @Nullable
    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundTag tag) {
        // The 3000 here is repeated in the tooltip and barWidth calls, so all three must change
        // together or the shown fill will not match the real capacity.
        return new WaterItemStorage(stack, 3000);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // Same shared use path as the large tank; only the capacity differs between the two items.
        return WaterItemStorage.use(level, player, hand);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        WaterItemStorage.tooltip(stack, 3000, tooltip);
        tooltip.add(Component.m_237115_("item.sscfe.moisturizer.tooltip").m_130940_(ChatFormatting.YELLOW));
    }

    @Override
    public boolean m_142522_(ItemStack stack) {
        // Reports false once the stored amount reaches zero.
        return WaterItemStorage.amount(stack) > 0;
    }

    @Override
    public int m_142158_(ItemStack stack) {
        return WaterItemStorage.barWidth(stack, 3000);
    }

    @Override
    public int m_142159_(ItemStack stack) {
        return 0x3498DB;
    }
}
