/*
 * Turns touches and drags into beam hits: the x coordinate is mapped to a row, and the first
 * active beam in that row of the level's beam list is popped and scored by timing. A touch handles
 * only press beams (type 8), while a drag handles slide beams whose direction matches the drag
 * angle. f_dx and f_dy keep the last recorded position per pointer so a drag measures movement
 * since then, and f_hit records whether that pointer hit a beam. Neither path acts while the level
 * has a ready or pause object.
 */
package com.evvivio.crazyconcertstudio;

class bb__Beamer extends bb__Sprite {
	float[] f_dx;
	float[] f_dy;
	boolean[] f_hit;

	bb__Beamer() {
		f_dx = new float[GameGlobals.bb__MAXTOUCH];
		f_dy = new float[GameGlobals.bb__MAXTOUCH];
		f_hit = new boolean[GameGlobals.bb__MAXTOUCH];
	}

	@Override
	public bb__Beamer g_new() {
		super.g_new();
		this.f_maxtouch = 8;
		for (int t_i = 0; t_i < GameGlobals.bb__MAXTOUCH; t_i++) {
			this.f_dx[t_i] = 0.0f;
			this.f_dy[t_i] = 0.0f;
		}
		this.f_y = bb__Game.g_current.f_camY + 15.0f;
		return this;
	}

	@Override
	public float m_TouchDist(float t_tx, float t_ty) {
		return bb__Touched.g_Dist2(t_tx, t_ty, 50.0f, 40.0f);
	}

	@Override
	public int m_TouchCheck(float t_otx, float t_oty) {
		if (bb__Level.g_current.f_pause == null) {
			float t_tx = t_otx - this.f_x;
			float t_ty = t_oty - this.f_y;
			float t_d = m_TouchDist(t_tx, t_ty);
			// The minimum is shared across sprites, so with equal distances the sprite checked
			// later wins; the stored coordinates are relative to this sprite.
			if (bb__Sprite.g_minTouchD >= t_d) {
				bb__Sprite.g_minTouchD = t_d;
				bb__Sprite.g_minTouchX = t_tx;
				bb__Sprite.g_minTouchY = t_ty;
				bb__Sprite.g_minTouch = this;
			}
		}
		return 0;
	}

	public int m_GetRow(int t_tx) {
		// The x range from -50 to 50 is split evenly across rows; for example, with 3 rows x=10
		// gives (60*3*0.01)=1.8, so row 1, and out-of-range values are clamped.
		int t_row = (int) ((t_tx + 50.0f) * bb__Level.g_rows * 0.01f);
		if (t_row < 0) {
			t_row = 0;
		} else if (t_row >= bb__Level.g_rows) {
			t_row = bb__Level.g_rows - 1;
		}
		return t_row;
	}

	@Override
	public int m_Drag(int t_i, float t_tx, float t_ty) {
		if (bb__Level.g_current.f_ready == null && bb__Level.g_current.f_pause == null) {
			float t_dx = this.f_dx[t_i] - t_tx;
			float t_dy = this.f_dy[t_i] - t_ty;
			// Moves under 5 units are ignored, and the stored position is not updated, so small
			// moves accumulate until they pass the threshold.
			if ((float) Math.sqrt(t_dx * t_dx + t_dy * t_dy) > 5.0f) {
				// The row is taken at the midpoint between the stored x and the current x.
				int t_row = m_GetRow((int) ((this.f_dx[t_i] + t_tx) * 0.5f));
				// drag direction in steps of 45 degrees
				float t_k = ((float) (Math.atan2(t_dy, t_dx) * bb_std_lang.R2D) + 180.0f) / 45.0f;
				bb_list_Enumerator8 t_ = bb__Level.g_current.f_beamList.m_ObjectEnumerator();
				bb__Beam t_b;
				// first active beam in this row
				do {
					if (!t_.m_HasNext()) {
						return 0;
					}
					t_b = t_.m_NextObject();
				} while (t_b.f_row != t_row || !t_b.f_ok);
				// Type 0 matches k near either end of the 0-to-8 range, because the angle wraps
				// there; another slide type matches within 0.75, so type 2 accepts k between 1.25
				// and 2.75, while type 8 never matches here.
				if ((t_b.f_type == 0 && (t_k < 0.75f || t_k > 7.25f))
						|| (t_b.f_type != 8 && bb_math.bb_math_Abs2(t_b.f_type - t_k) < 0.75f)) {
					// A timing error of at most 0.05 counts as perfect: at dt 0 this gives
					// floor(375*0.2+25.5)=100, while dt 0.1 gives floor(0.1*187.5+13)=31.
					float t_dt = bb_math.bb_math_Abs2(bb__Level.g_current.f_musicPosition - t_b.f_time);
					float t_d2 = 0.2f - bb_math.bb_math_Abs2(t_dt);
					if (t_dt > 0.05f) {
						t_b.m_Pop(2);
						bb__Level.g_current.m_Score((int) ((float) Math.floor((t_d2 * 187.5f) + 13.0f)));
					} else {
						t_b.m_Pop(1);
						bb__Level.g_current.f_perfect++;
						bb__Level.g_current.m_Score((int) ((float) Math.floor((375.0f * t_d2) + 25.5f)));
					}
					this.f_hit[t_i] = true;
				}
				this.f_dx[t_i] = t_tx;
				this.f_dy[t_i] = t_ty;
			}
		}
		return 0;
	}

	@Override
	public int m_Touch(int t_i, float t_tx, float t_ty) {
		// A new touch resets the drag origin and the hit flag for this pointer.
		this.f_dx[t_i] = t_tx;
		this.f_dy[t_i] = t_ty;
		this.f_hit[t_i] = false;
		boolean t_touch = true;
		int t_row = m_GetRow((int) t_tx);
		lookup: {
			if (bb__Level.g_current.f_ready == null && bb__Level.g_current.f_pause == null) {
				bb_list_Enumerator8 t_ = bb__Level.g_current.f_beamList.m_ObjectEnumerator();
				bb__Beam t_b;
				// first active beam in this row
				do {
					if (!t_.m_HasNext()) {
						break lookup;
					}
					t_b = t_.m_NextObject();
				} while (t_b.f_row != t_row || !t_b.f_ok);
				// Press scores are half the drag values: dt 0 gives floor(0.2*187.5+13)=50.
				if (t_b.f_type == 8) {
					float t_dt = bb_math.bb_math_Abs2(bb__Level.g_current.f_musicPosition - t_b.f_time);
					float t_d = 0.2f - bb_math.bb_math_Abs2(t_dt);
					if (t_dt > 0.05f) {
						t_b.m_Pop(2);
						bb__Level.g_current.m_Score((int) ((float) Math.floor((t_d * 93.75f) + 6.75f)));
					} else {
						t_b.m_Pop(1);
						bb__Level.g_current.f_perfect++;
						bb__Level.g_current.m_Score((int) ((float) Math.floor((t_d * 187.5f) + 13.0f)));
					}
					t_touch = false;
					this.f_hit[t_i] = true;
				}
			}
		}
		// The impact shows a plain press whenever no press beam was popped, including while ready
		// or paused or when the row has no active beam.
		if (t_touch) {
			bb__Level.g_current.f_impact[t_row].m_Press();
		}
		return 0;
	}
}
