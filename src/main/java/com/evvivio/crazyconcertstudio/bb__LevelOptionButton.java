/*
 * Handles a press for each option tile. A touch within 12 units calls m_Go2, which does nothing
 * unless presses are enabled. After the fade, m_Pressed asks the parent bb__Replaceable to swap in
 * another menu. m_Draw4 draws the box, the caption and every child, so the fading press copy
 * repeats the whole tile.
 */
package com.evvivio.crazyconcertstudio;

/**
 * Option tile. f_type picks what a press does: 0-2 open the rows, slice or speed submenu; 3-5 set 2,
 * 3 or 4 rows; 6-8 set speed 1, 2 or 3. Choices 3-8 are saved and return to the main options menu.
 */
class bb__LevelOptionButton extends bb__ImpactButton
{

	// Fields
	int f_type;
	bb__Bitmap f_box;
	Text f_text;
	
	// Constructor
	public bb__LevelOptionButton()
	{
		super();
		f_type = 0;
		f_box = null;
		f_text = null;
	}
	
	// Methods
	public bb__LevelOptionButton g_new(int type)
	{
		super.g_new();
		f_type = type;
		f_box = bb__Bitmap.g_Get("optionbox");
		f_text = new Text().init("ubuntu");
		// The caption sits 16 units above the tile origin, and the tile itself sits at y 2.5
		// within its menu.
		f_text.f_y = -16.0f;
		f_y = 2.5f;
		return this;
	}
	
	/**
	 * This leaves f_type at 0 and f_box and f_text null; only g_new(int) prepares the fields that
	 * m_SetText and m_Draw4 use.
	 */
	public bb__LevelOptionButton g_new2()
	{
		super.g_new();
		return this;
	}
	
	public int m_SetText(String text)
	{
		f_text.setText(text);
		f_text.f_x = 0.0f;
		f_text.center();
		return 0;
	}
	
	/**
	 * Each call adds icon children without removing any, so call it once per tile. Any value other
	 * than 2 or 3 gets the four-icon layout.
	 */
	public int m_SetRows(int rows)
	{
		m_SetText(String.valueOf(rows) + " Rows");
		if (rows == 2)
		{
			m_Add(new bb__BitmapSprite().g_new("trance.press", -4.5f, 4.5f, 1.0f, 1.0f));
			m_Add(new bb__BitmapSprite().g_new("trance.press", 4.5f, -4.5f, 1.0f, 1.0f));
		} else
		{
			if (rows == 3)
			{
				m_Add(new bb__BitmapSprite().g_new("trance.press", -6.0f, -4.0f, 0.8f, 0.8f));
				m_Add(new bb__BitmapSprite().g_new("trance.press", 0.0f, 4.0f, 0.8f, 0.8f));
				m_Add(new bb__BitmapSprite().g_new("trance.press", 6.0f, -4.0f, 0.8f, 0.8f));
			} else
			{
				m_Add(new bb__BitmapSprite().g_new("trance.press", -7.5f, -3.0f, 0.6f, 0.6f));
				m_Add(new bb__BitmapSprite().g_new("trance.press", -3.5f, 3.0f, 0.6f, 0.6f));
				m_Add(new bb__BitmapSprite().g_new("trance.press", 3.5f, 3.0f, 0.6f, 0.6f));
				m_Add(new bb__BitmapSprite().g_new("trance.press", 7.5f, -3.0f, 0.6f, 0.6f));
			}
		}
		return 0;
	}
	
	/**
	 * Any speed other than 1 or 2 is labelled "Triple", while the added big text always shows the
	 * actual number, such as "3x".
	 */
	public int m_SetSpeed(int speed)
	{
		if (speed == 1)
		{
			m_SetText("Normal");
		} else
		{
			if (speed == 2)
			{
				m_SetText("Double");
			} else
			{
				m_SetText("Triple");
			}
		}
		Text speedText = new Text().init("ubuntu-toobig");
		speedText.setText(String.valueOf(speed) + "x");
		speedText.center();
		m_Add(speedText);
		return 0;
	}
	
	@Override
	public float m_TouchDist(float x, float y)
	{
		// A touch counts as on the tile within a radius of 12.
		return bb__Touched.g_Dist(x, y, 12.0f);
	}
	
	@Override
	public int m_Touch(int id, float x, float y)
	{
		// The touch id and position are not used; the press counts anywhere inside the touch
		// radius.
		m_Go2();
		return 0;
	}
	
	@Override
	public int m_Pressed()
	{
		// Runs after the press fade ends. The parent must be a bb__Replaceable.
		if (f_type == 0)
		{
			((bb__Replaceable) f_parent).m_ReplaceBy(new bb__LevelOptionsRows().g_new());
		} else
		{
			if (f_type == 1)
			{
				((bb__Replaceable) f_parent).m_ReplaceBy(new bb__LevelOptionsSlice().g_new());
			} else
			{
				if (f_type == 2)
				{
					((bb__Replaceable) f_parent).m_ReplaceBy(new bb__LevelOptionsSpeed().g_new());
				} else
				{
					// The static is set before the menu is rebuilt, because
					// bb__LevelOptionsMenu.g_new reads g_freerows to lay out its rows tile.
					if (f_type == 3)
					{
						bb__Level.g_freerows = 2;
						bb__Game.g_current.m_SaveValue("last.rows", "2");
						((bb__Replaceable) f_parent).m_ReplaceBy(new bb__LevelOptionsMenu().g_new());
					} else
					{
						if (f_type == 4)
						{
							bb__Level.g_freerows = 3;
							bb__Game.g_current.m_SaveValue("last.rows", "3");
							((bb__Replaceable) f_parent).m_ReplaceBy(new bb__LevelOptionsMenu().g_new());
						} else
						{
							if (f_type == 5)
							{
								bb__Level.g_freerows = 4;
								bb__Game.g_current.m_SaveValue("last.rows", "4");
								((bb__Replaceable) f_parent).m_ReplaceBy(new bb__LevelOptionsMenu().g_new());
							} else
							{
								if (f_type == 6)
								{
									bb__Level.g_freespeed = 1;
									bb__Game.g_current.m_SaveValue("last.speed", "1");
									((bb__Replaceable) f_parent).m_ReplaceBy(new bb__LevelOptionsMenu().g_new());
								} else
								{
									if (f_type == 7)
									{
										bb__Level.g_freespeed = 2;
										bb__Game.g_current.m_SaveValue("last.speed", "2");
										((bb__Replaceable) f_parent).m_ReplaceBy(new bb__LevelOptionsMenu().g_new());
									} else
									{
										if (f_type == 8)
										{
											bb__Level.g_freespeed = 3;
											bb__Game.g_current.m_SaveValue("last.speed", "3");
											((bb__Replaceable) f_parent).m_ReplaceBy(new bb__LevelOptionsMenu().g_new());
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return 0;
	}
	
	@Override
	public int m_Draw4()
	{
		// When pressed, bb__ImpactButton.m_Render calls this twice, the second time under the fade
		// alpha and scale.
		f_box.m_Draw(0);
		f_text.m_DoRender();
		m_RenderChildren();
		return 0;
	}
}
