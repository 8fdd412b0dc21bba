package com.evvivio.crazyconcertstudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectTest{
	/** Rows are 18 units apart, the top one (the selection at the start) at y 8. */
	static float row(int i){
		// For example, row(2) is -28.
		return 8-18*i;
	}

	@Test
	public void aTapSelectsAndShowsATrackSavedForTheNextStartAndBackStepsOut(){
		Play p=Play.title();
		bb__SelectScreen s=Menus.freeplay(p);
		String ids="";
		for(MusicItem m:s.items){
			ids+=m.f_n;
		}
		// Tracks are listed by number, 1 to 5.
		assertEquals("12345",ids);
		assertEquals("You're a Busker with 0 fans",s.careertxt.text);
		String gigs="|";
		// Each tap selects a track and saves it. The sequence ends on items[2], which the restart
		// below expects.
		for(int i:new int[]{1,2,3,4,0,2}){
			MusicItem m=s.items[i];
			p.tap(0,row(i));
			assertSame(m,s.sel);
			assertEquals(m.f_title+"|"+m.f_album+"|"+m.f_genre,s.seltext.text+"|"+s.albumtext.text+"|"+s.genretext.text);
			assertEquals(m.f_paid ? m.f_request.isEmpty() ? "No gig request" : "Gig request in "+m.f_request : "Upgradable",s.gigtext.text);
			gigs+=s.gigtext.text.replaceAll(" in .*","")+"|";
			// No best score is shown for a track without one saved.
			assertNull(s.bestscoretext.f_parent);
			assertEquals(""+m.f_n,p.saved("last.music"));
		}
		// Three of the four paid tracks have a gig request; track 5 is preview only.
		assertTrue(gigs,gigs.contains("|Gig request|") && gigs.contains("|No gig request|") && gigs.contains("|Upgradable|"));
		// Tapping the already selected row opens the difficulty title.
		p.tap(0,row(2));
		assertEquals("Select Difficulty",s.topbar.titleText.text);
		// The top-left button closes the list without choosing.
		p.tap(-38,-bb__Game.g_current.f_camY-6);
		assertNull(s.f_diff);
		p.tap(0,30);
		assertEquals("SelectMode",s.f_diff.f_name);
		p.back();
		assertNull(s.f_diff);
		assertEquals("Select Music",s.topbar.titleText.text);
		p.back().until(()->p.root() instanceof bb__TitleScreen && p.open(),1000);
		s=Menus.freeplay(p.restart());
		assertSame(s.items[2],s.sel);
		// 36 is 2 rows of 18, which scrolls the saved selection to the top row.
		assertEquals(36.0f,s.panY,0.0f);
	}

	/** Moves a finger 1 unit a frame, holds it still (no fling), lifts it and lets the ring settle. */
	static void slide(Play p,float y,float dy){
		p.touch(MotionEvent.ACTION_DOWN,0,y);
		// Moving one unit per frame and holding before the lift keeps the release from flinging.
		for(int i=1;i<=Math.abs(dy);i++){
			p.frames(1).touch(MotionEvent.ACTION_MOVE,0,y+Math.signum(dy)*i);
		}
		p.frames(20).touch(MotionEvent.ACTION_UP,0,y+dy);
		p.frames(30);
	}

	@Test
	public void theRingWrapsAroundBothEndsAndFlings(){
		Play p=Play.title();
		bb__SelectScreen s=Menus.freeplay(p);
		// A drag takes over after 2-3 units: down by about 9 shows the last track above the first.
		slide(p,-20,-12);
		assertEquals(-9.0f,s.panY,2.0f);
		p.tap(0,12);
		assertEquals(5,s.sel.f_n);
		p.tap(0,-5);
		assertEquals(1,s.sel.f_n);
		// Up by about 87: track 5 at the top and the first after it.
		slide(p,-60,90);
		assertEquals(78.0f,s.panY,2.0f);
		p.tap(0,12);
		assertEquals(5,s.sel.f_n);
		p.tap(0,-5);
		assertEquals(1,s.sel.f_n);
		p.drag(0,-40,0,-20,4).frames(30);
		// A 20-unit drag in 4 frames flings the ring beyond the distance dragged.
		assertTrue(s.panY>76+20);
	}

	static String requests(){
		String r="";
		for(bb_list_Enumerator7 e=bb__Game.g_current.musicList.m_ObjectEnumerator();e.m_HasNext();){
			r+=e.m_NextObject().f_request+"|";
		}
		return r;
	}

	@Test
	public void careerFansAndBestScoresComeBackFromTheSavedState(){
		Play p=Play.title();
		bb__Game g=bb__Game.g_current;
		// Each career step takes 9 plays more than the one before: 12, 21, 30, ...
		int[] plays={0,11,12,33,206,207,147150};
		String[] careers={"Busker","Busker","Drummer","Bassist","Bandleader","Local Busker","Ultra Busker"};
		for(int i=0;i<plays.length;i++){
			g.f_plays=plays[i];
			assertEquals(careers[i],g.m_GetCareer());
		}
		g.m_SaveValue("plays","147150");
		g.m_SaveValue("points","42");
		g.m_SaveValue("music.1.score","1234");
		g.m_SaveValue("music.1.easy.score","1234");
		String state=bb_app.bb_app_LoadState();
		// Saved state is key=value; pairs, with the latest keys last.
		assertTrue(state,state.matches("([^;=]+=[^;=]*;)+plays=147150;points=42"));
		String requests=requests();
		// At least one track has an empty request.
		assertTrue(requests.contains("||"));
		Play q=p.restart();
		// The gig requests come back unchanged after a restart.
		assertEquals(requests,requests());
		bb__SelectScreen s=Menus.freeplay(q);
		assertEquals("You're an Ultra Busker with 42 fans",s.careertxt.text);
		assertEquals("1234",s.bestscoretext.text);
		assertNotNull(s.bestscoretext.f_parent);
		q.tap(0,row(1));
		// Track 2 has no saved score, so its best score is hidden.
		assertNull(s.bestscoretext.f_parent);
		q.tap(0,row(0)).tap(0,30);
		assertEquals("Beginner|Easy|Best score: 1234|Medium|Hard|",Menus.labels(s.f_diff));
	}
}
