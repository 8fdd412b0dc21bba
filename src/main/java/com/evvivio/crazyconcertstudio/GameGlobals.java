/*
 * Static entry points and shared globals: bbMain creates a Game only when none is current, and
 * bbInit sets each listed static to its starting value and allocates the touch list. Two helpers
 * compute a rounded interpolation and map a difficulty number to its name.
 */
package com.evvivio.crazyconcertstudio;

class GameGlobals{
//Functions
public static int bbMain(){
	if(bb__Game.g_current==null){
		(new bb__Game()).g_new();
	}
	return 0;
}
public static int bb__Blend(int t_min,int t_max,int t_pos,int t_len){
	// Linear interpolation rounded to the nearest integer, for example min 0, max 100, pos 1, len
	// 3 gives floor(33.33+0.5)=33, added to min.
	return (int)(((float)(t_min)+(float)Math.floor(((float)(t_max-t_min)*(float)(t_pos)/(float)(t_len))+0.5f)));
}
public static String bb__GetMode(int t_c){
	if(t_c==1){
		return "Easy";
	}else{
		if(t_c==2){
			return "Medium";
		}else{
			if(t_c==3){
				return "Hard";
			}
		}
	}
	// Any code other than 1, 2 or 3 yields an empty string.
	return "";
}
public static int bbInit(){
	bb__Game.g_current=null;
	bb_graphics.bb_graphics_context=null;
	bb_input.bb_input_device=null;
	bb_audio.bb_audio_device=null;
	bb_app.bb_app_device=null;
	bb_graphics_Image.g_DefaultFlags=256;
	bb__MAXTOUCH=32;
	// Must follow the line above, since the list is sized from MAXTOUCH, giving 32 slots.
	bb__Touched.g_list=new bb__Touched[bb__MAXTOUCH];
	bb_graphics.bb_graphics_renderDevice=null;
	bb__TitleScreen.g_current=null;
	bb__Gate.closingSound=null;
	bb__SFX.g_channel=0;
	bb__SFX.g_list=null;
	bb__Movie.g_current=null;
	bb__Level.g_current=null;
	bb__Font.g_list=null;
	bb__Bitmap.g_list=null;
	bb__Level.g_type=0;
	bb__Level.g_TOUR=1;
	bb__root=null;
	bb__Sprite.g_minTouch=null;
	bb__TOUCHDIST=10.0f;
	bb__Sprite.g_minTouchD=.0f;
	bb__Sprite.g_minTouchX=.0f;
	bb__Sprite.g_minTouchY=.0f;
	bb__Gate.closeSound=null;
	bb__Gate.openSound=null;
	bb__Gate.upImage=null;
	bb__Gate.downImage=null;
	bb__Gate.colorImage=null;
	bb__SelectTour.g_current=null;
	bb_random.bb_random_Seed=1234;
	bb__Level.g_preview=false;
	bb__Level.g_music=0;
	bb__Level.g_rows=2;
	bb__Level.g_speed=1;
	bb__Beam.g_speed=.0f;
	bb__Level.g_slicerate=25;
	bb__Level.g_cheat=false;
	bb__Level.g_FREEPLAY=0;
	bb__Level.g_mode="";
	bb__Level.g_tourReqPts=0;
	bb__SelectPlace.g_tourId=0;
	bb__Level.g_tourNum=0;
	bb__Level.g_freeslicerate=25;
	bb__Level.g_freerows=2;
	bb__Level.g_freespeed=1;
	bb__SelectScreen.g_current=null;
	TopButton.LEFT=new float[]{-5.5f,-3.5f,-9.0f,.0f,-5.5f,3.5f,6.5f,3.5f,6.5f,-3.5f};
	TopButton.RIGHT=new float[]{5.5f,-3.5f,9.0f,.0f,5.5f,3.5f,-6.5f,3.5f,-6.5f,-3.5f};
	bb__SelectPlace.g_current=null;
	bb__ImpactButton.g_enabled=false;
	return 0;
}
//Globals
static bb__Screen bb__root;
static float bb__TOUCHDIST;
static int bb__MAXTOUCH;
}
