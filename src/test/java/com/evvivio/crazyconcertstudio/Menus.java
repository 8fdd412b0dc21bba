package com.evvivio.crazyconcertstudio;

/** Steps through the free-play menus as a player would; shared by the menu tests. */
class Menus{
	/** Taps "Freeplay" on the title and waits for the music selection. */
	static bb__SelectScreen freeplay(Play p){
		p.tap(0,-10).until(()->p.root() instanceof bb__SelectScreen && p.open(),1000);
		return (bb__SelectScreen)p.root();
	}

	/** Waits until the selection's overlay is a panel of the class, fully faded in. */
	static bb__Replaceable panel(Play p,Class<?> c){
		bb__SelectScreen s=bb__SelectScreen.g_current;
		// Waits for both the class and full alpha, so taps land after the fade-in.
		p.until(()->c.isInstance(s.f_diff) && s.f_diff.f_alpha==1.0f,200);
		return s.f_diff;
	}

	/** The texts a sprite shows, its own and its children's, each followed by '|'. */
	static String labels(bb__Sprite s){
		String t=s instanceof Text ? ((Text)s).text+"|" : "";
		t+=s instanceof bb__AMenuButton ? ((bb__AMenuButton)s).f_txt.text+"|" : "";
		t+=s instanceof bb__LevelOptionButton ? ((bb__LevelOptionButton)s).f_text.text+"|" : "";
		// childList may be null, and then only the sprite's own text is returned.
		for(bb_list_Enumerator4 e=s.childList==null ? null : s.childList.m_ObjectEnumerator();e!=null && e.m_HasNext();){
			t+=labels(e.m_NextObject());
		}
		return t;
	}
}
