/*
 * Runs the app lifecycle and routes input: touch positions become world units centred on x=0
 * (screen width spans -50 to 50, y pointing up), and touches, updates and drawing go either to the
 * active gate transition or to the root screen held in GameGlobals. It also keeps saved settings
 * in a string map written out as "key=value" pairs joined by ";", and builds the music and tour
 * catalogues from text files, giving up to three songs a request. strings, packages and musicList
 * stay null until m_Init runs, and m_Init loads saved state before m_LoadFiles reads it.
 */
package com.evvivio.crazyconcertstudio;

class bb__Game extends bb_app_App
{
	/**
	 * Set in g_new; gate and render code reach zoom and camY through it.
	 */
	static bb__Game g_current;
	
	float fps = 0.0f;
	int frames = 0;
	
	/**
	 * World y offset of the camera; m_OnCreate picks it so world y=0 is the screen centre, e.g.
	 * for 480x800 it is -50*800/480 ≈ -83.3.
	 */
	float f_camY = 0.0f;
	/**
	 * While non-null the gate owns updating, and the touch and Escape handlers ignore input.
	 */
	bb__Gate gate = null;
	/**
	 * Pixels per world unit, so the device width always spans 100 units.
	 */
	float zoom = 0.0f;
	int fpsTimestamp = 0;
	/**
	 * Edge flag so a held Escape key calls m_BackButton once, not every update.
	 */
	boolean escapeDown = false;
	
