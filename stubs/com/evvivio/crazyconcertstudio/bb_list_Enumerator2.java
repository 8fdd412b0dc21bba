package com.evvivio.crazyconcertstudio;

/**
 * Stands in for the Monkey X runtime: walks a list of bb__Font.
 */
class bb_list_Enumerator2 extends bb_list_BaseEnumerator<bb__Font>{
	bb_list_Enumerator2(bb_list_Base<bb__Font> t_list){
		super(t_list);
	}
}
