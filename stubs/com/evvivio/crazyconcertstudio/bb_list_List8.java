package com.evvivio.crazyconcertstudio;

/**
 * Stands in for the Monkey X runtime: a list of bb__Music.
 */
class bb_list_List8 extends bb_list_Base<bb__Music>{
	public bb_list_List8 g_new(){
		return this;
	}

	public bb_list_Link<bb__Music> m_AddLast8(bb__Music t_value){
		return m_AddLast(new bb_list_Link<>(),t_value);
	}

	public bb_list_Enumerator7 m_ObjectEnumerator(){
		return new bb_list_Enumerator7(this);
	}
}
