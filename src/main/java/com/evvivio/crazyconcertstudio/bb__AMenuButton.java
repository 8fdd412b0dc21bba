/*
 * A menu button drawn as text on a box. A release within TOUCHDIST sets f_press and turns the text
 * white. The next Render then draws the box black and calls m_Press, which does nothing here.
 */
package com.evvivio.crazyconcertstudio;

class bb__AMenuButton extends bb__Sprite {
//Fields
Text f_txt=null;
bb__Bitmap f_bg=null;
//Methods
public bb__AMenuButton g_new2(){
	super.g_new();
	return this;
}
boolean f_press=false;
public float m_TouchDist(float t_tx,float t_ty){
	return bb__Touched.g_Dist2(t_tx,t_ty,50.0f,8.0f);
}
public int m_Untouch(int t_i,float t_tx,float t_ty){
	if(!(m_TouchDist(t_tx,t_ty)>GameGlobals.bb__TOUCHDIST)){
		this.f_press=true;
		this.f_txt.r=255.0f;
		this.f_txt.g=255.0f;
		this.f_txt.b=255.0f;
	}
	return 0;
}
public int m_Press(){
	return 0;
}
public int m_SetText(String t_name){
	this.f_txt.setText(t_name);
	this.f_txt.f_x=.0f;
	this.f_txt.center();
	return 0;
}
public bb__AMenuButton g_new(String t_name,String t_font){
	super.g_new();
	this.f_maxtouch=1;
	this.f_txt=(new Text()).init(t_font);
	this.m_SetText(t_name);
	this.f_bg=bb__Bitmap.g_Get("menubox");
	return this;
}
public int m_Render(){
	if(this.f_press){
		bb_graphics.bb_graphics_SetColor(0.0f,0.0f,0.0f);
	}else{
		bb_graphics.bb_graphics_SetColor(255.0f,255.0f,255.0f);
	}
	this.f_bg.m_Draw(0);
	this.f_txt.m_DoRender();
	// f_pressed latches, so m_Press runs once even though f_press stays true on later frames.
	if(this.f_press && !(this.f_pressed)){
		this.f_pressed=true;
		this.m_Press();
	}
	this.m_RenderChildren();
	return 0;
}
boolean f_pressed=false;
}
