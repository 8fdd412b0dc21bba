/*
 * Caches sound effects by name in a static list, which g_Init must create first. A cache hit moves
 * the entry to the front, and a miss loads "sfx/<name>.m4a" and adds it at the end. Playback
 * cycles through channels 0 to 31 and remembers the channel used so m_Stop can stop it. g_Clean
 * discards every entry not marked persistent.
 */
package com.evvivio.crazyconcertstudio;

class bb__SFX{
	
	
	bb_audio_Sound f_sound=null;
	int f_mychannel=0;
	String f_name="";
	bb_list_Node f_listNode=null;
	boolean f_persist=false;
	
	public int m_Play(){
        bb_audio.bb_audio_PlaySound(f_sound,g_channel,0);
		 f_mychannel=g_channel;
        // cycle through 32 channels
        g_channel=(g_channel+1)&31;
		return 0;
	}
	
	public bb__SFX g_new(){ return this;	}
	
	public static bb__SFX g_Get( String name ){

		bb__SFX b;
		for( bb_list_Enumerator enumerator=g_list.m_ObjectEnumerator();enumerator.m_HasNext();){
			b=enumerator.m_NextObject();
			if( b.f_name.compareTo( name )==0 ){
				b.f_listNode.m_Remove();
				b.f_listNode=g_list.m_AddFirst( b );				
				return b;
			}			
		}
		
		b=new bb__SFX().g_new();
		b.f_sound=bb_audio.bb_audio_LoadSound("sfx/"+name+".m4a");
		b.f_name=name;
		b.f_listNode=g_list.m_AddLast( b );				
		
		return b;
	}
	
	public static int g_Play( String sound ){
		g_Get( sound ).m_Play();
		return 0;
	}
	
	static bb_list_List g_list;
	public static int g_Init(){
		
		g_list=new bb_list_List().g_new();
		return 0;
	}
	
	
	static int g_channel;
	
	public int m_Stop(){
		bb_audio.bb_audio_StopChannel(f_mychannel);
		return 0;
	}
	
	public int m_Discard(){
		f_sound.m_Discard();
		f_listNode.m_Remove();
		return 0;
	}

	public static int g_Clean(){
		bb_list_Enumerator enumerator=g_list.m_ObjectEnumerator();
		while( enumerator.m_HasNext() ){
			bb__SFX b=enumerator.m_NextObject();
			if( !b.f_persist ){
				b.m_Discard();
			}
		}
		
		return 0;
	}

}
