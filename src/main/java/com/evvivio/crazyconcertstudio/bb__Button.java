/*
 * A single-touch sprite that draws its bitmap fully opaque and white-tinted, with a circular touch
 * area of half the bitmap width. A release whose distance is within TOUCHDIST calls m_OnUntouch2,
 * which does nothing in this class. f_bitmap must be set before touch or render.
 */
package com.evvivio.crazyconcertstudio;

class bb__Button extends bb__Sprite {
	bb__Bitmap f_bitmap;

	bb__Button() {
		f_bitmap = null;
	}

	@Override
	public bb__Button g_new() {
		super.g_new();
		this.f_maxtouch = 1;
		return this;
	}

	@Override
	public float m_TouchDist(float t_tx, float t_ty) {
		return bb__Touched.g_Dist(t_tx, t_ty, this.f_bitmap.f_width * 0.5f);
	}

	public int m_OnUntouch2() {
		return 0;
	}

	@Override
	public int m_Untouch(int t_i, float t_tx, float t_ty) {
		if (!(m_TouchDist(t_tx, t_ty) > GameGlobals.bb__TOUCHDIST)) {
			m_OnUntouch2();
		}
		return 0;
	}

	@Override
	public int m_Render() {
		bb_graphics.bb_graphics_SetColor(255.0f, 255.0f, 255.0f);
		bb_graphics.bb_graphics_SetAlpha(1.0f);
		this.f_bitmap.m_Draw(0);
		return 0;
	}
}
