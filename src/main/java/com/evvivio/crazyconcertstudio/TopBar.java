package com.evvivio.crazyconcertstudio;

class TopBar extends Sprite
{
	Text titleText=null;
	Screen screen=null;
	Bitmap topBar=null;
	TopButton leftButton=null;
	TopButton rightButton=null;
	/**
	 * The title is shrunk to fit 50 units, then centered on x=0. x is reset first because center()
	 * subtracts from the current x.
	 */
	public int setTitle(String title){
		this.titleText.setText(title);
		this.titleText.fit(50.0f);
		this.titleText.x=0;
		this.titleText.center();
		return 0;
	}
	public TopBar init(Screen screen,String title,String left,String right){
		super.init();
		this.screen=screen;
		this.topBar=Bitmap.get("topbar");
		this.titleText= (new Text()).init("ubuntu-big-bold");
		this.setTitle(title);
		this.titleText.y=-6;
		this.add(this.titleText);
		// An empty label means no button is created on that side, and the matching field stays
		// null.
		if((left.compareTo("")) != 0){
			TopButton b= (new TopButton()).init(this,left,TopButton.LEFT,0);
			b.y=-6;b.x=-38;
			this.add(b);
			this.leftButton=b;
		}
		if((right.compareTo("")) != 0){
			TopButton b= (new TopButton()).init(this,right,TopButton.RIGHT,1);
			b.y=-6;b.x=38;
			this.add(b);
			this.rightButton=b;
		}
		// Keeps the bar pinned at the top of the view, relative to the camera offset.
		this.y=-Game.current.cameraY;
		return this;
	}
	public TopBar initBlank(){
		super.init();
		return this;
	}
	public int render(){
		bb_graphics.bb_graphics_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.bb_graphics_SetAlpha(1.0f);
		this.topBar.draw(0);
		this.renderChildren();
		return 0;
	}
}
