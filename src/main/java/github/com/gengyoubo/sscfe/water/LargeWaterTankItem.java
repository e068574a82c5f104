/*
 * The item form of the large water tank. It attaches a WaterItemStorage sized to
 * WaterTankBlockEntity.CAPACITY and hands use, tooltip and bar queries to WaterItemStorage's
 * static helpers. It passes that same CAPACITY each time, so the stored amount and what is
 * displayed are measured on one scale.
 */
package github.com.gengyoubo.sscfe.water;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

import org.jetbrains.annotations.Nullable;

public final class LargeWaterTankItem extends BlockItem {
    public LargeWaterTankItem(Block block) {
        super(block, new Item.Properties().m_41487_(1));
    }

    @Nullable
    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundTag tag) {
        // Holds as much as the placed tank, which it seeds.
        return new WaterItemStorage(stack, WaterTankBlockEntity.CAPACITY);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // Delegates entirely to WaterItemStorage.use, the same call MoisturizerItem makes, so both
        // items act alike when used.
        return WaterItemStorage.use(level, player, hand);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // The item-specific yellow hint is appended after whatever WaterItemStorage adds, so it
        // sits below the amount lines.
        WaterItemStorage.tooltip(stack, WaterTankBlockEntity.CAPACITY, tooltip);
        tooltip.add(Component.m_237115_("item.sscfe.large_water_tank.tooltip").m_130940_(ChatFormatting.YELLOW));
    }

    @Override
    public boolean m_142522_(ItemStack stack) {
        // True only while the stored amount is above zero, so an empty tank reports false.
        return WaterItemStorage.amount(stack) > 0;
    }

    @Override
    public int m_142158_(ItemStack stack) {
        // Uses the same CAPACITY given to the storage, so the width and the stored amount share
        // one scale.
        return WaterItemStorage.barWidth(stack, WaterTankBlockEntity.CAPACITY);
    }

    @Override
    public int m_142159_(ItemStack stack) {
        // A fixed value, identical to MoisturizerItem's, that does not depend on the fill level.
        return 0x3498DB;
    }
}
