package com.evvivio.crazyconcertstudio;

/**
 * Stands in for the Monkey X runtime: a list of bb__Beam.
 */
class bb_list_List5 extends bb_list_Base<bb__Beam>{
	public bb_list_List5 g_new(){
		return this;
	}

	public bb_list_Node5 m_AddLast5(bb__Beam t_value){
		return m_AddLast(new bb_list_Node5(),t_value);
	}

	public bb_list_Enumerator8 m_ObjectEnumerator(){
		return new bb_list_Enumerator8(this);
	}
}
