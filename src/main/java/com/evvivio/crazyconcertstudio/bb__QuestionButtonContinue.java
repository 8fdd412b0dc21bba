/*
 * A "Resume Game" button above centre; pressing it clears the title screen's question reference.
 */
package com.evvivio.crazyconcertstudio;

//***** bb__QuestionButtonContinue ******
class bb__QuestionButtonContinue extends bb__AMenuButton
{



	public bb__QuestionButtonContinue g_new()
	{
		super.g_new("Resume Game", "ubuntu-big");

		this.f_y=10;
		
		return this;
	}
	
	
	public int m_Press()
	{
		
		bb__TitleScreen.g_current.f_quest=null;

		return 0;
	}



}
