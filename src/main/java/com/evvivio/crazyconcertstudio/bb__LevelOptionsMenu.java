/*
 * Builds the main options menu: a bb__LevelStart and three tiles at x -33, 0 and 33. Each tile
 * shows the current rows, slice rate or speed from the bb__Level statics, so rebuilding the menu
 * shows new choices. g_new registers the menu as the select screen's f_diff. m_Ready sets
 * g_enabled again, which each button press clears.
 */
package com.evvivio.crazyconcertstudio;

class bb__LevelOptionsMenu extends bb__Replaceable
{

	// Constructor
	public bb__LevelOptionsMenu()
	{
		super();
	}
	
	// Methods
	@Override
	public bb__LevelOptionsMenu g_new()
	{
		super.g_new();
		bb__SelectScreen.g_current.f_diff = this;
		f_name = "LevelOptionsMenu";
		f_y = 10.0f;
		m_Add(new bb__LevelStart().g_new());
		bb__LevelOptionButton optionsBtn = new bb__LevelOptionButton().g_new(0);
		optionsBtn.f_x = -33.0f;
		optionsBtn.m_SetRows(bb__Level.g_freerows);
		m_Add(optionsBtn);
		optionsBtn = new bb__LevelOptionButton().g_new(1);
		optionsBtn.f_x = 0.0f;
		// A rate of 100 shows slice only, 0 shows tap only, and any other value shows a percentage
		// with mixed icons; for example, the help screen's 20 reads "20% Slice".
		if (bb__Level.g_freeslicerate == 100)
		{
			optionsBtn.m_SetText("Slice Mode");
			optionsBtn.m_Add(new bb__BitmapSprite().g_new("trance.slide", 2.5f, 5.0f, 0.8f, 0.8f));
			// Negative scale factors mirror an icon, so the three icons face different ways.
			optionsBtn.m_Add(new bb__BitmapSprite().g_new("trance.slide", -2.5f, 0.0f, -0.8f, 0.8f));
			optionsBtn.m_Add(new bb__BitmapSprite().g_new("trance.slide", 2.5f, -5.0f, 0.8f, -0.8f));
		} else
		{
			if (bb__Level.g_freeslicerate == 0)
			{
				optionsBtn.m_SetText("Tap Mode");
				optionsBtn.m_Add(new bb__BitmapSprite().g_new("trance.press", 5.0f, 6.0f, 0.8f, 0.8f));
				optionsBtn.m_Add(new bb__BitmapSprite().g_new("trance.press", -5.0f, 0.0f, -0.8f, 0.8f));
				optionsBtn.m_Add(new bb__BitmapSprite().g_new("trance.press", 5.0f, -6.0f, 0.8f, -0.8f));
			} else
			{
				optionsBtn.m_SetText(String.valueOf(bb__Level.g_freeslicerate) + "% Slice");
				optionsBtn.m_Add(new bb__BitmapSprite().g_new("trance.slide", 3.0f, 4.0f, 1.0f, 1.0f));
				optionsBtn.m_Add(new bb__BitmapSprite().g_new("trance.press", -4.0f, -4.0f, 1.0f, 1.0f));
			}
		}
		m_Add(optionsBtn);
		optionsBtn = new bb__LevelOptionButton().g_new(2);
		optionsBtn.f_x = 33.0f;
		optionsBtn.m_SetSpeed(bb__Level.g_freespeed);
		// "Speed" replaces the caption set by m_SetSpeed, so only the big "Nx" child shows the
		// value.
		optionsBtn.m_SetText("Speed");
		m_Add(optionsBtn);
		return this;
	}
	
	@Override
	public int m_Ready()
	{
		bb__ImpactButton.g_enabled = true;
		return 0;
	}
}
