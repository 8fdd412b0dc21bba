/*
 * A Bitmap that adds an int delay array, empty until set.
 */
package com.evvivio.crazyconcertstudio;

class bb__AnimatedBitmapMaster extends bb__Bitmap {
//Fields
int[] f_delay=new int[0];
//Methods
public bb__AnimatedBitmapMaster g_new(){
	super.g_new();
	return this;
}
}
