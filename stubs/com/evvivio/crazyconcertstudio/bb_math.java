package com.evvivio.crazyconcertstudio;

/**
 * Stands in for the Monkey X runtime: the math module.
 */
class bb_math{
	static float bb_math_Abs2(float t_x){
		return Math.abs(t_x);
	}
}