	bb_list_List8 musicList = null;
	bb_map_StringMap strings = null;
	String[] places = new String[]{};
	int f_plays = 0;
	int f_points = 0;
	bb_list_StringList packages = null;
	String[] multiValues = new String[]{};
	String[] prefixValues = new String[]{};
	String[] titleValues = new String[]{};
	bb_list_List10 tours = null;
	@Override
	public bb__Game g_new(){
		super.g_new();
		bb__Game.g_current = this;
		bb_graphics_Image.g_DefaultFlags = 1;
		this.fps = 0.0f;
		this.frames = 0;
		// Must run before any touch handler indexes bb__Touched.g_list.
		bb__Touched.g_Init();
		return this;
	}
	
	
	@Override
	public int m_OnMovieStop(){
		// The gate registers itself as Game.gate in its constructor, so the new object needs no
		// reference here.
		new bb__Gate().g_new(new bb__TitleScreen().g_new(),null);
		bb__Movie.g_current = null;
		return 0;
	}
	
	
	@Override
	public int m_OnSuspend(){
		bb_std_lang.error("");
		return 0;
	}
	
	
	@Override
	public int m_OnResume(){
		// A movie still playing on resume is ended as if it had stopped, which starts the gate to
		// the title screen.
		if(bb__Movie.g_current!=null){
			m_OnMovieStop();
		}
		// Music resumes only outside a level.
		if(bb__Level.g_current==null){
			bb_audio.bb_audio_ResumeMusic();
		}
		return 0;
	}
	
	
	@Override
	public int m_OnCreate(){
		bb_app.bb_app_SetUpdateRate(60);
		this.zoom=(float)(bb_graphics.bb_graphics_DeviceWidth())*0.01f;
		this.f_camY=-50.0f*(float)(bb_graphics.bb_graphics_DeviceHeight())/(float)(bb_graphics.bb_graphics_DeviceWidth());
		this.fpsTimestamp=bb_app.bb_app_Millisecs();
		bb__Bitmap.g_Init();
		bb__SFX.g_Init();
		bb__NexusScreen t_root=(new bb__NexusScreen().g_new());
		t_root.m_Load2();
		GameGlobals.bb__root=t_root;
		return 0;
	}
	
	
	@Override
	public int m_OnTouch(int t_touchNum,float t_x,float t_y){
		if(this.gate==null && GameGlobals.bb__root!=null){
			bb__Touched t_touched=bb__Touched.g_list[t_touchNum];
			// Inverse of the render transform: with width 480, zoom is 4.8, so x=240 maps to 0 and
			// x=0 to -50.
			float t_tx=t_x/this.zoom-50.0f;
			// Negated because screen y grows downward while world y grows upward; with 480x800,
			// y=400 gives -83.3+83.3=0.
			float t_ty=-t_y/this.zoom-this.f_camY;
			t_touched.f_down=true;
			t_touched.f_x=t_tx;
			t_touched.f_y=t_ty;
			// f_dx/f_dy keep the touch-down point, while f_x/f_y are later moved by drags.
			t_touched.f_dx=t_tx;
			t_touched.f_dy=t_ty;
			// The nearest-sprite search is reset before m_TouchCheck, so only a sprite found for
			// this touch can capture it.
			bb__Sprite.g_minTouch=null;
			bb__Sprite.g_minTouchD=GameGlobals.bb__TOUCHDIST;
			GameGlobals.bb__root.m_TouchCheck(t_tx,t_ty);
			if(bb__Sprite.g_minTouch!=null){
				t_touched.f_touch=bb__Sprite.g_minTouch;
				bb__Sprite.g_minTouch.m_DoTouch(t_touchNum);
			}
		}
		return 0;
	}
	
	
	@Override
	public int m_OnDrag(int t_touchNum,float t_x,float t_y){
		if(this.gate==null && GameGlobals.bb__root!=null){
			bb__Touched t_touched=bb__Touched.g_list[t_touchNum];
			float t_tx=t_x/this.zoom-50.0f;
			float t_ty=-t_y/this.zoom-this.f_camY;
			// Only a touch that captured a sprite on touch-down forwards drags.
			if(t_touched.f_touch!=null){
				t_touched.f_down=true;
				t_touched.f_x=t_tx;
				t_touched.f_y=t_ty;
				t_touched.f_touch.m_DoDrag(t_touchNum,t_tx,t_ty);
			}
		}
		return 0;
	}
	
	
	@Override
	public int m_OnUntouch(int t_touchNum,float t_x,float t_y){
		if(this.gate==null && GameGlobals.bb__root!=null){
			bb__Touched t_touched=bb__Touched.g_list[t_touchNum];
			if(t_touched.f_down){
				t_touched.f_down=false;
				if(t_touched.f_touch!=null){
					// The sprite gets the last position stored by touch or drag, not this event's
					// t_x and t_y.
					t_touched.f_touch.m_DoUntouch(t_touchNum,t_touched.f_x,t_touched.f_y);
					t_touched.f_touch=null;
				}
			}
		}
		return 0;
	}
	
	
	@Override
	public int m_OnUpdate(){
		// Key code 27 is Escape.
		if(bb_input.bb_input_KeyDown(27)!=0){
			if(!this.escapeDown){
				this.escapeDown=true;
				if(GameGlobals.bb__root!=null && this.gate==null){
					GameGlobals.bb__root.m_BackButton();
				}
			}
		}else{
			this.escapeDown=false;
		}
		if(this.gate!=null){
			this.gate.m_DoUpdate();
		}else{
			// With no gate active, a non-null root is required here, unlike the null-checked touch
			// handlers.
			GameGlobals.bb__root.m_DoUpdate();
		}
		return 0;
	}
	
	
	@Override
	public int m_OnRender(){
		this.frames+=1;
		// Measured over each 100 frames: 100 frames in 1600 ms gives 100*1000/1600 = 62.5.
		if(this.frames>=100){
			int t_ms=bb_app.bb_app_Millisecs();
			this.fps=(float)(this.frames)*1000.0f/(float)(t_ms-this.fpsTimestamp);
			this.fpsTimestamp=t_ms;
			this.frames=0;
		}
		bb_graphics.bb_graphics_PushMatrix();
		// The negative y scale and the translate by 50 and camY mirror the mapping in m_OnTouch,
		// so sprites draw where they are touched.
		bb_graphics.bb_graphics_Scale(bb__Game.g_current.zoom,-bb__Game.g_current.zoom);
		bb_graphics.bb_graphics_Translate(50.0f,bb__Game.g_current.f_camY);
		if(GameGlobals.bb__root!=null){
			GameGlobals.bb__root.m_DoRender();
		}
		// Drawn after the root so the gate covers it.
		if(this.gate!=null){
			this.gate.m_DoRender();
		}
		bb_graphics.bb_graphics_PopMatrix();
		return 0;
	}
	
	
	/**
	 * Linear search by id; returns null when no song matches.
	 */
	public bb__Music m_GetMusic(int t_id){
		bb_list_Enumerator7 t_=this.musicList.m_ObjectEnumerator();
		while(t_.m_HasNext()){
			bb__Music t_item=t_.m_NextObject();
			if(t_item.f_id==t_id){
				return t_item;
			}
		}
		return null;
	}
	
	
	public String m_LoadValue(String t_key){
		return this.strings.m_Get(t_key);
	}
	
	
	/**
	 * Every save rewrites the whole state string from the map, so keys and values must not contain
	 * ";" or "=", which m_Init splits on.
	 */
	public int m_SaveValue(String t_key,String t_value){
		this.strings.m_Set(t_key,t_value);
		bb_list_StringList t_values=(new bb_list_StringList().g_new());
		bb_map_NodeEnumerator t_=this.strings.m_ObjectEnumerator();
		while(t_.m_HasNext()!=0){
			bb_map_Node t_node=t_.m_NextObject();
			t_values.m_AddLast9(t_node.m_Key()+String.valueOf('=')+t_node.m_Value());
		}
		bb_app.bb_app_SaveState(t_values.m_Join(";"));
		return 0;
	}
	
	
	public int m_LoadFiles(){
		// titles.txt holds three blocks separated by blank lines: multi, prefix and title lists.
		String[] t_values=bb_std_lang.split(bb_app.bb_app_LoadString("titles.txt").trim(),"\n\n");
		this.multiValues=bb_std_lang.split(t_values[0],"\n");
		// Emptying entry 0 makes index 0 add nothing to a career name.
		this.multiValues[0]="";
		this.prefixValues=bb_std_lang.split(t_values[1],"\n");
		this.prefixValues[0]="";
		this.titleValues=bb_std_lang.split(t_values[2],"\n");
		this.places=bb_std_lang.split(bb_app.bb_app_LoadString("places.txt").trim(),"\n");
		int t_requested=0;
		int t_total=0;
		int t_paid=0;
		this.musicList=(new bb_list_List8().g_new());
		String[] t_allFiles=bb_audio.bb_audio_ListFiles("music");
		int t_2=0;
		while(t_2<bb_std_lang.arrayLength(t_allFiles)){
			String t_file=t_allFiles[t_2];
			t_2=t_2+1;
			// First pass: files whose name ends in "p.txt", the id being the text before it, e.g.
			// "12p.txt" gives id 12.
			String t_ext=bb_std_lang.slice(t_file,-5);
			if(t_ext.compareTo("p.txt")==0){
				bb__Music t_music=(new bb__Music().g_new());
				t_music.f_id=Integer.parseInt(bb_std_lang.slice(t_file,0,-5).trim());
				String[] t_values2=bb_std_lang.split(bb_app.bb_app_LoadString("music/"+t_file).trim(),"\n");
				t_music.f_title=t_values2[0];
				t_music.f_author=t_values2[1];
				t_music.f_album=t_values2[2];
				t_music.f_genre=t_values2[3];
				t_music.f_bpm=Integer.parseInt(t_values2[4].trim());
				// Line index 5 is not read; modes come from index 6 as a comma list.
				t_music.f_modes=bb_std_lang.split(t_values2[6],",");
				t_music.f_bestscore=0;
				t_music.f_request="";
				t_total+=1;
				this.musicList.m_AddLast8(t_music);
			}
		}
		// Second pass over other ".txt" files: an entry with the same id from the first pass is
		// removed, so "12.txt" replaces "12p.txt".
		String[] t_3=bb_audio.bb_audio_ListFiles("music");
		int t_4=0;
		while(t_4<bb_std_lang.arrayLength(t_3)){
			String t_file2=t_3[t_4];
			t_4=t_4+1;
			String t_ext2=bb_std_lang.slice(t_file2,-4);
			if(t_ext2.compareTo(".txt")==0){
				String t_ext3=bb_std_lang.slice(t_file2,-5);
				if(t_ext3.compareTo("p.txt")!=0){
					int t_id=Integer.parseInt(bb_std_lang.slice(t_file2,0,-4).trim());
					bb_list_Enumerator7 t_5=this.musicList.m_ObjectEnumerator();
					while(t_5.m_HasNext()){
						bb__Music t_items=t_5.m_NextObject();
						if(t_items.f_id==t_id){
							this.musicList.m_RemoveEach(t_items);
							// Keeps t_total equal to the list size, as it later sizes the sort
							// array.
							t_total-=1;
							break;
						}
					}
					bb__Music t_music2=(new bb__Music().g_new());
					t_music2.f_id=t_id;
					String[] t_values3=bb_std_lang.split(bb_app.bb_app_LoadString("music/"+t_file2).trim(),"\n");
					t_music2.f_title=t_values3[0];
					t_music2.f_author=t_values3[1];
					t_music2.f_album=t_values3[2];
					t_music2.f_genre=t_values3[3];
					t_music2.f_bpm=Integer.parseInt(t_values3[4].trim());
					t_paid+=1;
					t_music2.f_paid=true;
					t_music2.f_modes=bb_std_lang.split(t_values3[6],",");
					String t_key="music."+String.valueOf(t_music2.f_id)+".score";
					String t_score=this.m_LoadValue(t_key);
					if(t_score.compareTo("")==0){
						t_music2.f_bestscore=0;
					}else{
						t_music2.f_bestscore=Integer.parseInt(t_score.trim());
					}
					// Saved requests are restored only until three are found; later songs get "".
					if(t_requested<3){
						t_key="music."+String.valueOf(t_music2.f_id)+".request";
						t_music2.f_request=this.m_LoadValue(t_key);
						if(t_music2.f_request.compareTo("")!=0){
							t_requested+=1;
						}
					}else{
						t_music2.f_request="";
					}
					t_total+=1;
					this.musicList.m_AddLast8(t_music2);
				}
			}
		}
		this.tours=(new bb_list_List10().g_new());
		String[] t_6=bb_audio.bb_audio_ListFiles("tour");
		int t_7=0;
		while(t_7<bb_std_lang.arrayLength(t_6)){
			String t_file3=t_6[t_7];
			t_7=t_7+1;
			String[] t_values4=bb_std_lang.split(t_file3,".");
			// Only names whose text after the first dot is "txt" count; lines from index 2 on add
			// their space-separated entries to f_total, and a tour with fewer than three lines is
			// not added.
			if(t_values4[1].compareTo("txt")==0){
				Tour t_tour=(new Tour().g_new());
				t_tour.f_id=Integer.parseInt(t_values4[0].trim());
				String[] t_values5=bb_std_lang.split(bb_app.bb_app_LoadString("tour/"+t_file3),"\n");
				t_tour.f_title=t_values5[0].trim();
				if(bb_std_lang.arrayLength(t_values5)>2){
					for(int t_i=2;t_i<bb_std_lang.arrayLength(t_values5);t_i=t_i+1){
						String t_value=t_values5[t_i];
						t_value=t_value.trim();
						String[] t_placetrack=bb_std_lang.split(t_value," ");
						t_tour.f_total+=bb_std_lang.arrayLength(t_placetrack);
					}
					this.tours.m_AddLast10(t_tour);
				}
			}
		}
		// Bubble sort by ascending id; it repeats passes until one makes no swap.
		boolean t_swapped=true;
		bb__Music[] t_copy=new bb__Music[t_total];
		int t_that=0;
		bb_list_Enumerator7 t_8=this.musicList.m_ObjectEnumerator();
		while(t_8.m_HasNext()){
			bb__Music t_music3=t_8.m_NextObject();
			t_copy[t_that]=t_music3;
			t_that+=1;
		}
		while(t_swapped){
			t_swapped=false;
			for(int t_i2=1;t_i2<t_total;t_i2=t_i2+1){
				if(t_copy[t_i2-1].f_id>t_copy[t_i2].f_id){
					bb__Music t_temp=t_copy[t_i2];
					t_copy[t_i2]=t_copy[t_i2-1];
					t_copy[t_i2-1]=t_temp;
					t_swapped=true;
				}
			}
		}
		this.musicList=(new bb_list_List8().g_new());
		int t_10=0;
		while(t_10<bb_std_lang.arrayLength(t_copy)){
			bb__Music t_item2=t_copy[t_10];
			t_10=t_10+1;
			this.musicList.m_AddLast8(t_item2);
		}
		bb_random.bb_random_Seed=bb_app.bb_app_Millisecs();
		// Fills the request slots left up to three: t_r picks the t_r-th paid song without a
		// request, which gets a random place, and t_requested grows each round so the range
		// shrinks with that pool.
		for(int t_i3=t_requested;t_i3<3;t_i3=t_i3+1){
			int t_r=bb_random.bb_random_Rand(0,t_paid-t_requested-1);
			int t_c=0;
			bb_list_Enumerator7 t_11=this.musicList.m_ObjectEnumerator();
			while(t_11.m_HasNext()){
				bb__Music t_music4=t_11.m_NextObject();
				if(t_music4.f_paid && t_music4.f_request.compareTo("")==0){
					if(t_r==t_c){
						t_music4.f_request=this.places[bb_random.bb_random_Rand(0,bb_std_lang.arrayLength(this.places)-1)];
						t_requested+=1;
					}
					t_c+=1;
				}
			}
		}
		// Saves every song's request, including "", so cleared requests also persist; each call
		// rewrites the full state.
		bb_list_Enumerator7 t_12=this.musicList.m_ObjectEnumerator();
		while(t_12.m_HasNext()){
			bb__Music t_music5=t_12.m_NextObject();
			String t_request="music."+String.valueOf(t_music5.f_id)+".request";
			this.m_SaveValue(t_request,t_music5.f_request);
		}
		return 0;
	}
	
	
	public int m_Init(){
		bb__Gate.g_Init();
		bb__Font.g_Init();
		this.strings=(new bb_map_StringMap().g_new());
		this.packages=(new bb_list_StringList().g_new());
		// Parsing stops at the first empty entry; each entry is split on "=" into key and value.
		String[] t_1=bb_std_lang.split(bb_app.bb_app_LoadState(),";");
		int t_2=0;
		while(t_2<bb_std_lang.arrayLength(t_1)){
			String t_stringP=t_1[t_2];
			t_2=t_2+1;
			if(t_stringP.compareTo("")==0){
				break;
			}
			String[] t_keyvalue=bb_std_lang.split(t_stringP,"=");
			this.strings.m_Set(t_keyvalue[0],t_keyvalue[1]);
		}
		String[] t_3=bb_std_lang.split(this.m_LoadValue("packages"),",");
		int t_4=0;
		while(t_4<bb_std_lang.arrayLength(t_3)){
			String t_stringP2=t_3[t_4];
			t_4=t_4+1;
			this.packages.m_AddLast9(t_stringP2);
		}
		// Missing keys fall back to defaults: points 0, music 1, rows 2, slice rate 25, speed 1,
		// plays 0.
		String t_string=this.m_LoadValue("points");
		if(t_string.compareTo("")==0){
			this.f_points=0;
		}else{
			this.f_points=Integer.parseInt(t_string.trim());
		}
		t_string=this.m_LoadValue("last.music");
		if(t_string.compareTo("")==0){
			bb__Level.g_music=1;
		}else{
			bb__Level.g_music=Integer.parseInt(t_string.trim());
		}
		t_string=this.m_LoadValue("last.rows");
		if(t_string.compareTo("")==0){
			bb__Level.g_freerows=2;
		}else{
			bb__Level.g_freerows=Integer.parseInt(t_string.trim());
		}
		t_string=this.m_LoadValue("last.slicerate");
		if(t_string.compareTo("")==0){
			bb__Level.g_freeslicerate=25;
		}else{
			bb__Level.g_freeslicerate=Integer.parseInt(t_string.trim());
		}
		t_string=this.m_LoadValue("last.speed");
		if(t_string.compareTo("")==0){
			bb__Level.g_freespeed=1;
		}else{
			bb__Level.g_freespeed=Integer.parseInt(t_string.trim());
		}
		t_string=this.m_LoadValue("plays");
		if(t_string.compareTo("")==0){
			this.f_plays=0;
		}else{
			this.f_plays=Integer.parseInt(t_string.trim());
		}
		this.m_LoadFiles();
		return 0;
	}
	
	
	// The career index is read as three base-6 digits: multi, prefix, title.
	public String m_GetCareer2(int t_c){
		// E.g. 43: title 43%6=1, then 7%6=1 for prefix, then 1 for multi.
		int t_i3=t_c%6;
		t_c=t_c/6;
		int t_i2=t_c%6;
		t_c=t_c/6;
		int t_i1=t_c%6;
		return this.multiValues[t_i1]+this.prefixValues[t_i2]+this.titleValues[t_i3];
	}
	
	
	/**
	 * Ranks rise after 12 plays, then after each gap that is 9 larger than the last: at 12, 33, 63
	 * and so on, so 33 plays give rank 2.
	 */
	public String m_GetCareer(){
		int t_d=12;
		int t_c=0;
		int t_n=0;
		int t_i=0;
		while(t_i<this.f_plays){
			t_i=t_i+1;
			t_n+=1;
			if(t_n==t_d){
				t_n=0;
				t_c+=1;
				t_d+=9;
			}
		}
		return this.m_GetCareer2(t_c);
	}
}
