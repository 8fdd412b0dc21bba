/*
 * Draws a top-bar button as a filled polygon with a centred label. On release it calls the bar's
 * screen: LeftButton when type is 0, otherwise RightButton.
 */
package com.evvivio.crazyconcertstudio;

class TopButton extends bb__Sprite
{
	TopBar bar=null;
	float[] button={};
	Text text=null;
	int type=0;
	public TopButton init(TopBar bar,String text,float[] button,int type){
		super.g_new();
		this.f_maxtouch=1;
		this.bar=bar;
		this.button=button;
		this.text= (new Text()).init("ubuntu");
		this.text.setText(text);
		this.text.center();
		this.type=type;
		return this;
	}
	public TopButton initBlank(){
		super.g_new();
		return this;
	}
	public float m_TouchDist(float tx,float ty){
		// The touch test uses a distance of 10, whatever the button's polygon shape.
		return bb__Touched.g_Dist(tx,ty,10);
	}
	public int m_Untouch(int i,float tx,float ty){
		// Type 0 is passed for the left button and 1 for the right button.
		if(this.type==0){
			this.bar.screen.m_LeftButton();
		}else{
			this.bar.screen.m_RightButton();
		}
		return 0;
	}
	public int m_Render(){
		bb_graphics.bb_graphics_SetColor(180.0f,50.0f,50.0f);
		bb_graphics.bb_graphics_DrawPoly(this.button);
		this.text.m_DoRender();
		return 0;
	}
	static float[] LEFT;
	static float[] RIGHT;
}
