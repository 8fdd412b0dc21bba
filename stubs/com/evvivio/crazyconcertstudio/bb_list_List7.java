/*
 * Keeps bb__BeamSpace values in list order; ToArray copies them out in that order.
 */
package com.evvivio.crazyconcertstudio;

/**
 * Stands in for the Monkey X runtime: a list of bb__BeamSpace.
 */
class bb_list_List7 extends bb_list_Base<bb__BeamSpace>{
	public bb_list_List7 g_new(){
		return this;
	}

	public bb_list_Link<bb__BeamSpace> m_AddLast7(bb__BeamSpace t_value){
		return m_AddLast(new bb_list_Link<>(),t_value);
	}

	public bb_list_Enumerator6 m_ObjectEnumerator(){
		return new bb_list_Enumerator6(this);
	}

	public bb__BeamSpace[] m_ToArray(){
		bb__BeamSpace[] t_array=new bb__BeamSpace[m_Count()];
		int t_i=0;
		for(bb_list_Enumerator6 t_e=m_ObjectEnumerator();t_e.m_HasNext();t_i++){
			t_array[t_i]=t_e.m_NextObject();
		}
		return t_array;
	}
}
