/*
 * A sprite that draws a cached bitmap fetched by name at a given position, applying its own
 * per-axis scale in m_Render on top of the bitmap's scale. g_new2 leaves f_bitmap null, so it must
 * be set before rendering.
 */
package com.evvivio.crazyconcertstudio;

class bb__BitmapSprite extends bb__Sprite {
	bb__Bitmap f_bitmap;
	float f_scaleX;
	float f_scaleY;

	bb__BitmapSprite() {
		f_bitmap = null;
		f_scaleX = 0.0f;
		f_scaleY = 0.0f;
	}

	public bb__BitmapSprite g_new(String t_n, float t_x, float t_y, float t_sx, float t_sy) {
		super.g_new();
		this.f_bitmap = bb__Bitmap.g_Get(t_n);
		this.f_x = t_x;
		this.f_y = t_y;
		this.f_scaleX = t_sx;
		this.f_scaleY = t_sy;
		return this;
	}

	public bb__BitmapSprite g_new2() {
		super.g_new();
		return this;
	}

	@Override
	public int m_Render() {
		bb_graphics.bb_graphics_Scale(this.f_scaleX, this.f_scaleY);
		this.f_bitmap.m_Draw(0);
		return 0;
	}
}
