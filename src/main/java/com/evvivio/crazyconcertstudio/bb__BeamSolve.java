/*
 * Plain record of a beam's time, type, row, hand and list node, with no behaviour of its own.
 */
package com.evvivio.crazyconcertstudio;

class bb__BeamSolve {
	float f_time;
	int f_type;
	bb_list_Node6 f_node;
	int f_hand;
	int f_row;

	bb__BeamSolve() {
		f_time = 0.0f;
		f_type = 0;
		f_node = null;
		f_hand = 0;
		f_row = 0;
	}

	public bb__BeamSolve g_new() {
		return this;
	}
}
