/*
 * A pause-menu button placed below centre with a label given by the caller. Pressing it leaves the
 * level for the tour's place selection or for music selection, depending on the current level
 * type.
 */
package com.evvivio.crazyconcertstudio;

//***** bb__PauseButtonMenu ******
class bb__PauseButtonMenu extends bb__AMenuButton
{


	
	public bb__PauseButtonMenu g_new(String text)
	{
		super.g_new(text, "ubuntu-big");
		
		this.f_y=-20;
		
		return this;
	}
	
	
	public bb__PauseButtonMenu g_new2()
	{
		super.g_new2();
		
		return this;
	}
	
	
	public int m_Press()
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
