// Stand-in for Minecraft 1.20.1.
package net.minecraft.server.packs.resources;

import java.net.URL;
import java.util.Optional;
import net.minecraft.resources.ResourceLocation;

public class ResourceManager {
	/**
	 * This looks the path up on the class path under assets, not in the loaded resource packs as
	 * Minecraft does.
	 */
	public Optional<Resource> m_213713_(ResourceLocation id) {
		URL url = ResourceManager.class.getClassLoader().getResource("assets/" + id.m_135827_() + "/" + id.m_135815_());
		return Optional.ofNullable(url).map(Resource::new);
	}
}
