package com.evvivio.crazyconcertstudio;

class TopButton extends Sprite
{
	TopBar bar=null;
	float[] button={};
	Text text=null;
	int type=0;
	public TopButton init(TopBar bar,String text,float[] button,int type){
		super.init();
		this.maxTouch=1;
		this.bar=bar;
		this.button=button;
		this.text= (new Text()).init("ubuntu");
		this.text.setText(text);
		this.text.center();
		this.type=type;
		return this;
	}
	public TopButton initBlank(){
		super.init();
		return this;
	}
	/**
	 * A hit registers within 10 units of the local origin, and the result is negative inside that
	 * radius.
	 */
	public float touchDist(float tx,float ty){
		return Touched.dist(tx,ty,10);
	}
	/**
	 * Type 0 routes the action to the screen's left handler, and any other value routes it to the
	 * right handler.
	 */
	public int untouch(int i,float tx,float ty){
		if(this.type==0){
			this.bar.screen.leftButton();
		}else{
			this.bar.screen.rightButton();
		}
		return 0;
	}
	public int render(){
		bb_graphics.bb_graphics_SetColor(180.0f,50.0f,50.0f);
		bb_graphics.bb_graphics_DrawPoly(this.button);
		this.text.doRender();
		return 0;
	}
	static float[] LEFT;
	static float[] RIGHT;
}
