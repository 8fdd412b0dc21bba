/*
 * A button that plays a click sound on release, then over later updates draws a fading, growing
 * copy of its bitmap. When the fade ends, m_Update calls m_Pressed, which subclasses override to
 * act.
 */
package com.evvivio.crazyconcertstudio;

//***** bb__NavButton ******
class bb__NavButton extends bb__Button
{


	
	bb__SFX f_sound=null;
	float f_alpha=.0f;
	float f_scale=.0f;
	boolean f_press=false;
	
	public bb__NavButton g_new()
	{
		super.g_new();
		

		this.f_sound=bb__SFX.g_Get("click");
		
		
		return this;
	}
	
	// *** Untouch ***
	public int m_OnUntouch2()
	{

		this.f_alpha=1;
		this.f_scale=1;
		this.f_press=true;
		
		this.f_sound.m_Play();
		
		
		return 0;
	}
	
	
	public boolean m_Fade()
	{

		// Alpha decays and goes below zero, from 1 to 0.89 to 0.791, and so on. Scale closes 20%
		// of its gap to 2 each step, from 1 to 1.2 to 1.36.
		this.f_alpha=.9f*this.f_alpha-.01f;
		this.f_scale=2-.8f*(2-this.f_scale);
		
		return this.f_alpha<=.0f;
	}
	
	
	public int m_Pressed()
	{
		return 0;
	}
	
	
	public int m_Update()
	{
		
		if(this.f_press)
		{
			if (this.m_Fade()){
				// The flag is cleared before m_Pressed runs, so the action fires once per press.
				this.f_press=false;
				this.m_Pressed();				
			}
		}
		
		
		return 0;
	}
	
	
	public int m_Render()
	{
		super.m_Render();
		
		
		if(this.f_press)
		{
			bb_graphics.bb_graphics_SetAlpha(this.f_alpha);
			bb_graphics.bb_graphics_Scale(this.f_scale, this.f_scale);
			
			this.f_bitmap.m_Draw(0);
		}
		
		return 0;
	}
	

}
