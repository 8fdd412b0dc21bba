/*
 * Base class for screens, giving do-nothing hooks for loading, opening, removal and the back, left
 * and right buttons, which subclasses override.
 */
package com.evvivio.crazyconcertstudio;

class bb__Screen extends bb__Sprite{
	
	public bb__Screen g_new(){
		super.g_new();
		return this;
	}
	public int m_Load2(){
		return 0;
	}
	public int m_BackButton(){
		return 0;
	}
	public int m_Open(){
		return 0;
	}
	public int m_Remove(){
		return 0;
	}
	public int m_LeftButton(){
		return 0;
	}
	public int m_RightButton(){
		return 0;
	}
	

}
