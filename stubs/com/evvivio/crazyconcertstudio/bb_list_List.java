package com.evvivio.crazyconcertstudio;

/**
 * Stands in for the Monkey X runtime: a list of bb__SFX.
 */
class bb_list_List extends bb_list_Base<bb__SFX>{
	public bb_list_List g_new(){
		return this;
	}

	public bb_list_Node m_AddFirst(bb__SFX t_value){
		return m_AddFirst(new bb_list_Node(),t_value);
	}

	public bb_list_Node m_AddLast(bb__SFX t_value){
		return m_AddLast(new bb_list_Node(),t_value);
	}

	public bb_list_Enumerator m_ObjectEnumerator(){
		return new bb_list_Enumerator(this);
	}
}
