package com.evvivio.crazyconcertstudio;

/**
 * Stands in for the Monkey X runtime: a list of bb__Bitmap.
 */
class bb_list_List3 extends bb_list_Base<bb__Bitmap>{
	public bb_list_List3 g_new(){
		return this;
	}

	public bb_list_Node3 m_AddFirst2(bb__Bitmap t_value){
		return m_AddFirst(new bb_list_Node3(),t_value);
	}

	public bb_list_Node3 m_AddLast3(bb__Bitmap t_value){
		return m_AddLast(new bb_list_Node3(),t_value);
	}

	public bb_list_Enumerator3 m_ObjectEnumerator(){
		return new bb_list_Enumerator3(this);
	}
}
