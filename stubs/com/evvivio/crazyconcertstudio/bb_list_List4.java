package com.evvivio.crazyconcertstudio;

/**
 * Stands in for the Monkey X runtime: a list of bb__Sprite.
 */
class bb_list_List4 extends bb_list_Base<bb__Sprite>{
	public bb_list_List4 g_new(){
		return this;
	}

	public bb_list_Node4 m_AddLast4(bb__Sprite t_value){
		return m_AddLast(new bb_list_Node4(),t_value);
	}

	public bb_list_Enumerator4 m_ObjectEnumerator(){
		return new bb_list_Enumerator4(this);
	}
}
