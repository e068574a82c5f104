// Stand-in for Minecraft 1.20.1.
package net.minecraft.util;

import com.google.gson.*;

public class GsonHelper {
	/**
	 * A member that is present but not an object also gets the Missing message here, while
	 * Minecraft reports it as the wrong type.
	 */
	public static JsonObject m_13930_(JsonObject json, String member) {
		if (!(json.get(member) instanceof JsonObject o)) throw new JsonSyntaxException("Missing " + member + ", expected to find a JsonObject");
		return o;
	}
	public static String getAsString(JsonObject json, String member, String fallback) { return json.has(member) ? json.get(member).getAsString() : fallback; }
}
