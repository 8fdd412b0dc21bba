package com.evvivio.crazyconcertstudio;

import android.graphics.Bitmap;

/**
 * Stands in for the Monkey X runtime: the pixels of an image or of the frame.
 */
class gxtkSurface{
	final Bitmap f_bitmap;

	gxtkSurface(Bitmap t_bitmap){
		f_bitmap=t_bitmap;
	}
}
