/*
 * Shows a "ready" banner before play. It slides in from the right, sends out an impact copy every
 * 30 frames, then slides off to the left. After 240 frames it resumes the paused music or starts
 * the level track, then removes itself from the level.
 */
package com.evvivio.crazyconcertstudio;

class bb__Ready extends bb__Sprite{
	
	bb__Bitmap  bitmap=null;
	int counter=0;
	bb__SFX sound=null;
	
	public bb__Ready g_new(){
		
		super.g_new();
		bitmap=bb__Bitmap.g_Get("ready");
		f_x=100;
		f_y=20;
		counter=120*2;
		
		if(bb__Level.g_current.f_musicOn){
			bb_audio.bb_audio_PauseMusic();
		}
		
		sound=bb__SFX.g_Get("ready");
		sound.m_Play();
		
		return this;
	}
	
	public int m_Update(){
		
		// For counter values 240 down to 90 the banner eases toward x=0 and spawns six impacts.
		// After that it moves 7 units left per frame.
		if(counter>=90){
			f_x+=(0-f_x)*.08f;
			if(counter%30==0){
				bb__Level.g_current.m_Add(new bb__ReadyImpact().g_new(this));
			}
		}else{
			f_x-=7;
		}
		
		counter--;
		if(counter<=0){
		
			bb__Level.g_current.f_lastMusicSec=-1;
			
			if(bb__Level.g_current.f_musicOn){
				bb_audio.bb_audio_ResumeMusic();
			}else{
				bb__Level.g_current.f_musicOn=true;
				// Preview mode plays the track file with a "p" suffix.
				if(bb__Level.g_preview){		
					bb_audio.bb_audio_PlayMusic("music/"+bb__Level.g_music+"p.m4a",0);
				}else{
					bb_audio.bb_audio_PlayMusic("music/"+bb__Level.g_music+".m4a",0);
				}
			}
		
			m_Remove();
			bb__Level.g_current.f_ready=null;
		}
		
		return 0;
	}
	
	public int m_Render(){
	bb_graphics.bb_graphics_SetColor( 255,255,255 );		
		bb_graphics.bb_graphics_SetAlpha( 1 );
		bitmap.m_Draw( 0 );
		return 0;
	}

}
