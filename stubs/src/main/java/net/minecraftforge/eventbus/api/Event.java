// Stand-in for Forge 1.20.1.
package net.minecraftforge.eventbus.api;

public class Event {
	boolean canceled;
	public boolean isCanceled() { return canceled; }
	/**
	 * Any event can be canceled here, while Forge throws for events that are not cancelable.
	 */
	public void setCanceled(boolean canceled) { this.canceled = canceled; }
}
