/*
 * Runs a how-to-play screen that shows a tap demo and then a slide demo before it starts a
 * free-play level. g_new sets the free-play defaults, and m_Load2 loads the images and builds both
 * captions. m_Update then moves f_state forward one frame at a time: 0 tap tile falls, 1 hand
 * glides in, 2 hold, 3 blank pause, 4 slide tile falls, 5 hand moves, 6 hold. m_Render chooses
 * what to draw from f_state. A touch, the back button or the end of state 6 all leave through
 * m_GoNext.
 */
package com.evvivio.crazyconcertstudio;

class bb__Help extends bb__Screen
{

	// Fields
	bb__Bitmap f_press;
	bb__Bitmap f_slide;
	bb__Bitmap f_bg;
	bb__Bitmap f_hand;
	bb__Bitmap f_how;
	Text f_txttap;
	Text f_txtslide;
	float f_pressY;
	float f_bottom;
	int f_state;
	float f_handX;
	float f_handY;
	int f_c;
	
	// Constructor
	public bb__Help()
	{
		super();
		f_press = null;
		f_slide = null;
		f_bg = null;
		f_hand = null;
		f_how = null;
		f_txttap = null;
		f_txtslide = null;
		f_pressY = 0.0f;
		f_bottom = 0.0f;
		f_state = 0;
		f_handX = 0.0f;
		f_handY = 0.0f;
		f_c = 0;
	}
	
	// Methods
	@Override
	public bb__Help g_new()
	{
		super.g_new();
		// These are static bb__Level fields, so they stay set after this screen is gone.
		bb__Level.g_freerows = 2;
		bb__Level.g_freespeed = 1;
		bb__Level.g_freeslicerate = 20;
		return this;
	}
	
	public int m_GoNext()
	{
		// The level is built from the current static music and mode, with the free-play flag, and
		// handed to a new bb__Gate.
		new bb__Gate().g_new(new bb__Level().g_new(bb__Level.g_music, bb__Level.g_mode, bb__Level.g_FREEPLAY), null);
		return 0;
	}
	
	@Override
	public int m_BackButton()
	{
		// Back does not return to an earlier screen; it goes on to the level, just as a touch
		// does.
		m_GoNext();
		return 0;
	}
	
	@Override
	public int m_Load2()
	{
		f_press = bb__Bitmap.g_Get("trance.press");
		f_slide = bb__Bitmap.g_Get("trance.slide");
		f_bg = bb__Bitmap.g_Get("bg.2");
		f_hand = bb__Bitmap.g_Get("hand");
		f_how = bb__Bitmap.g_Get("howtoplay");
		f_txttap = new Text().init("ubuntu-big");
		f_txttap.setText("Tap");
		f_txttap.f_x = 25.0f;
		// The caption y, the hand y and f_bottom are all offsets from the camera's f_camY.
		f_txttap.f_y = bb__Game.g_current.f_camY + 42.0f;
		f_txttap.center();
		f_txtslide = new Text().init("ubuntu-big");
		f_txtslide.setText("Slide");
		// The slide caption is the tap caption's mirror at x -25, just as the slide tile at -13
		// mirrors the tap tile at +13.
		f_txtslide.f_x = -25.0f;
		f_txtslide.f_y = bb__Game.g_current.f_camY + 42.0f;
		f_txtslide.center();
		// The tile starts at y 30 and falls 0.5 per frame until it is no longer above f_bottom.
		// For example, with f_camY -50, f_bottom is about 11.85 and the fall takes about 37
		// frames. If f_bottom is at or above 30, the first update snaps the tile there.
		f_pressY = 30.0f;
		f_bottom = 41.851852f + bb__Game.g_current.f_camY + 20.0f;
		bb_audio.bb_audio_PlayMusic("music/title.m4a", 1);
		return 0;
	}
	
