// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.item.context;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.BlockHitResult;

public record UseOnContext(Player player, InteractionHand hand, BlockHitResult hit) {}
