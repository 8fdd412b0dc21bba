package com.evvivio.crazyconcertstudio;

/**
 * Stands in for the Monkey X runtime: walks a list of bb__Beam.
 */
class bb_list_Enumerator8 extends bb_list_BaseEnumerator<bb__Beam>{
	bb_list_Enumerator8(bb_list_Base<bb__Beam> t_list){
		super(t_list);
	}
}
