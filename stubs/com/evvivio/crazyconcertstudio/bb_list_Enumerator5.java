package com.evvivio.crazyconcertstudio;

/**
 * Stands in for the Monkey X runtime: walks a list of bb__BeamSolve.
 */
class bb_list_Enumerator5 extends bb_list_BaseEnumerator<bb__BeamSolve>{
	bb_list_Enumerator5(bb_list_Base<bb__BeamSolve> t_list){
		super(t_list);
	}
}
