package com.evvivio.crazyconcertstudio;

import java.util.TreeMap;

/**
 * Stands in for the Monkey X runtime: a map from string to string, walked in key order.
 */
class bb_map_StringMap{
	final TreeMap<String,String> f_map=new TreeMap<String,String>();

	public bb_map_StringMap g_new(){
		return this;
	}

	public int m_Set(String t_key,String t_value){
		f_map.put(t_key,t_value);
		return 0;
	}

	/**
	 * A missing key gives "".
	 */
	public String m_Get(String t_key){
		return f_map.getOrDefault(t_key,"");
	}

	public bb_map_NodeEnumerator m_ObjectEnumerator(){
		return new bb_map_NodeEnumerator(f_map);
	}
}
