/*
 * Gives the results screen a retry button that starts at x=100 and rebuilds the last level through
 * a Gate when pressed.
 */
package com.evvivio.crazyconcertstudio;

class bb__RetryButton extends bb__NavButton{

	public bb__RetryButton g_new(){
		super.g_new();
		f_bitmap=bb__Bitmap.g_Get("retry");
		f_x=100;
		f_y=bb__Game.g_current.f_camY+17;
		return this;
	}
	
	public int m_Pressed(){
		
		// The level is rebuilt from the static music, mode and type of the last one played.
		new bb__Gate().g_new(new bb__Level().g_new(bb__Level.g_music,bb__Level.g_mode,bb__Level.g_type),null);
		return 0;
	}

}
