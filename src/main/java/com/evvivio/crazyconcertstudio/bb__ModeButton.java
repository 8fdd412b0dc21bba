package com.evvivio.crazyconcertstudio;

//***** bb__ModeButton ******
class bb__ModeButton extends bb__AMenuButton
{


	int f_n=0;
	String f_mode="";
	Text f_score=null;

	public bb__ModeButton g_new(String mode, int modeIndex)
	{
		super.g_new(mode, "ubuntu-big");
		this.f_n=modeIndex;
		this.f_mode=mode;
		
		// Don't display if tutorial mode
		if (modeIndex!=-1){

			// Display best score
			String key="music."+String.valueOf(bb__SelectScreen.g_current.sel.f_n)+"."+this.f_mode.toLowerCase()+".score";
			String s=bb__Game.g_current.m_LoadValue(key);
			if (s.compareTo("")!=0){
				this.f_score=new Text().init("ubuntu-small");
				this.f_score.setText("Best score: "+s);
				// Right-aligns the score text so it ends at x 48.
				this.f_score.f_x=48-this.f_score.width();
				this.f_score.f_y=6;
				this.f_score.b=0;
				this.m_Add(this.f_score);
			}
		}


		return this;
	}
	
	
	public bb__ModeButton g_new2()
	{
		super.g_new2();
		
		return this;
	}

	
	public int m_Press()
	{
		
		bb__SelectScreen.g_current.f_diffsound.m_Play();
		
		// Get selected music
		bb__Level.g_music=bb__SelectScreen.g_current.sel.f_n;
		bb__Music music=bb__Game.g_current.m_GetMusic(bb__Level.g_music);

		// Show the preview menu only for music that isn't paid
		if (!music.f_paid) {
			bb__Level.g_preview=true;
		}
		else {
			bb__Level.g_preview=false;
		}

		
		// if tutorial level, skip level options
		if (this.f_n==-1){
			// Set mode
			bb__Level.g_mode="easy";
			// Show the tutorial
			new bb__Gate().g_new(new bb__Help().g_new(),null);
		}
		else {
			// Set mode
			bb__Level.g_mode=this.f_mode;
			// Select level options
			((bb__Replaceable)this.f_parent).m_ReplaceBy(new bb__LevelOptionsMenu().g_new());
		}

		return 0;
	}
	

}
