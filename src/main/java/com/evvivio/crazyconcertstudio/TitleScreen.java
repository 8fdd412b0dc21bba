package com.evvivio.crazyconcertstudio;

class TitleScreen extends Screen
{
	Bitmap menuBox=null;
	Bitmap title=null;
	Bitmap light=null;
	Bitmap touchB=null;
	Bitmap girl=null;
	Bitmap bg=null;
	SoundEffect press=null;
	SoundEffect tick=null;
	float touchS=0.0f;
	float touchA=0.0f;
	Text[] txt=new Text[4];
	float titleY=0.0f;
	Question quest=null;
	int frame=0;
	static TitleScreen current=null;
	/**
	 * Only one touch is taken at a time, and the static current points at the screen that was
	 * built last.
	 */
	public TitleScreen init(){
		super.init();
		current=this;
		this.maxTouch=1;
		return this;
	}
	@Override public int load2(){
		bb_app.bb_app_SetAds("YOUR_AD_PUBLISHER_ID");
		this.menuBox=Bitmap.get("modebox");
		this.title=Bitmap.get("title");
		this.light=Bitmap.get("light");
		this.touchB=Bitmap.get("touch");
		this.girl=Bitmap.get("girl");
		this.bg=Bitmap.get("title.bg");
		bb_audio.bb_audio_PlayMusic("music/title.m4a",1);
		this.press=SoundEffect.get("press");
		this.tick=SoundEffect.get("tick");
		SoundEffect.playByName("title");
		this.touchS=1.0f;this.touchA=0.0f;
		//Freeplay
		Text text= (new Text()).init("ubuntu-big-bold");
		text.setText("Freeplay");
		text.x=-47;text.y=-10;
		this.add((new BitmapSprite()).init("modebox",-50,-10,1,1));
		this.add(text);
		this.txt[0]=text;
		//Tour
		text= (new Text()).init("ubuntu-big-bold");
		text.setText( "Tour");
		text.x=-47;text.y=-25;
		this.add((new BitmapSprite()).init("modebox",-50,-25,1,1));
		this.add(text);
		this.txt[1]=text;
		// Keeps the title 20 units above the point set by the camera offset.
		this.titleY=-Game.current.cameraY-20.0f;
		return 0;
	}
	@Override public float touchDist(float x,float y){
		return GameGlobals.bb__TOUCHDIST;
	}
	/**
	 * While a question dialog is open, the screen and its menu children do not take part in hit
	 * testing, and only the dialog is checked. The screen always competes with a fixed distance,
	 * so any nearer child wins over it.
	 */
	public int touchCheck(float tx,float ty){
		tx-=this.x;
		ty-=this.y;
		if(this.quest==null){
			float tD=this.touchDist(tx,ty);
			if(Sprite.bb_Sprite_minTouchD>=tD){
				Sprite.bb_Sprite_minTouchD=tD;
				Sprite.bb_Sprite_minTouchX=tx;
				Sprite.bb_Sprite_minTouchY=ty;
				Sprite.bb_Sprite_minTouch=this;
			}
			if(this.childList!=null){
				bb_list_Enumerator4 e=this.childList.m_ObjectEnumerator();
				while(e.m_HasNext()){
					Sprite s=e.m_NextObject();s.touchCheck(tx,ty);
				}
			}
		}
		if(this.quest!=null){this.quest.touchCheck(tx,ty);}
		return 0;
	}
	@Override public int untouch(int i,float tx,float ty){
		// menu rows are 15 units tall, starting just below the top
		float row=(float)Math.floor((-2.5f-ty)/15.0f);
		if(row==0){
			this.txt[0].red=255;this.txt[0].green=255;this.txt[0].blue=0;
			new Gate().init(new SelectScreen().init(),null);
		}else if(row==1){
			this.txt[1].red=255;this.txt[1].green=255;this.txt[1].blue=0;
			new Gate().init(new SelectTour().init(),null);
		}
		return 0;
	}
	/**
	 * This only clears the static reference. It does not detach the screen from a parent or clear
	 * touch slots the way Sprite.remove does.
	 */
	@Override public int remove(){
		current=null;
		return 0;
	}
	@Override public int backButton(){
		this.quest= (new Question()).init();
		return 0;
	}
	@Override public int update(){
		// The touch prompt's scale and alpha ease back toward 1 and 0 by 5% per frame. Every 120
		// frames a pulse resets them and adds a new Light child.
		this.touchA+=(0.0f-this.touchA)*0.05f;
		this.touchS+=(1.0f-this.touchS)*0.05f;
		if(this.frame%120==0){
			this.add((new Light()).init(this.light));
			this.touchS=1.2f;this.touchA=1.0f;
		}
		this.frame+=1;
		// While the question dialog is open, the child sprites freeze.
		if(this.quest!=null){
			this.quest.update();
		}else{
			this.updateChildren();
		}
		return 0;
	}
	@Override public int render(){
		bb_graphics.bb_graphics_Cls(0.0f,0.0f,0.0f);
		bb_graphics.bb_graphics_SetAlpha(1.0f);
		this.bg.draw2(0.0f,Game.current.cameraY);
		this.renderChildren();
		bb_graphics.bb_graphics_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.bb_graphics_SetAlpha(1.0f);
		this.girl.draw2(50,Game.current.cameraY);
		this.title.draw2(0.0f,this.titleY);
		bb_graphics.bb_graphics_SetColor(255.0f,255.0f,255.0f);
		if(this.quest!=null){this.quest.doRender();}
		return 0;
	}
}
