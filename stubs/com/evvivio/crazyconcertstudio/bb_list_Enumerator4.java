package com.evvivio.crazyconcertstudio;

/**
 * Stands in for the Monkey X runtime: walks a list of bb__Sprite.
 */
class bb_list_Enumerator4 extends bb_list_BaseEnumerator<bb__Sprite>{
	bb_list_Enumerator4(bb_list_Base<bb__Sprite> t_list){
		super(t_list);
	}
}
