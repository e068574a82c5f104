// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.food;

public class FoodData {
	int foodLevel = 20;
	float saturationLevel = 5.0F;
	public void m_38707_(int nutrition, float modifier) {
		foodLevel = Math.min(nutrition + foodLevel, 20);
		saturationLevel = Math.min(saturationLevel + nutrition * modifier * 2.0F, foodLevel);
	}
	public int getFoodLevel() { return foodLevel; }
	public float getSaturationLevel() { return saturationLevel; }
	public void setFoodLevel(int foodLevel) { this.foodLevel = foodLevel; }
	public void setSaturation(float saturation) { saturationLevel = saturation; }
}
