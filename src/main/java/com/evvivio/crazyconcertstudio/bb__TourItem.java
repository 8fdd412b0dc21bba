/*
 * A selectable place in a tour list, carrying the track and level settings that the jukebox and
 * level read. The constructor reads the track id, where a trailing "p" marks a preview. It fetches
 * that music, stores the settings, and picks the tile, note icon or rank badge from the lock flag
 * and the saved result. A release plays a tick, hands the item to the current place selection's
 * jukebox and saves its number as the tour's last pick. Rendering enlarges the item while the
 * jukebox holds it.
 */
package com.evvivio.crazyconcertstudio;

class bb__TourItem extends bb__Sprite
{
	boolean f_preview=false;
	bb__Music f_music=null;
	int f_diff=0;
	int f_rows=0;
	int f_slicerate=0;
	int f_speed=0;
	int f_passing=0;
	int pts=0;
	int f_num=0;
	boolean lock=false;
	bb__Bitmap bitmap=null;
	bb__Bitmap icon=null;
	bb__Bitmap rank=null;
	bb__SFX sound=null;
	/**
	 * The id must be digits, optionally followed by "p": "12p" sets f_preview and fetches music
	 * 12, while "12" fetches 12 as a full track. Any other form makes Integer.parseInt throw.
	 */
	public bb__TourItem g_new(String id,int diff,int rows,int slicerate,int speed,int passing,int pts,boolean lock,int num){
		super.g_new();
		this.f_maxtouch=1;
		if(bb_std_lang.slice(id,-1).compareTo("p")==0){
			this.f_preview=true;
			this.f_music=bb__Game.g_current.m_GetMusic(Integer.parseInt(bb_std_lang.slice(id,0,-1).trim()));
		}else{
			this.f_music=bb__Game.g_current.m_GetMusic(Integer.parseInt(id.trim()));
		}
		this.f_diff=diff;this.f_rows=rows;this.f_slicerate=slicerate;this.f_speed=speed;this.f_passing=passing;this.pts=pts;this.f_num=num;this.lock=lock;
		if(this.lock){
			this.bitmap=bb__Bitmap.g_Get("tour.lock");
			this.icon=bb__Bitmap.g_Get("note");
		}else{
			this.bitmap=bb__Bitmap.g_Get("tour");
			// A rank badge is shown only when the score reaches the passing mark. Otherwise the
			// note icon is used, so exactly one of icon or rank is set when the item is unlocked.
			if(this.pts>0 && this.pts>=this.f_passing){
				// The key uses bb__SelectPlace.g_tourId, so that must already name this tour; a
				// saved rank "D" for tour 2, item 1 loads bitmap "rankD".
				this.rank=bb__Bitmap.g_Get("rank"+bb__Game.g_current.m_LoadValue("tour."+String.valueOf(bb__SelectPlace.g_tourId)+"."+String.valueOf(this.f_num)+".rank"));
			}else{this.icon=bb__Bitmap.g_Get("note");}
		}
		this.sound=bb__SFX.g_Get("tick");
		return this;
	}
	public bb__TourItem initBlank(){
		super.g_new();
		return this;
	}
	public boolean touchable(){
		// The item takes no touch when it is locked, or when its absolute y (the list's pan plus
		// its own offset) is above 11.
		return !(this.f_parent.f_y+this.f_y>11) && !(this.lock);
	}
	public float m_TouchDist(float tx,float ty){
		return bb__Touched.g_Dist(tx,ty,5);
	}
	/**
	 * bb__SelectPlace.g_current and its jukebox must exist here; the save makes this item the
	 * tour's "last" pick.
	 */
	public int m_Untouch(int i,float tx,float ty){
		this.sound.m_Play();
		bb__SelectPlace.g_current.f_juke.m_Set2(this);
		bb__Game.g_current.m_SaveValue("tour."+String.valueOf(bb__SelectPlace.g_tourId)+".last",String.valueOf(this.f_num));
		return 0;
	}
	public int m_Render(){
		bb_graphics.bb_graphics_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.bb_graphics_SetAlpha(0.9f);
		if(bb__SelectPlace.g_current.f_juke.f_tour==this){bb_graphics.bb_graphics_Scale(1.15f,1.15f);}
		this.bitmap.m_Draw(0);
		if(this.icon!=null){
			this.icon.m_Draw(0);
		}else if(this.rank!=null){
			bb_graphics.bb_graphics_SetAlpha(1.0f);
			bb_graphics.bb_graphics_Scale(0.333f,0.333f);
			this.rank.m_Draw2(-2,0);
		}
		return 0;
	}
}
