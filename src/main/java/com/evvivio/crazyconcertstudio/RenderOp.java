/*
 * Groups a surface with integer type, alpha and count fields, with no behavior.
 */
package com.evvivio.crazyconcertstudio;

class RenderOp{
	gxtkSurface surf;
	int type,alpha,count;
}
