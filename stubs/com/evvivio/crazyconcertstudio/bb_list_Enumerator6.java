package com.evvivio.crazyconcertstudio;

/**
 * Stands in for the Monkey X runtime: walks a list of bb__BeamSpace.
 */
class bb_list_Enumerator6 extends bb_list_BaseEnumerator<bb__BeamSpace>{
	bb_list_Enumerator6(bb_list_Base<bb__BeamSpace> t_list){
		super(t_list);
	}
}
