/*
 * Cross-fades one sprite into a replacement. m_ReplaceBy adds the replacement to the same parent
 * with zero alpha. Each update then moves 0.1 of alpha from this sprite to the replacement. When
 * this sprite's alpha reaches zero, the replacement gets full alpha and its m_Ready hook runs, and
 * this sprite is removed.
 */
package com.evvivio.crazyconcertstudio;

class bb__Replaceable extends bb__Sprite{

	String f_name="";
	float f_alpha=0;
	
	bb__Replaceable f_replace=null;
	
	public bb__Replaceable g_new(){
		super.g_new();
		f_alpha=1;
		return this;
	}
	
	public int m_ReplaceBy( bb__Replaceable replace ){
		// Only the first replacement is accepted while a handover is pending.
		if( f_replace==null ){
			f_replace=replace;
			
			replace.f_alpha=0;
			f_parent.m_Add( replace );
		}
		
		return 0;
	}
	
	public int m_DoRender(){
		bb_graphics.bb_graphics_SetAlpha( f_alpha );
		super.m_DoRender();
		return 0;
	}
	
	public int m_Ready(){
		return 0;
	}
	
	public int m_DoUpdate(){
		
		m_Update();
		
		// cross-fade into the replacement, then hand over
		if( f_replace!=null ){
			f_alpha-=0.1f;
			if( f_alpha<=0 ){
				f_replace.f_alpha=1;
				f_replace.m_Ready();
				m_Remove();
			}else{
				f_replace.f_alpha=1-f_alpha;
			}			
		}
		return 0;
	}
	
}
