/*
 * Draws an expanding, fading flash from the current level's wave bitmap. m_Hit starts an opaque
 * flash in colour code 0, 1 or 2, and m_Press starts a faint white one. Both go through m_Pop2,
 * which resets the scale to 1. m_Update then grows and fades the flash until its alpha reaches
 * zero and drawing stops.
 */
package com.evvivio.crazyconcertstudio;

class bb__Impact extends bb__Sprite
{

	// Fields
	boolean f_move;
	bb__Bitmap f_bitmap;
	int f_color;
	float f_alpha;
	float f_scale;
	
	// Constructor
	public bb__Impact()
	{
		super();
		f_move = false;
		f_bitmap = null;
		f_color = 0;
		f_alpha = 0.0f;
		f_scale = 0.0f;
	}
	
	// Methods
	@Override
	public bb__Impact g_new()
	{
		super.g_new();
		f_move = false;
		f_bitmap = bb__Level.g_current.f_wave;
		return this;
	}
	
	public int m_Pop2()
	{
		f_move = true;
		f_scale = 1.0f;
		return 0;
	}
	
	public int m_Hit(int col)
	{
		f_color = col;
		f_alpha = 1.0f;
		m_Pop2();
		return 0;
	}
	
	@Override
	public int m_Update()
	{
		if (f_move)
		{
			// Scale eases 10% of the way toward 1.7 each frame. Alpha loses 5% plus 0.001, and the
			// fixed 0.001 makes it reach zero instead of only approaching it.
			f_scale += (1.7f - f_scale) * 0.1f;
			f_alpha = (f_alpha * 0.95f - 0.001f);
			if (f_alpha <= 0.0f)
			{
				f_alpha = 0.0f;
				f_move = false;
			}
		}
		return 0;
	}
	
	@Override
	public int m_Render()
	{
		if (f_move)
		{
			bb_graphics.bb_graphics_Scale(f_scale, f_scale);
			// A colour code outside 0 to 2 leaves whatever colour is already set.
			if (f_color == 0)
			{
				bb_graphics.bb_graphics_SetColor(255.0f, 255.0f, 255.0f);
			} else
			{
				if (f_color == 1)
				{
					bb_graphics.bb_graphics_SetColor(255.0f, 255.0f, 0.0f);
				} else
				{
					if (f_color == 2)
					{
						bb_graphics.bb_graphics_SetColor(0.0f, 255.0f, 255.0f);
					}
				}
			}
			bb_graphics.bb_graphics_SetAlpha(f_alpha);
			f_bitmap.m_Draw(0);
		}
		return 0;
	}
	
	public int m_Press()
	{
		f_color = 0;
		f_alpha = 0.3f;
		m_Pop2();
		return 0;
	}
}
