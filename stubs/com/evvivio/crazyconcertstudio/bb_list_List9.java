package com.evvivio.crazyconcertstudio;

/**
 * Stands in for the Monkey X runtime: a list of String.
 */
class bb_list_List9 extends bb_list_Base<String>{
	public bb_list_List9 g_new(){
		return this;
	}

	public bb_list_Link<String> m_AddLast9(String t_value){
		return m_AddLast(new bb_list_Link<>(),t_value);
	}

	public bb_list_Enumerator9 m_ObjectEnumerator(){
		return new bb_list_Enumerator9(this);
	}
}
