/*
 * Shared table of touch slots held in g_list, where each slot records its owning sprite, a down
 * flag and two coordinate pairs. g_list must be allocated before g_Init fills it. The distance
 * helpers return signed distances to a circle edge or a box edge.
 */
package com.evvivio.crazyconcertstudio;

class bb__Touched
{
	static bb__Touched[] g_list;
	bb__Sprite f_touch=null;
	boolean f_down=false;
	float f_x=0.0f;
	float f_y=0.0f;
	float f_dx=0.0f;
	float f_dy=0.0f;
	public bb__Touched init(){
		return this;
	}
	//Global Functions
	public static int g_Init(){
		for(int i=0;i<GameGlobals.bb__MAXTOUCH;i++){
			bb__Touched.g_list[i]=(new bb__Touched()).init();
		}
		return 0;
	}
	/**
	 * For example, (3,4) with radius 2 gives 3; the cast truncates toward zero.
	 */
	public static int g_Dist(float dx,float dy,float radius){
		return (int)((float)Math.sqrt(dx*dx+dy*dy)-radius);
	}
	public static int g_Dist2(float tx,float ty,float halfWidth,float halfHeight){
		// The larger axis excess wins, and the result is negative inside the box; for example,
		// (3,1) against half sizes 2,2 gives 1.
		float dx=bb_math.bb_math_Abs2(tx)-halfWidth;
		float dy=bb_math.bb_math_Abs2(ty)-halfHeight;
		if(dx>dy){return (int)(dx);}
		return (int)(dy);
	}
}
