package com.evvivio.crazyconcertstudio;

/**
 * Stands in for the Monkey X runtime: a link of the ring that bb_list_Base keeps, which the
 * numbered bb_list_NodeN classes name.
 */
class bb_list_Link<T>{
	T f_value;
	bb_list_Link<T> f_succ=this;
	bb_list_Link<T> f_pred=this;

	/**
	 * Unlinks in place; the link keeps its own neighbours, so an enumerator standing on it goes
	 * on.
	 */
	public int m_Remove(){
		f_succ.f_pred=f_pred;
		f_pred.f_succ=f_succ;
		return 0;
	}
}
