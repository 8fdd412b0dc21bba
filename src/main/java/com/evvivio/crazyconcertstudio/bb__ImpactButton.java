/*
 * Gives buttons that fade out an enlarged copy of themselves before they act. m_Go2 runs only
 * while the shared static g_enabled is true, and it clears that flag, so one press is taken until
 * a screen sets it again. m_Update then fades each frame and calls m_Pressed once, when alpha
 * reaches zero. Subclasses supply m_Draw4 and m_Pressed.
 */
package com.evvivio.crazyconcertstudio;

class bb__ImpactButton extends bb__Sprite
{

	// Fields
	static boolean g_enabled;
	boolean f_press;
	float f_alpha;
	float f_scale;
	
	// Constructor
	public bb__ImpactButton()
	{
		super();
		f_press = false;
		f_alpha = 0.0f;
		f_scale = 0.0f;
	}
	
	// Methods
	@Override
	public bb__ImpactButton g_new()
	{
		super.g_new();
		f_maxtouch = 1;
		return this;
	}
	
	public boolean m_Fade()
	{
		boolean complete = false;
		// Starting from 1, alpha goes 0.85, 0.715, 0.59 and so on, passing zero on the 11th frame.
		// Meanwhile scale eases 20% of the way toward 1.5 each frame.
		f_alpha = 0.9f * f_alpha - 0.05f;
		f_scale = 1.5f - (1.5f - f_scale) * 0.8f;
		if (f_alpha <= 0.0f)
		{
			f_alpha = 0.0f;
			f_press = false;
			complete = true;
		}
		return complete;
	}
	
	public int m_Pressed()
	{
		return 0;
	}
	
	@Override
	public int m_Update()
	{
		if (f_press)
		{
			if (m_Fade())
			{
				m_Pressed();
			}
		}
		return 0;
	}
	
	public int m_Draw4()
	{
		return 0;
	}
	
	@Override
	public int m_Render()
	{
		m_Draw4();
		if (f_press)
		{
			// The caller's alpha is saved and restored around the faded copy, but the scale is
			// not.
			float alpha = bb_graphics.bb_graphics_GetAlpha();
			bb_graphics.bb_graphics_SetAlpha(f_alpha);
			bb_graphics.bb_graphics_Scale(f_scale, f_scale);
			m_Draw4();
			bb_graphics.bb_graphics_SetAlpha(alpha);
		}
		return 0;
	}
	
	public int m_Go2()
	{
		if (g_enabled)
		{
			g_enabled = false;
			f_alpha = 1.0f;
			f_scale = 1.0f;
			f_press = true;
		}
		return 0;
	}
}
