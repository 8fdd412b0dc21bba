/*
 * A "Start the Game!" button drawn over the play box. When pressed, it plays the select screen's
 * difficulty sound and opens a free-play level with the chosen music and mode through a gate.
 */
package com.evvivio.crazyconcertstudio;

//***** bb__LevelStart ******
class bb__LevelStart extends bb__AMenuButton
{

	public bb__LevelStart g_new()
	{
		super.g_new("Start the Game!", "ubuntu-big-bold");
		

		this.f_bg = bb__Bitmap.g_Get("playbox");
		this.f_y = -40;
		
		return this;
	}
	
	
	public int m_Press()
	{
		bb__SelectScreen.g_current.f_diffsound.m_Play();

		new bb__Gate().g_new(
			new bb__Level().g_new(
				bb__Level.g_music, 
				bb__Level.g_mode, 
				bb__Level.g_FREEPLAY
			),
			null
		);
		
		return 0;
	}
	
	
	public int m_Render()
	{
		
		if(this.f_press)
		{
			bb_graphics.bb_graphics_SetColor(0,0,0); 
		}
		else
		{
			
			bb_graphics.bb_graphics_SetColor(255,255,255); 
		}
		
		this.f_bg.m_Draw(0);

		this.f_txt.m_DoRender();
		
		// Pressing fires from render, and f_pressed latches so that later frames that are still
		// pressed don't start another level.
		if(this.f_press && !this.f_pressed)
		{
			this.f_pressed = true;
			this.m_Press();
		}

		return 0;
	}
	

}
