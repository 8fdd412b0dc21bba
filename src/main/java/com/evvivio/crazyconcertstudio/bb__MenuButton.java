/*
 * A navigation button near the top-left of the camera view. After its press animation, it returns
 * to the tour's place selection for tour levels and to music selection otherwise.
 */
package com.evvivio.crazyconcertstudio;

//***** bb__MenuButton ******
class bb__MenuButton extends bb__NavButton
{

	public bb__MenuButton g_new()
	{
		super.g_new();
		
		this.f_bitmap=bb__Bitmap.g_Get("menu");
		
		this.f_x=-100;
		this.f_y=bb__Game.g_current.f_camY+17;
		
		return this;
	}
	
	
	public int m_Pressed()
	{
		// Decide where to go based on type of level
		if (bb__Level.g_type==bb__Level.g_TOUR){
			new bb__Gate().g_new(new bb__SelectPlace().g_new(bb__SelectPlace.g_tourId),null);
		}
		else {
			new bb__Gate().g_new(new bb__SelectScreen().g_new(),null);
		}

		return 0;
	}
	
	
	


}
