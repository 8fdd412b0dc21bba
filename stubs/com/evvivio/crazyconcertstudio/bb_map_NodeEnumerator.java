package com.evvivio.crazyconcertstudio;

import java.util.Iterator;
import java.util.Map;

/**
 * Stands in for the Monkey X runtime: walks the entries of a bb_map_StringMap in key order.
 */
class bb_map_NodeEnumerator{
	final Iterator<Map.Entry<String,String>> f_entries;

	bb_map_NodeEnumerator(Map<String,String> t_map){
		f_entries=t_map.entrySet().iterator();
	}

	public int m_HasNext(){
		return f_entries.hasNext() ? 1 : 0;
	}

	public bb_map_Node m_NextObject(){
		return new bb_map_Node(f_entries.next());
	}
}
