/*
 * Builds a vertical list of mode buttons for a music item, with "Beginner" (index -1) first and
 * then one button per entry in sel.f_modes, spaced 20 units apart. For two modes the buttons go at
 * y=20, 0 and -20. The list registers itself as the selection screen's f_diff.
 */
package com.evvivio.crazyconcertstudio;

class bb__SelectMode extends bb__Replaceable{

	public bb__SelectMode g_new( MusicItem sel ){
		super.g_new();
		bb__SelectScreen.g_current.f_diff=this;
		f_name="SelectMode";
		
		float yy=bb_std_lang.arrayLength(sel.f_modes)*10;
		
		bb__ModeButton m;
		
		m=new bb__ModeButton().g_new("Beginner",-1);
		m_Add(m);
		m.f_y=yy;
		yy-=20;
		
		for(int i=0;i<bb_std_lang.arrayLength(sel.f_modes);i++){
			
			String name=sel.f_modes[i];
			
			m=new bb__ModeButton().g_new(name,i);
			
			m_Add(m);			
			m.f_y=yy;
			yy-=20;
		}
				
		return this;
	}
	
	public bb__SelectMode g_new2(  ){
		super.g_new();
		return this;
	}
	
	
	public int m_Ready(){
		f_alpha=1;
		return 0;
	}
	
}
