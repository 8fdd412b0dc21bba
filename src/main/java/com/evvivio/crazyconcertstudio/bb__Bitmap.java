/*
 * Caches named bitmaps described by text files under "bitmap/", each holding an image plus a draw
 * scale and a size. g_Init must create the shared list before g_Get is called. g_Get returns a
 * cached entry after moving it to the front, or else parses the descriptor, gets the image through
 * g_GetImage and appends the new entry. g_GetImage lets bitmaps naming the same image share one
 * loaded image, so m_Discard and g_Clean release an image only when no persistent entry still uses
 * it. The draw methods scale by f_s and flip y.
 */
package com.evvivio.crazyconcertstudio;

class bb__Bitmap {
	static bb_list_List3 g_list;
	String f_name;
	bb_list_Node3 f_listNode;
	String f_imageName;
	bb_graphics_Image f_image;
	float f_s;
	float f_width;
	float f_height;
	boolean f_persist;

	bb__Bitmap() {
		f_name = "";
		f_listNode = null;
		f_imageName = "";
		f_image = null;
		f_s = 0.0f;
		f_width = 0.0f;
		f_height = 0.0f;
		f_persist = false;
	}

	public bb__Bitmap g_new() {
		return this;
	}

	public static bb_graphics_Image g_GetImage(String t__name, int t__frames) {
		bb_list_Enumerator3 t_ = g_list.m_ObjectEnumerator();
		while (t_.m_HasNext()) {
			bb__Bitmap t_b = t_.m_NextObject();
			// Matching is by image name rather than bitmap name, so different descriptors that use
			// the same image share it; otherwise the image is loaded with the requested frame
			// count.
			if (t_b.f_imageName.compareTo(t__name) == 0) {
				return t_b.f_image;
			}
		}
		return bb_graphics.bb_graphics_LoadImage("bitmap/" + t__name, t__frames, bb_graphics_Image.g_DefaultFlags);
	}

	public static bb__Bitmap g_Get(String t__name) {
		bb__Bitmap t_b2;
		bb_list_Enumerator3 t_ = g_list.m_ObjectEnumerator();
		while (t_.m_HasNext()) {
			t_b2 = t_.m_NextObject();
			if (t_b2.f_name.compareTo(t__name) == 0) {
				// Moving a hit to the front keeps recently used bitmaps at the head of the list.
				t_b2.f_listNode.m_Remove();
				t_b2.f_listNode = g_list.m_AddFirst2(t_b2);
				return t_b2;
			}
		}
		// The first space-separated token names the image, optionally followed by ":" and frame
		// data; the second holds the size; an optional third holds "hx,hy" handle fractions.
		String[] t_v = bb_std_lang.split(bb_app.bb_app_LoadString("bitmap/" + t__name + ".txt").trim(), " ");
		String[] t_fv = bb_std_lang.split(t_v[0], ":");
		String t_name = t_fv[0];
		// With no colon there is one frame, with a single number that many frames; a comma list
		// makes an animated bitmap whose per-frame delays set the frame count.
		if (bb_std_lang.arrayLength(t_fv) == 1) {
			t_b2 = new bb__Bitmap().g_new();
			t_b2.f_image = g_GetImage(t_name, 1);
		} else {
			String[] t_fs = bb_std_lang.split(t_fv[1], ",");
			if (bb_std_lang.arrayLength(t_fs) == 1) {
				t_b2 = new bb__Bitmap().g_new();
				t_b2.f_image = g_GetImage(t_name, Integer.parseInt(t_fs[0].trim()));
			} else {
				bb__AnimatedBitmapMaster t_a = new bb__AnimatedBitmapMaster().g_new();
				t_a.f_delay = new int[bb_std_lang.arrayLength(t_fs)];
				int t_i = 0;
				for (String t_f : t_fs) {
					t_a.f_delay[t_i] = Integer.parseInt(t_f.trim());
					t_i++;
				}
				t_b2 = t_a;
				t_b2.f_image = g_GetImage(t_name, bb_std_lang.arrayLength(t_fs));
			}
		}
		t_b2.f_imageName = t_name;
		t_b2.f_name = t__name;
		// Only the part of the size token before any ":" is read.
		t_b2.f_s = Float.parseFloat(bb_std_lang.split(t_v[1], ":")[0].trim());
		// A positive size is a width: 40 on an 80x40 image gives width 40, height 20, f_s 0.5; a
		// negative size is a height: -20 gives height -20, width -40, f_s 0.5.
		if (t_b2.f_s > 0.0f) {
			t_b2.f_width = t_b2.f_s;
			t_b2.f_height = (t_b2.f_s * ((float) t_b2.f_image.m_Height())) / ((float) t_b2.f_image.m_Width());
			t_b2.f_s /= (float) t_b2.f_image.m_Width();
		} else {
			t_b2.f_height = t_b2.f_s;
			t_b2.f_width = (t_b2.f_s * ((float) t_b2.f_image.m_Width())) / ((float) t_b2.f_image.m_Height());
			t_b2.f_s /= (float) (-t_b2.f_image.m_Height());
		}
		if (bb_std_lang.arrayLength(t_v) > 2) {
			String[] t_p = bb_std_lang.split(t_v[2], ",");
			// The handle is given as fractions of the image size, so 0.5,0.5 puts it at the
			// centre.
			t_b2.f_image.m_SetHandle(((float) t_b2.f_image.m_Width()) * Float.parseFloat(t_p[0].trim()),
					((float) t_b2.f_image.m_Height()) * Float.parseFloat(t_p[1].trim()));
		}
		t_b2.f_listNode = g_list.m_AddLast3(t_b2);
		return t_b2;
	}

