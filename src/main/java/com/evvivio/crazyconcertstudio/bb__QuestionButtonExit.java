/*
 * An "Exit Game" button below centre that opens the exit screen through a gate transition when
 * pressed.
 */
package com.evvivio.crazyconcertstudio;

//***** bb__QuestionButtonExit ******
class bb__QuestionButtonExit extends bb__AMenuButton
{



	public bb__QuestionButtonExit g_new()
	{
		super.g_new("Exit Game", "ubuntu-big");

		this.f_y=-10;
		
		return this;
	}
	
	
	public int m_Press()
	{
		
		new bb__Gate().g_new(new bb__ExitScreen().g_new(),null);

		return 0;
	}



}
