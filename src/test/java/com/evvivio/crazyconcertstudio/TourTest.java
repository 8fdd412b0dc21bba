/*
 * Robolectric tests that walk the tour menus and tour levels through Play. They check the blended
 * settings and grid of each place, locking and badges from saved points and ranks, scrolling
 * limits, and what each finished level stores. Saved values are set through bb__Game before places
 * open, because each bb__TourItem reads them when it is built. The music length is shortened per
 * test to bound play time and reset afterwards.
 */
package com.evvivio.crazyconcertstudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Tours: selection, places, tour levels and their results, driven through the running game. */
@RunWith(RobolectricTestRunner.class)
public class TourTest{
	@After
	public void music(){
		Play.musicMs=30000;
	}

	static float top(){
		// Play.py maps world y -camY to the screen top, so offsets below it are taken from here.
		return -bb__Game.g_current.f_camY;
	}

	/** From the title to the places of tour n (buttons stacked from y=10 down by 20). */
	static bb__SelectPlace places(Play p,int n){
		p.tap(-30,-25).until(()->p.root() instanceof bb__SelectTour && p.open(),400);
		// Tour buttons are stacked from y 10 down by 20: tour 1 at 10, tour 2 at -10.
		p.tap(0,30-20*n);
		return shown(p);
	}

	static bb__SelectPlace shown(Play p){
		p.until(()->p.root() instanceof bb__SelectPlace && p.open(),600);
		return (bb__SelectPlace)p.root();
	}

	static List<bb__TourItem> items(bb__SelectPlace sp){
		List<bb__TourItem> l=new ArrayList<>();
		for(var e=sp.f_itemList.m_ObjectEnumerator();e.m_HasNext();){
			l.add(e.m_NextObject());
		}
		return l;
	}

	static void tapItem(Play p,bb__SelectPlace sp,int num){
		bb__TourItem t=items(sp).get(num-1);
		// Item positions are relative to the list, so the list's pan f_y is added.
		p.tap(t.f_x,sp.f_items.f_y+t.f_y);
	}

	/** Taps the play band of the jukebox and waits for the level. */
	static void start(Play p){
		p.tap(0,top()-40).until(()->p.root() instanceof bb__Level && p.open(),400);
	}

	/** Plays to the results, tapping each beam's lane when it reaches the impact line if hit. */
	static bb__RankScreen play(Play p,boolean hit){
		while(!(p.root() instanceof bb__RankScreen)){
			bb__Level l=bb__Level.g_current;
			bb__Beam b=null;
			// Only the first beam still f_ok and within 0.03 s of its time is tapped; otherwise
			// the loop advances one frame.
			for(var e=l.f_beamList.m_ObjectEnumerator();hit && b==null && e.m_HasNext();){
				bb__Beam c=e.m_NextObject();
				b=c.f_ok && l.f_musicPosition>=c.f_time-0.03f ? c : null;
			}
			if(b!=null){
				p.tap(b.f_x,bb__Game.g_current.f_camY+15);
			}else{
				p.frames(1);
			}
		}
		// The gate must finish opening before the results take taps.
		p.until(()->p.open(),400);
		return (bb__RankScreen)p.root();
	}

	static String[] result(Play p,int tour,int num){
		String k="tour."+tour+"."+num;
		return new String[]{p.saved(k+".points"),p.saved(k+".rank")};
	}

	@Test
	public void tourSelectionListsEachTourOpensItsPlacesAndStepsBackToTitle(){
		Play p=Play.title();
		p.tap(-30,-25).until(()->p.root() instanceof bb__SelectTour && p.open(),400);
		List<String> names=new ArrayList<>();
		for(var e=p.root().childList.m_ObjectEnumerator();e.m_HasNext();){
			bb__Sprite s=e.m_NextObject();
			if(s instanceof TourButton){
				names.add(((TourButton)s).f_txt.text);
			}
		}
		assertEquals(List.of("Coastal","Midnight"),names);
		p.back().until(()->p.root() instanceof bb__TitleScreen && p.open(),400);
		bb__SelectPlace sp=places(p,2);
		assertEquals(2,bb__SelectPlace.g_tourId);
		assertEquals("You're in the Midnight tour",sp.f_tourtxt.text);
		p.tap(-38,top()-6).until(()->p.root() instanceof bb__SelectTour && p.open(),400);
		p.tap(-38,top()-6).until(()->p.root() instanceof bb__TitleScreen && p.open(),400);
	}

