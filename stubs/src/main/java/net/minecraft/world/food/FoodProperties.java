// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.food;

public record FoodProperties(int nutrition, float saturationModifier) {
	public static final class Builder {
		int nutrition;
		float saturation;
		public Builder m_38760_(int nutrition) { this.nutrition = nutrition; return this; }
		public Builder m_38758_(float saturation) { this.saturation = saturation; return this; }
		public FoodProperties m_38767_() { return new FoodProperties(nutrition, saturation); }
	}
}
