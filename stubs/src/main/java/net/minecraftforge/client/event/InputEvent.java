// Stand-in for Forge 1.20.1.
package net.minecraftforge.client.event;

import net.minecraft.client.KeyMapping;
import net.minecraft.world.InteractionHand;
import net.minecraftforge.eventbus.api.Event;

public class InputEvent extends Event {
	public static class InteractionKeyMappingTriggered extends InputEvent {
		final int button;
		final InteractionHand hand;
		boolean swingHand = true;
		public InteractionKeyMappingTriggered(int button, KeyMapping key, InteractionHand hand) { this.button = button; this.hand = hand; }
		/**
		 * Decided by the button alone; the key mapping argument is ignored, unlike Forge.
		 */
		public boolean isUseItem() { return button == 1; }
		public InteractionHand getHand() { return hand; }
		public void setSwingHand(boolean value) { swingHand = value; }
		public boolean shouldSwingHand() { return swingHand; }
	}
}