	@Test
	public void placesBlendSettingsLockAfterTheFirstScrollAndStartTheSelectedItem(){
		Play p=Play.title();
		bb__SelectPlace sp=places(p,2);
		List<bb__TourItem> l=items(sp);
		assertEquals(14,l.size());
		// Midnight: difficulty 2-3, rows 2-4, slice 25-75, speed 1-3, passing 60-85, by position of 14
		int[][] want={{1,2,2,25,1,60},{8,3,3,50,2,73},{14,3,4,71,3,83}};
		for(int[] w:want){
			bb__TourItem t=l.get(w[0]-1);
			assertEquals(w[0],t.f_num);
			int[] got={t.f_num,t.f_diff,t.f_rows,t.f_slicerate,t.f_speed,t.f_passing};
			assertEquals(java.util.Arrays.toString(w),java.util.Arrays.toString(got));
			// The grid has four columns 22.5 apart from x -33 and rows 22 apart going down, so
			// item 8 sits at x 34.5, y -22.
			assertEquals((w[0]-1)%4*22.5f-33,t.f_x,0.001f);
			assertEquals((w[0]-1)/4*-22f,t.f_y,0.001f);
			// With nothing saved, only the first item is open.
			assertEquals(w[0]!=1,t.lock);
		}
		assertTrue(l.get(12).f_preview);
		// a locked item takes no tap; the first one shows in the jukebox and is saved as the last
		tapItem(p,sp,2);
		assertEquals("",p.saved("tour.2.last"));
		tapItem(p,sp,1);
		assertEquals("1",p.saved("tour.2.last"));
		assertEquals(l.get(0),sp.f_juke.f_tour);
		assertEquals("Paper Skyline",sp.f_juke.f_titletxt.text);
		assertEquals("Pop",sp.f_juke.f_genretxt.text);
		assertEquals("60%",sp.f_juke.f_reqpts.text);
		assertNull(sp.f_juke.f_fptstxt.f_parent);
		// the list scrolls up to show its last row and back, no further
		float min=sp.f_panMinY;
		assertTrue(sp.f_panMaxY>min);
		// Dragging past the end and letting it settle clamps the list at f_panMaxY.
		p.drag(0,-40,0,30,10).frames(60);
		assertEquals(sp.f_panMaxY,sp.f_items.f_y,0.01f);
		p.drag(0,20,0,-60,10).frames(60);
		assertEquals(min,sp.f_items.f_y,0.01f);
		start(p);
		assertEquals(bb__Level.g_TOUR,bb__Level.g_type);
		assertEquals(1,bb__Level.g_music);
		assertEquals("medium",bb__Level.g_mode);
		assertFalse(bb__Level.g_preview);
		int[] got={bb__Level.g_tourNum,bb__Level.g_rows,bb__Level.g_slicerate,bb__Level.g_speed,bb__Level.g_tourReqPts};
		// The item's number, rows, slice rate, speed and passing mark carry into the level's
		// statics.
		assertEquals("[1, 2, 25, 1, 60]",java.util.Arrays.toString(got));
	}

