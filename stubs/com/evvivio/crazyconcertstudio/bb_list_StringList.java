package com.evvivio.crazyconcertstudio;

import java.util.ArrayList;

/**
 * Stands in for the Monkey X runtime: a list of strings that joins them.
 */
class bb_list_StringList extends bb_list_List9{
	@Override
	public bb_list_StringList g_new(){
		return this;
	}

	public String m_Join(String t_sep){
		ArrayList<String> t_pieces=new ArrayList<String>();
		for(bb_list_Enumerator9 t_e=m_ObjectEnumerator();t_e.m_HasNext();){
			t_pieces.add(t_e.m_NextObject());
		}
		return String.join(t_sep,t_pieces);
	}
}
