/*
 * A pause overlay that dims the view with an 80% opaque black band. It holds continue and restart
 * buttons and a menu button labelled for the tour or for music selection, depending on the level
 * type.
 */
package com.evvivio.crazyconcertstudio;

//***** bb__Pause ******
class bb__Pause extends bb__Sprite
{
	
	

	
	public bb__Pause g_new()
	{
		super.g_new();
		
				
		this.m_Add(new bb__PauseButtonContinue().g_new());
		this.m_Add(new bb__PauseButtonRestart().g_new());
		
		if (bb__Level.g_type==bb__Level.g_TOUR){
			this.m_Add(new bb__PauseButtonMenu().g_new("Back to Tour"));
		}
		else {
			this.m_Add(new bb__PauseButtonMenu().g_new("Back to Music Selection"));
		}
		
		return this;
	}
	
	

	
	public int m_Render()
	{
		

		bb_graphics.bb_graphics_SetColor(0,0,0);
		bb_graphics.bb_graphics_SetAlpha(.8f);
		// The rectangle starts at camY and is -2*camY tall, so it spans camY to -camY, centred on
		// zero.
		bb_graphics.bb_graphics_DrawRect(-50, bb__Game.g_current.f_camY, 100, bb__Game.g_current.f_camY*-2);
		bb_graphics.bb_graphics_SetAlpha(1); 
		
		this.m_RenderChildren();
		
		return 0;
	}
	
	

	

}
