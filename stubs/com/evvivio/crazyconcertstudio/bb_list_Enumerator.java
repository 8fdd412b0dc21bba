package com.evvivio.crazyconcertstudio;

/**
 * Stands in for the Monkey X runtime: walks a list of bb__SFX.
 */
class bb_list_Enumerator extends bb_list_BaseEnumerator<bb__SFX>{
	bb_list_Enumerator(bb_list_Base<bb__SFX> t_list){
		super(t_list);
	}
}
