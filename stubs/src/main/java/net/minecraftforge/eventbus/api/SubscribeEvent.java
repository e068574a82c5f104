// Stand-in for Forge 1.20.1.
package net.minecraftforge.eventbus.api;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SubscribeEvent {
	/**
	 * Forge's annotation also has a receiveCanceled element, which is missing here.
	 */
	EventPriority priority() default EventPriority.NORMAL;
}
