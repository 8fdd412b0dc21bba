/*
 * Plain data holder grouping a time, hand count, a two-slot f_steps array of beam records, a next
 * time, a score and a slice flag.
 */
package com.evvivio.crazyconcertstudio;

class bb__BeamSpace {
	float f_time;
	int f_hands;
	bb__BeamSolve[] f_steps;
	float f_nextTime;
	float f_score;
	boolean f_slice;

	bb__BeamSpace() {
		f_time = 0.0f;
		f_hands = 0;
		f_steps = new bb__BeamSolve[2];
		f_nextTime = 0.0f;
		f_score = 0.0f;
		f_slice = false;
	}

	public bb__BeamSpace g_new() {
		return this;
	}
}
