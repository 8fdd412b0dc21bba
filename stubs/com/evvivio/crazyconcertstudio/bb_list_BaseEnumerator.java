package com.evvivio.crazyconcertstudio;

/**
 * Stands in for the Monkey X runtime: the enumerator that the numbered bb_list_EnumeratorN
 * classes share; links removed during the walk are stepped over.
 */
class bb_list_BaseEnumerator<T>{
	final bb_list_Link<T> f_head;
	bb_list_Link<T> f_curr;

	bb_list_BaseEnumerator(bb_list_Base<T> t_list){
		f_head=t_list.f_head;
		f_curr=f_head.f_succ;
	}

	public boolean m_HasNext(){
		while(f_curr!=f_head && f_curr.f_pred.f_succ!=f_curr){
			f_curr=f_curr.f_succ;
		}
		return f_curr!=f_head;
	}

	public T m_NextObject(){
		T t_value=f_curr.f_value;
		f_curr=f_curr.f_succ;
		return t_value;
	}
}
