/*
 * A screen that waits 60 render frames, then clears to white on every later frame; removing it
 * clears the static current reference.
 */
package com.evvivio.crazyconcertstudio;

//***** bb__Movie ******
class bb__Movie extends bb__Screen
{
	static bb__Movie g_current;


	int f_c=0;


	@Override
	public int m_Remove()
	{
		
		g_current=null;
		
		
		return 0;
	}

	
	public int m_Render()
	{
		
		if(this.f_c<60){
			this.f_c++;
		}
		else{
			bb_graphics.bb_graphics_Cls(255, 255, 255);
		}
		

		
		return 0;
	}
}
