package com.evvivio.crazyconcertstudio;

/**
 * Stands in for the Monkey X runtime: a list of bb__BeamSolve.
 */
class bb_list_List6 extends bb_list_Base<bb__BeamSolve>{
	public bb_list_List6 g_new(){
		return this;
	}

	public bb_list_Node6 m_AddLast6(bb__BeamSolve t_value){
		return m_AddLast(new bb_list_Node6(),t_value);
	}

	public bb_list_Enumerator5 m_ObjectEnumerator(){
		return new bb_list_Enumerator5(this);
	}
}
