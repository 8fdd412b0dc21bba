package com.evvivio.crazyconcertstudio;

/**
 * Stands in for the Monkey X runtime: a list of Tour.
 */
class bb_list_List10 extends bb_list_Base<Tour>{
	public bb_list_List10 g_new(){
		return this;
	}

	public bb_list_Link<Tour> m_AddLast10(Tour t_value){
		return m_AddLast(new bb_list_Link<>(),t_value);
	}

	public bb_list_BaseEnumerator<Tour> m_ObjectEnumerator(){
		return new bb_list_BaseEnumerator<>(this);
	}
}
