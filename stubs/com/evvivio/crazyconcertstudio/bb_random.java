package com.evvivio.crazyconcertstudio;

/**
 * Stands in for the Monkey X runtime: the random module, a linear congruential generator driven
 * by Seed, so that the same seed gives the same sequence.
 */
class bb_random{
	/**
	 * Starts at 0 here; Monkey starts Seed at 1234.
	 */
	static int bb_random_Seed;

	/**
	 * From 0 up to, not including, 1.
	 */
	static float bb_random_Rnd(){
		bb_random_Seed=bb_random_Seed*1664525+1013904223;
		return (float)((bb_random_Seed>>>8)&0xffffff)/16777216.0f;
	}

	static float bb_random_Rnd2(float t_low,float t_high){
		return t_low+bb_random_Rnd()*(t_high-t_low);
	}

	/**
	 * Both ends included.
	 */
	static int bb_random_Rand(int t_low,int t_high){
		return t_low+(int)(bb_random_Rnd()*(float)(t_high-t_low+1));
	}
}
