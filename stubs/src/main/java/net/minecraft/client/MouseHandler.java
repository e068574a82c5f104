// Stand-in for Minecraft 1.20.1.
package net.minecraft.client;

import net.minecraft.util.SmoothDouble;

public class MouseHandler {
	final Minecraft minecraft;
	final SmoothDouble f_91514_ = new SmoothDouble(), f_91515_ = new SmoothDouble();
	double f_91516_, f_91517_;
	MouseHandler(Minecraft minecraft) { this.minecraft = minecraft; }
	public void onMove(double dx, double dy) { f_91516_ += dx; f_91517_ += dy; }
	/**
	 * No sensitivity scaling here, unlike the game.
	 */
	public void turnPlayer() {
		if (minecraft.f_91074_ != null) minecraft.f_91074_.turn(f_91516_, f_91517_);
		f_91516_ = f_91517_ = 0.0;
	}
}
