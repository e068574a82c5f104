// Stand-in for Minecraft 1.20.1: BlockItem, places its block against the clicked face and calls setPlacedBy.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    private final Block block;
    public BlockItem(Block block, Item.Properties properties) { super(properties); this.block = block; Block.BY_BLOCK.put(block, this); }
    public Block getBlock() { return block; }
    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Player player = context.player();
        Level level = player.m_9236_();
        BlockPos pos = context.hit().m_82425_().relative(context.hit().m_82434_());
        ItemStack stack = player.m_21120_(context.hand());
        BlockState state = block.m_49966_();
        if (!level.m_8055_(pos).m_60795_() || !level.m_7731_(pos, state, 11)) return InteractionResult.FAIL;
        block.m_6402_(level, pos, state, player, stack);
        if (!player.m_150110_().f_35937_) stack.m_41774_(1);
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