	@Override
	public int m_Update()
	{
		if (f_state == 0)
		{
			if (f_pressY > f_bottom)
			{
				f_pressY -= 0.5f;
			} else
			{
				// The tile is snapped exactly onto f_bottom, and the hand starts off to the right
				// at x 60, 32 units above f_camY.
				f_state = 1;
				f_pressY = f_bottom;
				f_handX = 60.0f;
				f_handY = bb__Game.g_current.f_camY - 32.0f;
			}
		} else
		{
			if (f_state == 1)
			{
				if (f_handX > 25.0f)
				{
					// Eases a quarter of the way toward 24.9 each frame; the target sits below the
					// 25 threshold so the test above is eventually passed and the loop cannot
					// stall just above 25.
					f_handX += ((24.9f) - f_handX) * 0.25f;
					f_handY += ((bb__Game.g_current.f_camY + 32.0f) - f_handY) * 0.25f;
				} else
				{
					// The hand snaps to the exact target, and a 120-frame hold begins, during
					// which the "Tap" caption shows.
					f_state = 2;
					f_handX = 25.0f;
					f_handY = bb__Game.g_current.f_camY + 32.0f;
					f_c = 120;
				}
			} else
			{
				if (f_state == 2)
				{
					if (f_c > 0)
					{
						f_c--;
					} else
					{
						// f_pressY is reused for the slide tile, so it goes back to the top. The
						// 60 frames of state 3 draw only the background and banner.
						f_state = 3;
						f_pressY = 30.0f;
						f_c = 60;
					}
				} else
				{
					if (f_state == 3)
					{
						if (f_c > 0)
						{
							f_c--;
						} else
						{
							f_state = 4;
						}
					} else
					{
						if (f_state == 4)
						{
							if (f_pressY > f_bottom)
							{
								f_pressY -= 0.5f;
							} else
							{
								f_state = 5;
								f_pressY = f_bottom;
								// The hand walks left 1 unit per frame from 35 to 15, which takes
								// 20 frames. Render mirrors x, so on screen it moves from -35 to
								// -15, over the slide tile.
								f_handX = 35.0f;
								f_handY = bb__Game.g_current.f_camY + 32.0f;
							}
						} else
						{
							if (f_state == 5)
							{
								if (f_handX > 15.0f)
								{
									f_handX -= 1.0f;
								} else
								{
									f_handX = 15.0f;
									f_state = 6;
									f_c = 120;
								}
							} else
							{
								if (f_state == 6)
								{
									if (f_c > 0)
									{
										f_c--;
									} else
									{
										// The screen moves on the same way a touch does.
										m_GoNext();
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
	public int m_Remove()
	{
		bb_audio.bb_audio_StopMusic();
		return 0;
	}
	
	@Override
	public int m_TouchCheck(float x, float y)
	{
		m_GoNext();
		return 0;
	}
	
	@Override
	public int m_Render()
	{
		// The background is drawn at full opacity, offset from f_camY.
		bb_graphics.bb_graphics_Cls(0.0f, 0.0f, 0.0f);
		bb_graphics.bb_graphics_SetAlpha(1.0f);
		bb_graphics.bb_graphics_SetColor(255.0f, 255.0f, 255.0f);
		f_bg.m_Draw2(0.0f, bb__Game.g_current.f_camY + 20.0f);
		bb_graphics.bb_graphics_SetColor(0.0f, 0.0f, 0.0f);
		bb_graphics.bb_graphics_SetAlpha(0.8f);
		// The origin shifts to y 50 for a translucent black 100x20 banner with the how-to-play
		// image on it. The shift is then undone, so the tiles and hand use unshifted coordinates.
		bb_graphics.bb_graphics_Translate(0.0f, 50.0f);
		bb_graphics.bb_graphics_DrawRect(-50.0f, -10.0f, 100.0f, 20.0f);
		bb_graphics.bb_graphics_SetColor(255.0f, 255.0f, 255.0f);
		bb_graphics.bb_graphics_SetAlpha(1.0f);
		f_how.m_Draw(0);
		bb_graphics.bb_graphics_Translate(0.0f, -50.0f);
		// States 0 to 2 show the tap demo, state 3 shows neither demo, and states 4 to 6 show the
		// slide demo.
		if (f_state < 3)
		{
			f_press.m_Draw2(13.0f, f_pressY);
			if (f_state >= 1)
			{
				f_hand.m_Draw2(f_handX, f_handY);
			}
			if (f_state >= 2)
			{
				f_txttap.m_DoRender();
			}
		} else
		{
			if (f_state != 3)
			{
				f_slide.m_Draw2(-13.0f, f_pressY);
				if (f_state >= 5)
				{
					// Mirroring x flips the hand image and its position. The second Scale(-1, 1)
					// cancels the first, so the caption draws unflipped.
					bb_graphics.bb_graphics_Scale(-1.0f, 1.0f);
					f_hand.m_Draw2(f_handX, f_handY);
					bb_graphics.bb_graphics_Scale(-1.0f, 1.0f);
					f_txtslide.m_DoRender();
				}
			}
		}
		return 0;
	}
}
