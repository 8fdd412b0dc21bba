package com.evvivio.crazyconcertstudio;

/**
 * Stands in for the Monkey X runtime: the doubly linked list that the numbered bb_list_ListN
 * classes share, a ring closed by its head link.
 */
class bb_list_Base<T>{
	final bb_list_Link<T> f_head=new bb_list_Link<T>();

	<N extends bb_list_Link<T>> N m_InsertBefore(bb_list_Link<T> t_succ,N t_node,T t_value){
		t_node.f_value=t_value;
		t_node.f_succ=t_succ;
		t_node.f_pred=t_succ.f_pred;
		t_succ.f_pred.f_succ=t_node;
		t_succ.f_pred=t_node;
		return t_node;
	}

	<N extends bb_list_Link<T>> N m_AddLast(N t_node,T t_value){
		return m_InsertBefore(f_head,t_node,t_value);
	}

	<N extends bb_list_Link<T>> N m_AddFirst(N t_node,T t_value){
		return m_InsertBefore(f_head.f_succ,t_node,t_value);
	}

	public int m_Clear(){
		f_head.f_succ=f_head;
		f_head.f_pred=f_head;
		return 0;
	}

	public int m_Count(){
		int t_n=0;
		for(bb_list_Link<T> t_l=f_head.f_succ;t_l!=f_head;t_l=t_l.f_succ){
			t_n++;
		}
		return t_n;
	}

	public T m_First(){
		return f_head.f_succ.f_value;
	}

	public T m_Last(){
		return f_head.f_pred.f_value;
	}

	public int m_RemoveEach(T t_value){
		for(bb_list_Link<T> t_l=f_head.f_succ;t_l!=f_head;t_l=t_l.f_succ){
			// Strings match by reference here; Monkey's RemoveEach matches them by value.
			if(t_l.f_value==t_value){
				t_l.m_Remove();
			}
		}
		return 0;
	}
}
