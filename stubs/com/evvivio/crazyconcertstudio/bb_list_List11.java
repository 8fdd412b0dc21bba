package com.evvivio.crazyconcertstudio;

/**
 * Stands in for the Monkey X runtime: a list of MusicItem.
 */
class bb_list_List11 extends bb_list_Base<MusicItem>{
	public bb_list_List11 g_new(){
		return this;
	}

	public bb_list_Link<MusicItem> m_AddLast11(MusicItem t_value){
		return m_AddLast(new bb_list_Link<>(),t_value);
	}

	public bb_list_BaseEnumerator<MusicItem> m_ObjectEnumerator(){
		return new bb_list_BaseEnumerator<>(this);
	}
}
