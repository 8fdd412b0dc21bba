/*
 * Builds the rows submenu: tiles of types 3, 4 and 5 at x -33, 0 and 33 for 2, 3 and 4 rows. Like
 * the main menu, it registers as f_diff and sets g_enabled again in m_Ready.
 */
package com.evvivio.crazyconcertstudio;

class bb__LevelOptionsRows extends bb__Replaceable
{

	// Constructor
	public bb__LevelOptionsRows()
	{
		super();
	}
	
	// Methods
	@Override
	public bb__LevelOptionsRows g_new()
	{
		super.g_new();
		bb__SelectScreen.g_current.f_diff = this;
		f_name = "LevelOptionsRows";
		f_y = 10.0f;
		bb__LevelOptionButton optionsBtn = new bb__LevelOptionButton().g_new(3);
		optionsBtn.f_x = -33.0f;
		optionsBtn.m_SetRows(2);
		// This replaces the "2 Rows" caption, while the icons added by m_SetRows stay.
		optionsBtn.m_SetText("Standard");
		m_Add(optionsBtn);
		optionsBtn = new bb__LevelOptionButton().g_new(4);
		optionsBtn.f_x = 0.0f;
		optionsBtn.m_SetRows(3);
		optionsBtn.m_SetText("Revenge");
		m_Add(optionsBtn);
		optionsBtn = new bb__LevelOptionButton().g_new(5);
		optionsBtn.f_x = 33.0f;
		optionsBtn.m_SetRows(4);
		optionsBtn.m_SetText("Sonic");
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
