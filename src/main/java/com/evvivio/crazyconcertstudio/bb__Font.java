/*
 * Caches bitmap fonts by name, built from a "font/<name>.txt" descriptor and a matching PNG glyph
 * sheet. g_Init must create the shared list before g_Get is called. g_Get returns a cached font,
 * or else cuts glyphs out of the sheet and appends the new font. g_Clean discards the sheet and
 * every glyph image of each font, then empties the list.
 */
package com.evvivio.crazyconcertstudio;

class bb__Font {
	static bb_list_List2 g_list;
	String f_name;
	bb_graphics_Image[] f_image;
	float[] f_width;
	float f_space;
	float f_vspace;
	bb_graphics_Image f_mainImage;

	bb__Font() {
		f_name = "";
		f_image = new bb_graphics_Image[0];
		f_width = new float[0];
		f_space = 0.0f;
		f_vspace = 0.0f;
		f_mainImage = null;
	}

	public bb__Font g_new() {
		return this;
	}

	public static bb__Font g_Get(String t_font) {
		bb_list_Enumerator2 t_ = g_list.m_ObjectEnumerator();
		while (t_.m_HasNext()) {
			bb__Font t_f = t_.m_NextObject();
			if (t_f.f_name.compareTo(t_font) == 0) {
				return t_f;
			}
		}
		bb__Font t_f2 = new bb__Font().g_new();
		t_f2.f_name = t_font;
		// Glyph images and widths are indexed by character code.
		t_f2.f_image = new bb_graphics_Image[128];
		t_f2.f_width = new float[128];
		String[] t_lines = bb_std_lang.split(bb_app.bb_app_LoadString("font/" + t_font + ".txt"), "\n");
		String[] t_sp = bb_std_lang.split(t_lines[1], " ");
		t_f2.f_space = Float.parseFloat(t_sp[0].trim());
		t_f2.f_vspace = Float.parseFloat(t_sp[1].trim());
		bb_graphics_Image t_sheet = bb_graphics.bb_graphics_LoadImage("font/" + t_font + ".png", 1,
				bb_graphics_Image.g_DefaultFlags);
		t_f2.f_mainImage = t_sheet;
		int t_j = 2;
		// Glyphs are packed left to right along the top of the sheet, each starting where the
		// previous one ended.
		int t_x = 0;
		for (String t_a : bb_std_lang.split(t_lines[0], "")) {
			int t_i = bb_audio.bb_audio_CharCodeAt(t_a, 0);
			String[] t_xy = bb_std_lang.split(t_lines[t_j], " ");
			int t_w = Integer.parseInt(t_xy[2].trim());
			int t_h = Integer.parseInt(t_xy[3].trim());
			bb_graphics_Image t_img = t_sheet.m_GrabImage(t_x, 0, t_w, t_h, 1, bb_graphics_Image.g_DefaultFlags);
			t_x += t_w;
			t_j++;
			t_img.m_SetHandle(1.0f, Integer.parseInt(t_xy[1].trim()));
			t_f2.f_image[t_i] = t_img;
			t_f2.f_width[t_i] = t_img.m_Width();
		}
		g_list.m_AddLast2(t_f2);
		return t_f2;
	}

	public static int g_Clean() {
		bb_list_Enumerator2 t_ = g_list.m_ObjectEnumerator();
		while (t_.m_HasNext()) {
			bb__Font t_f = t_.m_NextObject();
			t_f.f_mainImage.m_Discard();
			for (bb_graphics_Image t_i : t_f.f_image) {
				if (t_i != null) {
					t_i.m_Discard();
				}
			}
		}
		g_list.m_Clear();
		return 0;
	}

	public static int g_Init() {
		g_list = new bb_list_List2().g_new();
		return 0;
	}
}