	@Test
	public void passingSavesTheBetterRankUnlocksTheNextAndAPreviewFailsBackToItsTour(){
		Play p=Play.title();
		// An earlier failing 20/F keeps item 2 locked until this run passes.
		bb__Game.g_current.m_SaveValue("tour.1.1.points","20");
		bb__Game.g_current.m_SaveValue("tour.1.1.rank","F");
		Play.musicMs=16000;
		bb__SelectPlace sp=places(p,1);
		assertTrue(items(sp).get(1).lock);
		start(p);
		bb__RankScreen r=play(p,true);
		// 8 of 14 steps are heard in 16 s: 57%, passing 50
		assertEquals("D",r.rankName);
		// On tour results trueStep holds the percentage: 8 of 14 is 57.1, which rounds down to 57,
		// and it is saved with rank D.
		assertEquals(57,r.trueStep);
		assertEquals("[57, D]",java.util.Arrays.toString(result(p,1,1)));
		// Repeated taps step the reveal until state 10, when the menu button takes the next tap.
		p.until(()->p.tap(0,0).root()==r && r.state==10,600);
		p.tap(-33,bb__Game.g_current.f_camY+17);
		sp=shown(p);
		assertEquals("You're in the Coastal tour",sp.f_tourtxt.text);
		List<bb__TourItem> l=items(sp);
		assertEquals("rankD",l.get(0).rank.f_name);
		// 57 meets the passing mark of 50, so item 2 opens and item 3 stays locked.
		assertFalse(l.get(1).lock);
		assertTrue(l.get(2).lock);
		assertEquals("57%",sp.f_juke.f_ptstxt.text);
		// item 2 is the preview of track 2: its 7-step chart, and F with nothing hit
		tapItem(p,sp,2);
		assertEquals("2",p.saved("tour.1.last"));
		Play.musicMs=3000;
		start(p);
		assertTrue(bb__Level.g_preview);
		assertEquals(2,bb__Level.g_music);
		assertEquals(7,bb__Level.g_current.f_stepcount);
		assertEquals("F",play(p,false).rankName);
		assertEquals("[0, F]",java.util.Arrays.toString(result(p,1,2)));
		p.back();
		l=items(shown(p));
		// A failed preview shows the note icon and leaves the next item locked.
		assertEquals("note",l.get(1).icon.f_name);
		assertTrue(l.get(2).lock);
	}

	@Test
	public void tourLevelReturnsToItsOwnTourAndKeepsTheBetterResult(){
		Play p=Play.title();
		bb__Game.g_current.m_SaveValue("tour.2.1.points","90");
		bb__Game.g_current.m_SaveValue("tour.2.1.rank","A");
		Play.musicMs=3000;
		places(p,2);
		start(p);
		// The back key opens the pause menu, and its bottom entry returns to this tour's places,
		// not the tour list.
		p.back().tap(0,-20);
		assertEquals("You're in the Midnight tour",shown(p).f_tourtxt.text);
		start(p);
		assertEquals("F",play(p,false).rankName);
		// The saved 90/A is better than this F, so it is kept.
		assertEquals("[90, A]",java.util.Arrays.toString(result(p,2,1)));
		p.back();
		assertEquals("You're in the Midnight tour",shown(p).f_tourtxt.text);
	}

	@Test
	public void lockAndBadgeFollowTheStoredPercentagesAndBlendRoundsByPosition(){
		// Blend rounds half up: Blend(1,2,1,2) is 1.5, which becomes 2.
		assertEquals(0,GameGlobals.bb__Blend(0,100,0,3));
		assertEquals(33,GameGlobals.bb__Blend(0,100,1,3));
		assertEquals(67,GameGlobals.bb__Blend(0,100,2,3));
		assertEquals(2,GameGlobals.bb__Blend(1,2,1,2));
		Play p=Play.title();
		// Midnight marks: item 1 60, item 2 62, item 5 67
		String[][] saved={{"1","60","D"},{"2","59","F"},{"5","99","S"}};
		for(String[] s:saved){
			bb__Game.g_current.m_SaveValue("tour.2."+s[0]+".points",s[1]);
			bb__Game.g_current.m_SaveValue("tour.2."+s[0]+".rank",s[2]);
		}
		List<bb__TourItem> l=items(places(p,2));
		// Item 2 fails its mark of 62 with 59, so items 3 and 4 lock. Item 5 opens on its own
		// saved result, and item 6 follows its pass.
		boolean[] locked={false,false,true,true,false,false,true};
		for(int i=0;i<locked.length;i++){
			assertEquals("item "+(i+1),locked[i],l.get(i).lock);
		}
		assertEquals("rankD",l.get(0).rank.f_name);
		assertEquals("note",l.get(1).icon.f_name);
		assertNull(l.get(1).rank);
		assertEquals("rankS",l.get(4).rank.f_name);
	}
}
