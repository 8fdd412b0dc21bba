package com.evvivio.crazyconcertstudio;

/**
 * Stands in for the Monkey X runtime: a list of bb__TourItem.
 */
class bb_list_List12 extends bb_list_Base<bb__TourItem>{
	public bb_list_List12 g_new(){
		return this;
	}

	public bb_list_Link<bb__TourItem> m_AddLast12(bb__TourItem t_value){
		return m_AddLast(new bb_list_Link<>(),t_value);
	}

	public bb_list_BaseEnumerator<bb__TourItem> m_ObjectEnumerator(){
		return new bb_list_BaseEnumerator<>(this);
	}
}
