/*
 * An overlay that dims the view with an 80% opaque black band from camY to -camY. It offers resume
 * and exit buttons, which are drawn over the band after it.
 */
package com.evvivio.crazyconcertstudio;

//***** bb__Question ******
class bb__Question extends bb__Sprite
{




	
	public bb__Question g_new()
	{
		super.g_new();
		
			
		
		this.m_Add(new bb__QuestionButtonContinue().g_new());
		
		
		this.m_Add(new bb__QuestionButtonExit().g_new());
		
		return this;
	}
	
	
	
	public int m_Render()
	{

		bb_graphics.bb_graphics_SetColor(0,0,0);
		bb_graphics.bb_graphics_SetAlpha(.8f);
		bb_graphics.bb_graphics_DrawRect(-50, bb__Game.g_current.f_camY, 100, bb__Game.g_current.f_camY*-2);
		bb_graphics.bb_graphics_SetAlpha(1); 
		
		
		
		this.m_RenderChildren();
		
		return 0;
	}





}
