/*
 * Builds a speed-options panel that registers itself as the select screen's difficulty panel and
 * lays out three option buttons for speeds 1, 2 and 3, spaced 33 units apart around the centre.
 * Once ready, it re-enables impact buttons.
 */
package com.evvivio.crazyconcertstudio;

//***** bb__LevelOptionsSpeed ******
class bb__LevelOptionsSpeed extends bb__Replaceable
{

	public bb__LevelOptionsSpeed g_new()
	{
		super.g_new();
		
		bb__SelectScreen.g_current.f_diff = this;
		this.f_name = "LevelOptionsSpeed";
		

		this.f_y = 10;
		
		bb__LevelOptionButton ob = new bb__LevelOptionButton().g_new(6);
		ob.f_x = -33;
		ob.m_SetSpeed(1);
		this.m_Add(ob);

		ob = new bb__LevelOptionButton().g_new(7);
		ob.f_x = 0;
		ob.m_SetSpeed(2);
		this.m_Add(ob);

		ob = new bb__LevelOptionButton().g_new(8);
		ob.f_x = 33;
		ob.m_SetSpeed(3);
		this.m_Add(ob);
		

		
		return this;
	}
	
	
	public int m_Ready()
	{


		
		bb__ImpactButton.g_enabled = true;
		
		return 0;
	}
	


}
