/*
 * Shows the stops of one tour as a grid that scrolls vertically and starts a level for the
 * selected stop. m_Load2 reads the tour file named by the static g_tourId, builds one bb__TourItem
 * per song id with locking from saved points, and points the jukebox at the last saved stop.
 * m_Update turns a vertical drag into eased panning of f_items, and m_Untouch either flings the
 * pan on release or, on a tap inside a fixed band, copies the jukebox's tour settings into
 * bb__Level statics and opens the level. g_current holds the loaded instance until m_Remove clears
 * it.
 */
package com.evvivio.crazyconcertstudio;

class bb__SelectPlace extends bb__Screen{
	
		
	static bb__SelectPlace g_current;
	
	/**
	 * Sets the static g_tourId, which m_Load2 reads; g_new2 leaves it at whatever value was last
	 * stored.
	 */
	public bb__SelectPlace g_new( int t__tourid){
		super.g_new();
		f_maxtouch=1;
		g_tourId=t__tourid;
	
		return this;
	}
	public bb__SelectPlace g_new2(){
		super.g_new();
		return this;
	}
	bb__JukeBox f_juke=null;
	bb__Sprite f_items=null;
	static int g_tourId;
	float f_panY=.0f;
	float f_panDesY=.0f;
	float f_panMinY=.0f;
	bb_list_List12 f_itemList=null;
	float f_panMaxY=.0f;
	Text f_tourtxt=null;
	bb__Bitmap f_bg=null;
	@Override
	public int m_LeftButton(){
		new bb__Gate().g_new(new bb__SelectTour().g_new(),null);
		return 0;
	}
	@Override
	public int m_BackButton(){
		m_LeftButton();
		return 0;
	}
	@Override
	public int m_Remove(){
		bb__SelectPlace.g_current=null;
		return 0;
	}
	@Override
	public int m_Load2(){
		bb_audio.bb_audio_StopMusic();
		bb__SelectPlace.g_current=this;
		this.f_juke=new bb__JukeBox().g_new();
		this.f_items=new bb__Sprite().g_new();
		// The items' starting y is also the lowest pan limit, so panning can only move the grid up
		// from here.
		this.f_items.f_y=-bb__Game.g_current.f_camY-73.0f;
		this.f_panY=this.f_items.f_y;
		this.f_panDesY=this.f_items.f_y;
		this.f_panMinY=this.f_items.f_y;
		m_Add(this.f_items);
		this.f_itemList=new bb_list_List12().g_new();
		String[] t_lines=bb_std_lang.split(bb_app.bb_app_LoadString("tour/"+String.valueOf( bb__SelectPlace.g_tourId)+".txt").trim(),"\n");
		int t_j=0;
		int t_i=0;
		int t_lc=0;
		int t_last=0;
		String[] t_linev=bb_std_lang.split(t_lines[1]," ");
		String[] t_diffv=bb_std_lang.split(t_linev[0],"-");
		int t_mindiff=Integer.parseInt(t_diffv[0].trim());
		int t_maxdiff=Integer.parseInt(t_diffv[1].trim());
		String[] t_rowsv=bb_std_lang.split(t_linev[1],"-");
		int t_minrows=Integer.parseInt(t_rowsv[0].trim());
		int t_maxrows=Integer.parseInt(t_rowsv[1].trim());
		String[] t_slicev=bb_std_lang.split(t_linev[2],"-");
		int t_minslice=Integer.parseInt(t_slicev[0].trim());
		int t_maxslice=Integer.parseInt(t_slicev[1].trim());
		String[] t_speedv=bb_std_lang.split(t_linev[3],"-");
		int t_minspeed=Integer.parseInt(t_speedv[0].trim());
		int t_maxspeed=Integer.parseInt(t_speedv[1].trim());
		String[] t_passingv=bb_std_lang.split(t_linev[4],"-");
		int t_minpassing=Integer.parseInt(t_passingv[0].trim());
		int t_maxpassing=Integer.parseInt(t_passingv[1].trim());
		int t_mc=0;
		bb_list_List9 t_mlist=new bb_list_List9().g_new();
		for(int t_l=2;t_l<bb_std_lang.arrayLength(t_lines);t_l=t_l+1){
			String[] t_lv=bb_std_lang.split(t_lines[t_l].trim()," ");
			int t_2=0;
			while(t_2<bb_std_lang.arrayLength(t_lv)){
				String t_m=t_lv[t_2];
				t_2=t_2+1;
				t_mlist.m_AddLast9(t_m);
				t_mc+=1;
			}
		}
		// The saved value is a 1-based stop number; an empty value falls back to the first stop.
		String t_v=bb__Game.g_current.m_LoadValue("tour."+String.valueOf( bb__SelectPlace.g_tourId)+".last");
		int t_lastnum=1;
		if(t_v.compareTo("")!=0){
			t_lastnum=Integer.parseInt(t_v.trim());
		}
		bb_list_Enumerator9 t_3=t_mlist.m_ObjectEnumerator();
		while(t_3.m_HasNext()){
			String t_id=t_3.m_NextObject();
			// Each setting comes from bb__Blend using its pair, the item's 0-based index and the
			// total song count t_mc.
			int t_diff=GameGlobals.bb__Blend(t_mindiff,t_maxdiff,t_lc,t_mc);
			int t_rows=GameGlobals.bb__Blend(t_minrows,t_maxrows,t_lc,t_mc);
			int t_slice=GameGlobals.bb__Blend(t_minslice,t_maxslice,t_lc,t_mc);
			int t_speed=GameGlobals.bb__Blend(t_minspeed,t_maxspeed,t_lc,t_mc);
			int t_passing=GameGlobals.bb__Blend(t_minpassing,t_maxpassing,t_lc,t_mc);
			String t_val=bb__Game.g_current.m_LoadValue("tour."+String.valueOf( bb__SelectPlace.g_tourId)+"."+String.valueOf(t_lc+1)+".points");
			int t_pts=0;
			if(t_val.compareTo("")!=0){
				t_pts=Integer.parseInt(t_val.trim());
			}
			// A stop is open if its saved points reach the passing score, or if it comes right
			// after the last passed stop. Example: stops 1 and 2 passed gives t_last=2, so stop 3
			// (t_lc=2) is open and stop 4 is locked.
			boolean t_lock;
			if(t_pts>=t_passing){
				t_lock=false;
				t_last=t_lc+1;
			}else{
				if(t_last==t_lc){
					t_lock=false;
				}else{
					t_lock=true;
				}
			}
			bb__TourItem t_t=new bb__TourItem().g_new(t_id,t_diff,t_rows,t_slice,t_speed,t_passing,t_pts,t_lock,t_lc+1);
			// Four columns at x = -33, -10.5, 12 and 34.5; each new row sits 22 units higher
			// (negative y).
			t_t.f_x=(float)(t_i)*22.5f-33.0f;
			t_t.f_y=(float)(t_j)*-22.0f;
			this.f_items.m_Add(t_t);
			this.f_itemList.m_AddLast12(t_t);
			t_i+=1;
			if(t_i==4){
				t_i=0;
				t_j+=1;
			}
			t_lc+=1;
			// t_lc has already been incremented, so it matches the 1-based saved number; the pan
			// is shifted so that item's row lands at the starting position.
			if(t_lc==t_lastnum){
				this.f_juke.m_Set2(t_t);
				this.f_panY=this.f_items.f_y-t_t.f_y;
			}
		}
		m_Add(this.f_juke);
		// Reduces to (rows-1)*22 + camY + 18; for 10 items, ceil(2.5)=3 rows gives 44 + camY + 18.
		// A result below the minimum is raised to it.
		this.f_panMaxY=-bb__Game.g_current.f_camY-73.0f+((float)Math.ceil((float)(t_lc)*.25f)-1.0f)*22.0f-(-bb__Game.g_current.f_camY-73.0f-(bb__Game.g_current.f_camY +18.0f));
		if(this.f_panMaxY<this.f_panMinY){
			this.f_panMaxY=this.f_panMinY;
		}
		if(this.f_panY>this.f_panMaxY){
			this.f_panY=this.f_panMaxY;
		}
		this.f_panDesY=this.f_panY;
		this.f_items.f_y=this.f_panY;
		this.f_tourtxt=new Text().init("ubuntu");
		this.f_tourtxt.setText("You're in the "+t_lines[0]+" tour");
		this.f_tourtxt.fit(95.0f);
		this.f_tourtxt.center();
		this.f_tourtxt.f_y=-bb__Game.g_current.f_camY-12.0f-5.0f;
		m_Add(new TopBar().init( this,"Select Destination","Back",""));
		this.f_bg=bb__Bitmap.g_Get("title.bg");
		return 0;
	}
	@Override
	public int m_Render(){
		bb_graphics.bb_graphics_Cls(.0f,.0f,.0f);
		bb_graphics.bb_graphics_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.bb_graphics_SetAlpha(1.0f);
		this.f_bg.m_Draw2(.0f,bb__Game.g_current.f_camY);
		m_RenderChildren();
		bb_graphics.bb_graphics_SetAlpha(1.0f);
		this.f_tourtxt.m_DoRender();
		return 0;
	}
	@Override
	public float m_TouchDist(float t_tx,float t_ty){
		// Returns the same distance wherever the touch lands, so this screen competes for every
		// touch and children can still win with a smaller or equal distance.
		return GameGlobals.bb__TOUCHDIST;
	}
	@Override
	public int m_TouchCheck(float t_otx,float t_oty){
		float t_tx=t_otx-this.f_x;
		float t_ty=t_oty-this.f_y;
		float t_d=m_TouchDist(t_tx,t_ty);
		if(bb__Sprite.g_minTouchD>=t_d){
			bb__Sprite.g_minTouchD=t_d;
			bb__Sprite.g_minTouchX=t_tx;
			bb__Sprite.g_minTouchY=t_ty;
			bb__Sprite.g_minTouch=this;
		}
		m_TouchCheckChildren(t_tx,t_ty);
		return 0;
	}
	@Override
	public int m_Untouch(int t_i,float t_tx,float t_ty){
		// With no drag in progress, a release counts as a tap, and only one between -camY-57 and
		// -camY-22 starts the level.
		if(this.f_pan==0){
			if(t_ty<=-bb__Game.g_current.f_camY-22.0f && t_ty>=-bb__Game.g_current.f_camY-22.0f-35.0f){
				bb__Level.g_tourReqPts=this.f_juke.f_tour.f_passing;
				bb__Level.g_tourNum=this.f_juke.f_tour.f_num;
				bb__Level.g_rows=this.f_juke.f_tour.f_rows;
				bb__Level.g_slicerate=this.f_juke.f_tour.f_slicerate;
				bb__Level.g_speed=this.f_juke.f_tour.f_speed;
				bb__Level.g_preview=this.f_juke.f_tour.f_preview;
				new bb__Gate().g_new(new bb__Level().g_new(this.f_juke.f_music.f_id,GameGlobals.bb__GetMode(this.f_juke.f_tour.f_diff),bb__Level.g_TOUR),null);
			}
		}else{
			// On release, three times the decaying drag speed is added as a fling, then the target
			// is clamped to the exact limits.
			this.f_panDesY+=this.f_panSpdY*3.0f;
			if(this.f_panDesY<this.f_panMinY){
				this.f_panDesY=this.f_panMinY;
			}else{
				if(this.f_panDesY>this.f_panMaxY){
					this.f_panDesY=this.f_panMaxY;
				}
			}
			this.f_pan=0;
		}
		return 0;
	}
	float f_panSpdY=.0f;
	float f_panStartY=.0f;
	bb__Touched f_panner=null;
	int f_pan=0;
	@Override
	public int m_Update(){
		if(this.f_pan==0){
			for(int t_i=0;t_i<GameGlobals.bb__MAXTOUCH;t_i=t_i+1){
				bb__Touched t_t=bb__Touched.g_list[t_i];
				// A held touch that has moved more than 2 units vertically becomes a drag; it is
				// taken from its previous owner by lowering that owner's touchCount.
				if(t_t.f_down && bb_math.bb_math_Abs2(t_t.f_dy-t_t.f_y)>2.0f){
					this.f_pan=2;
					this.f_panStartY=t_t.f_y;
					if(t_t.f_touch!=null){
						t_t.f_touch.touchCount-=1;
					}
					t_t.f_touch=this;
					this.f_panner=t_t;
					break;
				}
			}
		}else{
			if(this.f_pan==2){
				float t_d=this.f_panner.f_y-this.f_panStartY;
				this.f_panStartY=this.f_panner.f_y;
				this.f_panSpdY+=t_d;
				this.f_panDesY+=t_d;
			}
		}
		// While dragging, the target may pass either limit by 10 units; the release in m_Untouch
		// pulls it back inside.
		if(this.f_panDesY<this.f_panMinY-10.0f){
			this.f_panDesY=this.f_panMinY-10.0f;
		}else{
			if(this.f_panDesY>this.f_panMaxY+10.0f){
				this.f_panDesY=this.f_panMaxY+10.0f;
			}
		}
		// The pan moves a quarter of the remaining distance each update and snaps once within
		// 0.01.
		if(bb_math.bb_math_Abs2(this.f_panDesY-this.f_panY)>.01f){
			this.f_panY+=(this.f_panDesY-this.f_panY)*.25f;
		}else{
			this.f_panY=this.f_panDesY;
		}
		this.f_items.f_y=this.f_panY;
		// The speed decays by 0.75 each update, so the fling mostly reflects the last few frames
		// of the drag.
		this.f_panSpdY*=.75f;
		m_UpdateChildren();
		return 0;
	}
}
