/*
 * A selectable row in the music list. Construction copies the song's metadata, takes the box
 * bitmap from the active select screen, and adds a title Text child, plus a smaller gig-request
 * Text when a request string is present. The select screen links items into a ring through f_pre
 * and f_nex and sets each item's f_y before drawing it. Rendering fetches the album art, and for
 * unpaid songs a preview badge, on first use.
 */
package com.evvivio.crazyconcertstudio;

class MusicItem extends bb__Sprite
{

	
			
	String [] f_modes=new String [0];
	int f_n=0;
	String f_title="";
	String f_author="";
	String f_album="";
	String f_genre="";
	boolean f_paid=false;
	int f_bpm=0;
	String f_request="";
	
	bb__Bitmap f_bg=null;
	Text f_text=null;
	Text f_gigtext=null;
	float f_oy=.0f;
		

	MusicItem f_pre=null;
	MusicItem f_nex=null;
	bb__Bitmap f_icon=null;
	bb__Bitmap f_preview=null;
	public MusicItem g_new(int musicId, String title, String author, String album, String genre, int bpm, boolean paid, String [] modes, String request)
	{
		super.g_new();
		
		this.f_maxtouch=1;
		
		this.f_n=musicId;
		this.f_title=title;
		this.f_author=author;
		this.f_album=album;
		this.f_genre=genre;
		this.f_paid=paid;
		this.f_modes=modes;
		this.f_bpm=bpm;
		this.f_request=request;
		
		
		// bb__SelectScreen.g_current must already be set and its f_box loaded; m_Load2 does both
		// before it creates any item.
		this.f_bg=bb__SelectScreen.g_current.f_box;
		
		this.f_text=new Text().init("ubuntu");
		this.f_text.setText(title);
		this.f_text.f_x=-22;
		this.m_Add(this.f_text);
		
		// Display request if music has been requested
		if (request.compareTo("")!=0) {
			// When there is a request, the title moves to y 3 and the request line to y -3, so the
			// two texts stack inside one box.
			this.f_text.f_y=3;
			this.f_gigtext=new Text().init("ubuntu-small");
			this.f_gigtext.setText("Gig request in "+request);
			this.f_gigtext.f_x=-20;
			this.f_gigtext.f_y=-3;
			this.m_Add(this.f_gigtext);
		}	

		return this;
	}
	
	
	public MusicItem g_new2()
	{
		super.g_new();
		

		return this;
	}
	
	

	
	public int m_Render()
	{
		// Load album art
		if (this.f_icon==null){
			// The art is looked up by the key "music." plus the id the first time the item is
			// drawn, then cached; the select screen later draws the selected item's f_icon
			// directly.
			this.f_icon=bb__Bitmap.g_Get("music."+String.valueOf(this.f_n));
		}

		// Load preview icon
		if (!this.f_paid && this.f_preview==null){
			this.f_preview=bb__Bitmap.g_Get("preview");
		}

		bb_graphics.bb_graphics_SetColor(255, 255, 255);
		bb_graphics.bb_graphics_SetAlpha(1);

		// Render album art, scaled down at the left of the box
		bb_graphics.bb_graphics_PushMatrix();
		// The art is shifted left 36.8 units and scaled to 0.578 before the box is drawn, so the
		// box bitmap lands on top of it.
		bb_graphics.bb_graphics_Translate(-36.805557f, 0);
		bb_graphics.bb_graphics_Scale(0.578f, 0.578f);
		this.f_icon.m_Draw(0);
		bb_graphics.bb_graphics_PopMatrix();

		this.f_bg.m_Draw(0);
		
		// Render children sprites
		this.m_RenderChildren();

		// Render preview icon
		bb_graphics.bb_graphics_SetColor(255, 255, 255);
		if (this.f_preview!=null){
			this.f_preview.m_Draw2(39, 5);
		}		
		
		return 0;
	}
	

}
