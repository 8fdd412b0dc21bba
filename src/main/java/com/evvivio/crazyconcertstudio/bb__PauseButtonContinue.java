/*
 * A pause-menu button placed above centre that resumes the current level by unpausing it.
 */
package com.evvivio.crazyconcertstudio;

//***** bb__PauseButtonContinue ******
class bb__PauseButtonContinue extends bb__AMenuButton
{


	
	public bb__PauseButtonContinue g_new()
	{
		super.g_new("Continue", "ubuntu-big");

		this.f_y=20;
		
		return this;
	}
	
	
	public int m_Press()
	{
		bb__Level.g_current.m_Unpause();
		
		return 0;
	}
	
	

}
