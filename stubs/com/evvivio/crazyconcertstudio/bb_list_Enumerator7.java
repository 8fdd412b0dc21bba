package com.evvivio.crazyconcertstudio;

/**
 * Stands in for the Monkey X runtime: walks a list of bb__Music.
 */
class bb_list_Enumerator7 extends bb_list_BaseEnumerator<bb__Music>{
	bb_list_Enumerator7(bb_list_Base<bb__Music> t_list){
		super(t_list);
	}
}