	public static int g_Init() {
		g_list = new bb_list_List3().g_new();
		return 0;
	}

	public int m_Discard() {
		// An image that a persistent bitmap shares through g_GetImage stays loaded.
		bb_list_Enumerator3 t_ = g_list.m_ObjectEnumerator();
		while (t_.m_HasNext()) {
			bb__Bitmap t_b = t_.m_NextObject();
			// The search stops at the first persistent entry using the same image, which includes
			// this entry itself when it is persistent.
			if (t_b.f_persist && t_b.f_image == this.f_image) {
				this.f_listNode.m_Remove();
				return 0;
			}
		}
		this.f_image.m_Discard();
		this.f_listNode.m_Remove();
		return 0;
	}

	public static int g_Clean() {
		bb_list_Enumerator3 t_ = g_list.m_ObjectEnumerator();
		while (t_.m_HasNext()) {
			bb__Bitmap t_b = t_.m_NextObject();
			if (!t_b.f_persist) {
				t_b.m_Discard();
			}
		}
		return 0;
	}

	public int m_Draw(int t_frame) {
		bb_graphics.bb_graphics_PushMatrix();
		// The negative y scale flips the image vertically, and f_s makes its drawn width equal
		// f_width.
		bb_graphics.bb_graphics_Scale(this.f_s, -this.f_s);
		bb_graphics.bb_graphics_DrawImage(this.f_image, 0.0f, 0.0f, t_frame);
		bb_graphics.bb_graphics_PopMatrix();
		return 0;
	}

	/**
	 * Same as m_Draw but translated first; m_Draw2 always uses frame 0.
	 */
	public int m_Draw2(float t_x, float t_y) {
		bb_graphics.bb_graphics_PushMatrix();
		bb_graphics.bb_graphics_Translate(t_x, t_y);
		bb_graphics.bb_graphics_Scale(this.f_s, -this.f_s);
		bb_graphics.bb_graphics_DrawImage(this.f_image, 0.0f, 0.0f, 0);
		bb_graphics.bb_graphics_PopMatrix();
		return 0;
	}

	public int m_Draw3(float t_x, float t_y, int t_frame) {
		bb_graphics.bb_graphics_PushMatrix();
		bb_graphics.bb_graphics_Translate(t_x, t_y);
		bb_graphics.bb_graphics_Scale(this.f_s, -this.f_s);
		bb_graphics.bb_graphics_DrawImage(this.f_image, 0.0f, 0.0f, t_frame);
		bb_graphics.bb_graphics_PopMatrix();
		return 0;
	}
}
