package com.evvivio.crazyconcertstudio;

import java.util.Map;

/**
 * Stands in for the Monkey X runtime: one key and value of a bb_map_StringMap.
 */
class bb_map_Node{
	final Map.Entry<String,String> f_entry;

	bb_map_Node(Map.Entry<String,String> t_entry){
		f_entry=t_entry;
	}

	public String m_Key(){
		return f_entry.getKey();
	}

	public String m_Value(){
		return f_entry.getValue();
	}
}
