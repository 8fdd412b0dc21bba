/*
 * Title screen. m_Load2 loads art and title music and adds two menu rows, Freeplay and Tour, each
 * a box sprite with a Text on top. The screen itself competes for touches at a fixed distance and
 * works out the row from the release position, then gates to the select or tour screen. Back opens
 * a bb__Question dialog, which then takes over updates and is the only thing touch-checked.
 */
package com.evvivio.crazyconcertstudio;

class bb__TitleScreen extends bb__Screen
{
	bb__Bitmap menuBox=null;
	bb__Bitmap title=null;
	bb__Bitmap light=null;
	bb__Bitmap touchImage=null;
	bb__Bitmap girl=null;
	bb__Bitmap bg=null;
	bb__SFX press=null;
	bb__SFX tick=null;
	float touchScale=0.0f;
	float touchAlpha=0.0f;
	/**
	 * Only indexes 0 and 1 are filled.
	 */
	Text[] txt=new Text[4];
	float titleY=0.0f;
	bb__Question f_quest=null;
	int frame=0;
	static bb__TitleScreen g_current=null;
	public bb__TitleScreen g_new(){
		super.g_new();
		g_current=this;
		this.f_maxtouch=1;
		return this;
	}
	@Override public int m_Load2(){
		bb_app.bb_app_SetAds("YOUR_AD_PUBLISHER_ID");
		this.menuBox=bb__Bitmap.g_Get("modebox");
		this.title=bb__Bitmap.g_Get("title");
		this.light=bb__Bitmap.g_Get("light");
		this.touchImage=bb__Bitmap.g_Get("touch");
		this.girl=bb__Bitmap.g_Get("girl");
		this.bg=bb__Bitmap.g_Get("title.bg");
		bb_audio.bb_audio_PlayMusic("music/title.m4a",1);
		this.press=bb__SFX.g_Get("press");
		this.tick=bb__SFX.g_Get("tick");
		bb__SFX.g_Play("title");
		this.touchScale=1.0f;this.touchAlpha=0.0f;
		//Freeplay
		Text text= (new Text()).init("ubuntu-big-bold");
		text.setText("Freeplay");
		text.f_x=-47;text.f_y=-10;
		this.m_Add((new bb__BitmapSprite()).g_new("modebox",-50,-10,1,1));
		this.m_Add(text);
		this.txt[0]=text;
		//Tour
		text= (new Text()).init("ubuntu-big-bold");
		text.setText( "Tour");
		text.f_x=-47;text.f_y=-25;
		this.m_Add((new bb__BitmapSprite()).g_new("modebox",-50,-25,1,1));
		this.m_Add(text);
		this.txt[1]=text;
		this.titleY=-bb__Game.g_current.f_camY-20.0f;
		return 0;
	}
	@Override public float m_TouchDist(float x,float y){
		return GameGlobals.bb__TOUCHDIST;
	}
	public int m_TouchCheck(float tx,float ty){
		tx-=this.f_x;
		ty-=this.f_y;
		// While the dialog is open, neither the screen nor its menu rows are touch candidates.
		if(this.f_quest==null){
			float tD=this.m_TouchDist(tx,ty);
			if(bb__Sprite.g_minTouchD>=tD){
				bb__Sprite.g_minTouchD=tD;
				bb__Sprite.g_minTouchX=tx;
				bb__Sprite.g_minTouchY=ty;
				bb__Sprite.g_minTouch=this;
			}
			if(this.childList!=null){
				bb_list_Enumerator4 e=this.childList.m_ObjectEnumerator();
				while(e.m_HasNext()){
					bb__Sprite s=e.m_NextObject();s.m_TouchCheck(tx,ty);
				}
			}
		}
		if(this.f_quest!=null){this.f_quest.m_TouchCheck(tx,ty);}
		return 0;
	}
	@Override public int m_Untouch(int i,float tx,float ty){
		// menu rows are 15 units tall, starting just below the top
		float row=(float)Math.floor((-2.5f-ty)/15.0f);
		// For ty in (-17.5, -2.5] the row is 0, which leads to Freeplay; for ty in (-32.5, -17.5]
		// it is 1, which leads to Tour. For example, ty -20 gives floor(1.17) = 1, and other rows
		// do nothing.
		if(row==0){
			// Tints the chosen label yellow before the gate transition.
			this.txt[0].r=255;this.txt[0].g=255;this.txt[0].b=0;
			new bb__Gate().g_new(new bb__SelectScreen().g_new(),null);
		}else if(row==1){
			this.txt[1].r=255;this.txt[1].g=255;this.txt[1].b=0;
			new bb__Gate().g_new(new bb__SelectTour().g_new(),null);
		}
		return 0;
	}
	@Override public int m_Remove(){
		g_current=null;
		return 0;
	}
	@Override public int m_BackButton(){
		this.f_quest= (new bb__Question()).g_new();
		return 0;
	}
	@Override public int m_Update(){
		// Alpha eases 5% per update toward 0 and scale toward 1. Frame 0 triggers immediately, and
		// after that every 120th update adds a light and kicks both values back up.
		this.touchAlpha+=(0.0f-this.touchAlpha)*0.05f;
		this.touchScale+=(1.0f-this.touchScale)*0.05f;
		if(this.frame%120==0){
			this.m_Add((new bb__Light()).g_new(this.light));
			this.touchScale=1.2f;this.touchAlpha=1.0f;
		}
		this.frame+=1;
		// While the dialog is open, children, including the added lights, are not updated.
		if(this.f_quest!=null){
			this.f_quest.m_Update();
		}else{
			this.m_UpdateChildren();
		}
		return 0;
	}
	@Override public int m_Render(){
		bb_graphics.bb_graphics_Cls(0.0f,0.0f,0.0f);
		bb_graphics.bb_graphics_SetAlpha(1.0f);
		this.bg.m_Draw2(0.0f,bb__Game.g_current.f_camY);
		this.m_RenderChildren();
		bb_graphics.bb_graphics_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.bb_graphics_SetAlpha(1.0f);
		// The girl and the title are drawn after the children so they appear over the menu boxes,
		// and the dialog comes last.
		this.girl.m_Draw2(50,bb__Game.g_current.f_camY);
		this.title.m_Draw2(0.0f,this.titleY);
		bb_graphics.bb_graphics_SetColor(255.0f,255.0f,255.0f);
		if(this.f_quest!=null){this.f_quest.m_DoRender();}
		return 0;
	}
}
