/*
 * A back control whose press plays a click. In a level it toggles pause; on the select screen it
 * closes the difficulty panel if one is open, and otherwise opens a gate to a new title screen and
 * removes the select screen. It acts on touch, not release.
 */
package com.evvivio.crazyconcertstudio;

class bb__Back extends bb__Sprite {
//Fields
bb__SFX f_sound=null;
//Methods
public int m_Press(){
	f_sound.m_Play();
	if(bb__Level.g_current!=null){
		if(bb__Level.g_current.f_pause==null){
			bb__Level.g_current.m_Pause();
		}else{
			bb__Level.g_current.m_Unpause();
		}
	}else{
		if(bb__SelectScreen.g_current!=null){
			if(bb__SelectScreen.g_current.f_diff!=null){
				bb__SelectScreen.g_current.f_diff.m_Remove();
				bb__SelectScreen.g_current.f_diff=null;
			}else{
				(new bb__Gate()).g_new((new bb__TitleScreen()).g_new(),null);
				bb__SelectScreen.g_current.m_Remove();
			}
		}
	}
	return 0;
}
public int m_Touch(int t_i,float t_tx,float t_ty){
	this.m_Press();
	return 0;
}
public float m_TouchDist(float t_tx,float t_ty){
	return bb__Touched.g_Dist(t_tx,t_ty,4.0f);
}
float[] f_v=new float[0];
public bb__Back g_new(){
	super.g_new();
	this.f_maxtouch=1;
	this.f_sound=bb__SFX.g_Get("click");
	this.f_x=-42.0f;
	// Reads the current game's camera, so a Game must exist before construction.
	this.f_y=-bb__Game.g_current.f_camY-6.0f;
	// Triangle vertices (-3.5,0), (3.5,3.5), (3.5,-3.5) form a left-pointing arrow.
	this.f_v=new float[]{-3.5f,0.0f,3.5f,3.5f,3.5f,-3.5f};
	return this;
}
public int m_Render(){
	bb_graphics.bb_graphics_SetColor(220.0f,220.0f,220.0f);
	bb_graphics.bb_graphics_SetAlpha(1.0f);
	if(bb__SelectScreen.g_current==null){
		if(bb__Level.g_current==null || bb__Level.g_current.f_pause==null){
			bb_graphics.bb_graphics_DrawRect(-2.25f,-2.5f,1.5f,5.0f);
			bb_graphics.bb_graphics_DrawRect(0.75f,-2.5f,1.5f,5.0f);
		}else{
			// While paused, the x-flip turns the arrow to point right.
			bb_graphics.bb_graphics_Scale(-1.0f,1.0f);
			bb_graphics.bb_graphics_DrawPoly(this.f_v);
		}
	}else{
		bb_graphics.bb_graphics_DrawPoly(this.f_v);
	}
	return 0;
}
}
