/*
 * Builds a level-options panel that registers itself as the select screen's difficulty panel and
 * holds one slider initialised with 0, 100 and the level's free slice rate. Once ready, it
 * re-enables impact buttons.
 */
package com.evvivio.crazyconcertstudio;

//***** bb__LevelOptionsSlice ******
class bb__LevelOptionsSlice extends bb__Replaceable
{



	public bb__LevelOptionsSlice g_new()
	{
		super.g_new();
		
		bb__SelectScreen.g_current.f_diff = this;
		this.f_name = "LevelOptions";
		
		
		this.f_y = 10;

		
		Slider ob = new Slider().init(0, 100, bb__Level.g_freeslicerate);
		ob.f_y = -2.5f;
		this.m_Add(ob);
		
		return this;
	}
	
	
	public int m_Ready()
	{
		
		

		bb__ImpactButton.g_enabled = true;
		
		
		return 0;
	}
	
	
	public int m_Render()
	{
		this.m_RenderChildren();
		
		return 0;
	}

}
