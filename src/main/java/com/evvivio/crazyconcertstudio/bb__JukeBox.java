/*
 * Shows an info panel for one tour entry: the cover image, title, genre, required score, the best
 * score when one is saved, and a pulsing triangle. g_new builds the text children and fixed
 * layout, and m_Set2 fills them from a bb__TourItem. m_Set2 must run before the first render,
 * because m_Render reads f_img and f_tour. m_Update advances the pulse, and m_Render draws the
 * images beneath the children and the triangle above them.
 */
package com.evvivio.crazyconcertstudio;

class bb__JukeBox extends bb__Sprite
{

	// Fields
	float[] f_playv;
	bb__Bitmap f_bg;
	bb__Bitmap f_preview;
	Text f_titletxt;
	Text f_genretxt;
	Text f_fptstxt;
	Text f_ptstxt;
	Text f_freqpts;
	Text f_reqpts;
	float f_playa;
	bb__TourItem f_tour;
	bb__Music f_music;
	bb__Bitmap f_img;
	float f_playalpha;
	
	// Constructor
	public bb__JukeBox()
	{
		super();
		f_playv = new float[0];
		f_bg = null;
		f_preview = null;
		f_titletxt = null;
		f_genretxt = null;
		f_fptstxt = null;
		f_ptstxt = null;
		f_freqpts = null;
		f_reqpts = null;
		f_playa = 0.0f;
		f_tour = null;
		f_music = null;
		f_img = null;
		f_playalpha = 0.0f;
	}
	
	// Methods
	@Override
	public bb__JukeBox g_new()
	{
		super.g_new();
		// The x,y pairs (4.5,0), (-4.5,4.5) and (-4.5,-4.5) form a right-pointing triangle, drawn
		// after translating to (43,-21).
		f_playv = new float[]{4.5f, 0.0f, -4.5f, 4.5f, -4.5f, -4.5f};
		f_bg = bb__Bitmap.g_Get("jukebox");
		f_preview = bb__Bitmap.g_Get("preview");
		f_titletxt = new Text().init("ubuntu-bold");
		f_titletxt.f_y = -7.0f;
		m_Add(f_titletxt);
		f_genretxt = new Text().init("ubuntu-small");
		f_genretxt.f_y = -12.0f;
		m_Add(f_genretxt);
		f_fptstxt = new Text().init("ubuntu-small");
		f_fptstxt.f_x = -6.0f;
		f_fptstxt.f_y = -23.0f;
		// This label and its value are not added here; m_Set2 attaches them only when a best score
		// exists.
		f_fptstxt.setText("Best impression:");
		f_ptstxt = new Text().init("ubuntu-small");
		// The value starts one unit past the measured width of its label.
		f_ptstxt.f_x = f_fptstxt.f_x + 1.0f + f_fptstxt.width();
		f_ptstxt.f_y = -23.0f;
		f_ptstxt.b = 0.0f;
		f_freqpts = new Text().init("ubuntu-small");
		f_freqpts.f_x = -6.0f;
		f_freqpts.f_y = -19.0f;
		f_freqpts.setText("Required impression:");
		m_Add(f_freqpts);
		f_reqpts = new Text().init("ubuntu-small");
		f_reqpts.f_x = f_freqpts.f_x + 1.0f + f_freqpts.width();
		f_reqpts.f_y = -19.0f;
		m_Add(f_reqpts);
		f_y = -bb__Game.g_current.f_camY - 22.0f;
		f_playa = 0.0f;
		return this;
	}
	
	public int m_Set2(bb__TourItem tourItem)
	{
		f_tour = tourItem;
		f_music = tourItem.f_music;
		f_titletxt.setText(f_music.f_title);
		f_titletxt.fit(50.0f);
		f_titletxt.f_x = 20.0f;
		f_titletxt.center();
		f_img = bb__Bitmap.g_Get("music." + String.valueOf(f_music.f_id));
		// The key is built from the tour id and the item number. An empty result hides the
		// best-score pair.
		String points = bb__Game.g_current.m_LoadValue("tour." + String.valueOf(bb__SelectPlace.g_tourId) + "." + String.valueOf(tourItem.f_num) + ".points");
		if (points.compareTo("") == 0)
		{
			// Checking f_parent stops repeated m_Set2 calls from adding the pair twice or removing
			// it when it is already detached.
			if (f_fptstxt.f_parent != null)
			{
				f_fptstxt.m_Remove();
				f_ptstxt.m_Remove();
			}
		} else
		{
			if (f_fptstxt.f_parent == null)
			{
				m_Add(f_fptstxt);
				m_Add(f_ptstxt);
			}
			f_ptstxt.setText(points + "%");
		}
		f_genretxt.setText(f_music.f_genre);
		f_genretxt.f_x = 20.0f;
		f_genretxt.center();
		f_reqpts.setText(String.valueOf(tourItem.f_passing) + "%");
		return 0;
	}
	
	@Override
	public int m_Update()
	{
		// The cosine is mapped to 0..1, squared, times 0.6, plus 0.2, giving an alpha of 0.2..0.8.
		// At 0.06 radians per frame, one cycle takes about 105 frames.
		f_playalpha = (float)Math.cos(f_playa) * 0.5f + 0.5f;
		f_playalpha *= f_playalpha * 0.6f;
		f_playalpha = f_playalpha + 0.2f;
		f_playa += 0.06f;
		return 0;
	}
	
	@Override
	public int m_Render()
	{
		bb_graphics.bb_graphics_SetColor(255.0f, 255.0f, 255.0f);
		bb_graphics.bb_graphics_SetAlpha(1.0f);
		f_img.m_Draw2(-29.12f, -14.3f);
		if (f_tour.f_preview)
		{
			f_preview.m_Draw2(-29.12f, -23.3f);
		}
		f_bg.m_Draw2(0.0f, 10.0f);
		m_RenderChildren();
		bb_graphics.bb_graphics_SetColor(255.0f, 255.0f, 255.0f);
		bb_graphics.bb_graphics_SetAlpha(f_playalpha);
		bb_graphics.bb_graphics_Translate(43.0f, -21.0f);
		bb_graphics.bb_graphics_DrawPoly(f_playv);
		return 0;
	}
}
