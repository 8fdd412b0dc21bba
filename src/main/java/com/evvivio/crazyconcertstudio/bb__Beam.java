/*
 * Represents one note on a playfield row: construction places it at its row's x position and
 * derives its vertical offset from its time and the shared speed. It also adds its step value to
 * the level total and appends itself to the current level's beam list. m_Pop credits the same step
 * value as earned and triggers the row's impact, then unlinks the beam. Type 8 is drawn with the
 * press bitmap; every other type uses the slide bitmap, rotated by its type.
 */
package com.evvivio.crazyconcertstudio;

class bb__Beam extends bb__Sprite {
	static float g_speed;
	float f_time;
	int f_row;
	int f_type;
	float f_oy;
	bb__Bitmap f_bitmap;
	bb_list_Node5 f_listNode;
	float f_alpha;
	boolean f_counted;
	boolean f_ok;
	boolean f_gone;

	bb__Beam() {
		f_time = 0.0f;
		f_row = 0;
		f_type = 0;
		f_oy = 0.0f;
		f_bitmap = null;
		f_listNode = null;
		f_alpha = 0.0f;
		f_counted = false;
		f_ok = false;
		f_gone = false;
	}

	public bb__Beam g_new(float t__time, int t__row, int t__type) {
		super.g_new();
		this.f_time = t__time;
		this.f_row = t__row;
		this.f_type = t__type;
		// g_speed must be set before any beam is built; for example, time 2.0 at speed 100 gives
		// an offset of 200.
		this.f_oy = this.f_time * g_speed;
		if (this.f_type == 8) {
			bb__Level.g_current.f_allsteps++;
			this.f_bitmap = bb__Level.g_current.f_press;
		} else {
			bb__Level.g_current.f_allsteps += 2;
			this.f_bitmap = bb__Level.g_current.f_slide;
		}
		// X positions are symmetric around zero; a row index outside the layout keeps whatever f_x
		// super.g_new left.
		if (bb__Level.g_rows == 2) {
			if (this.f_row == 0) {
				this.f_x = -13.0f;
			} else {
				this.f_x = 13.0f;
			}
		} else if (bb__Level.g_rows == 3) {
			if (this.f_row == 0) {
				this.f_x = -25.532408f;
			} else if (this.f_row == 1) {
				this.f_x = 0.0f;
			} else if (this.f_row == 2) {
				this.f_x = 25.532408f;
			}
		} else if (bb__Level.g_rows == 4) {
			if (this.f_row == 0) {
				this.f_x = -36.13426f;
			} else if (this.f_row == 1) {
				this.f_x = -13.0f;
			} else if (this.f_row == 2) {
				this.f_x = 13.0f;
			} else if (this.f_row == 3) {
				this.f_x = 36.13426f;
			}
		}
		// The node is kept so m_Pop can unlink this beam directly.
		this.f_listNode = bb__Level.g_current.f_beamList.m_AddLast5(this);
		this.f_alpha = 1.0f;
		return this;
	}

	public bb__Beam g_new2() {
		super.g_new();
		return this;
	}

	/**
	 * The step credit mirrors the amount g_new added to f_allsteps, so f_truestep reaches it once
	 * every beam is popped; t_c is passed to the impact (1 for a perfect hit and 2 otherwise when
	 * called from bb__Beamer).
	 */
	public int m_Pop(int t_c) {
		if (this.f_type == 8) {
			bb__Level.g_current.f_truestep++;
		} else {
			bb__Level.g_current.f_truestep += 2;
		}
		bb__Level.g_current.m_Combo();
		bb__Level.g_current.f_impact[this.f_row].m_Hit(t_c);
		this.f_listNode.m_Remove();
		return 0;
	}

	@Override
	public int m_Render() {
		bb_graphics.bb_graphics_SetAlpha(this.f_alpha);
		bb_graphics.bb_graphics_SetColor(255.0f, 255.0f, 255.0f);
		if (this.f_type != 8) {
			// For example, type 2 is rotated by -90 degrees.
			bb_graphics.bb_graphics_Rotate(this.f_type * -45);
		}
		this.f_bitmap.m_Draw(0);
		return 0;
	}
}
