/*
 * Draws a title bar image with a centred title and up to two buttons. The buttons report taps back
 * to the owning screen through the screen field. The bar's y is set from the current game's
 * camera.
 */
package com.evvivio.crazyconcertstudio;

class TopBar extends bb__Sprite
{
	Text titleText=null;
	bb__Screen screen=null;
	bb__Bitmap topBar=null;
	TopButton leftButton=null;
	TopButton rightButton=null;
	public int setTitle(String title){
		this.titleText.setText(title);
		// f_x is reset to 0 before center, because center subtracts from the existing x.
		this.titleText.fit(50.0f);
		this.titleText.f_x=0;
		this.titleText.center();
		return 0;
	}
	public TopBar init(bb__Screen screen,String title,String left,String right){
		super.g_new();
		this.screen=screen;
		this.topBar=bb__Bitmap.g_Get("topbar");
		this.titleText= (new Text()).init("ubuntu-big-bold");
		this.setTitle(title);
		this.titleText.f_y=-6;
		this.m_Add(this.titleText);
		// An empty label means that side gets no button, and leftButton stays null.
		if((left.compareTo("")) != 0){
			TopButton b= (new TopButton()).init(this,left,TopButton.LEFT,0);
			b.f_y=-6;b.f_x=-38;
			this.m_Add(b);
			this.leftButton=b;
		}
		if((right.compareTo("")) != 0){
			TopButton b= (new TopButton()).init(this,right,TopButton.RIGHT,1);
			b.f_y=-6;b.f_x=38;
			this.m_Add(b);
			this.rightButton=b;
		}
		// Offsets the bar by the camera's y, keeping it at the top of the view.
		this.f_y=-bb__Game.g_current.f_camY;
		return this;
	}
	public TopBar initBlank(){
		super.g_new();
		return this;
	}
	public int m_Render(){
		bb_graphics.bb_graphics_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.bb_graphics_SetAlpha(1.0f);
		this.topBar.m_Draw(0);
		this.m_RenderChildren();
		return 0;
	}
}
