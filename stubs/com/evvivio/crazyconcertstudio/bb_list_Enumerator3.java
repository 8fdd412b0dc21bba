package com.evvivio.crazyconcertstudio;

/**
 * Stands in for the Monkey X runtime: walks a list of bb__Bitmap.
 */
class bb_list_Enumerator3 extends bb_list_BaseEnumerator<bb__Bitmap>{
	bb_list_Enumerator3(bb_list_Base<bb__Bitmap> t_list){
		super(t_list);
	}
}
