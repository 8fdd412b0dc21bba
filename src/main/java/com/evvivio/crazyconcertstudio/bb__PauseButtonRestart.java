/*
 * A pause-menu button that restarts by building a fresh level with the same music, mode and type
 * and showing it through a gate.
 */
package com.evvivio.crazyconcertstudio;

//***** bb__PauseButtonRestart ******
class bb__PauseButtonRestart extends bb__AMenuButton
{


	
	public bb__PauseButtonRestart g_new()
	{
		super.g_new("Restart", "ubuntu-big");
		

		return this;
	}
	
	
	public int m_Press()
	{
		new bb__Gate().g_new(
			new bb__Level().g_new(
				bb__Level.g_music, 
				bb__Level.g_mode, 
				bb__Level.g_type
			),
			null
		);
		
		return 0;
	}


	

}
