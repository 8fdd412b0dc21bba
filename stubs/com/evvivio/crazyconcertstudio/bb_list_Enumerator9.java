package com.evvivio.crazyconcertstudio;

/**
 * Stands in for the Monkey X runtime: walks a list of String.
 */
class bb_list_Enumerator9 extends bb_list_BaseEnumerator<String>{
	bb_list_Enumerator9(bb_list_Base<String> t_list){
		super(t_list);
	}
}
