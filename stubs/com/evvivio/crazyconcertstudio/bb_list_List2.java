package com.evvivio.crazyconcertstudio;

/**
 * Stands in for the Monkey X runtime: a list of bb__Font.
 */
class bb_list_List2 extends bb_list_Base<bb__Font>{
	public bb_list_List2 g_new(){
		return this;
	}

	public bb_list_Link<bb__Font> m_AddLast2(bb__Font t_value){
		return m_AddLast(new bb_list_Link<>(),t_value);
	}

	public bb_list_Enumerator2 m_ObjectEnumerator(){
		return new bb_list_Enumerator2(this);
	}
}
