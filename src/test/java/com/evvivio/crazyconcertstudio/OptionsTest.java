package com.evvivio.crazyconcertstudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OptionsTest{
	/** From the title: Freeplay, a tap above the list, then "Easy" (or "Beginner" at y 30). */
	static bb__SelectScreen mode(Play p,float y){
		bb__SelectScreen s=Menus.freeplay(p);
		// The tap at y 30 opens the difficulty list. Easy is at y 10, and Beginner at y 30 opens
		// the tutorial.
		p.tap(0,30).tap(0,y);
		return s;
	}

	@Test
	public void rowsSliceAndSpeedShowSaveComeBackAndStartTheLevel(){
		Play p=Play.title();
		bb__SelectScreen s=mode(p,10);
		assertEquals("Start the Game!|2 Rows|25% Slice|Speed|1x|",Menus.labels(Menus.panel(p,bb__LevelOptionsMenu.class)));
		// The tiles sit at x -33, 0, 33; "Sonic" and "Double" pick 4 rows and speed 2.
		p.tap(-33,12.5f);
		Menus.panel(p,bb__LevelOptionsRows.class);
		p.tap(33,12.5f);
		Menus.panel(p,bb__LevelOptionsMenu.class);
		p.tap(33,12.5f);
		Menus.panel(p,bb__LevelOptionsSpeed.class);
		p.tap(0,12.5f);
		Menus.panel(p,bb__LevelOptionsMenu.class);
		p.tap(0,12.5f);
		Slider slider=(Slider)Menus.panel(p,bb__LevelOptionsSlice.class).childList.m_First();
		// The 75-unit bar gives 5% steps, rounded to the nearest and clamped to 0..100.
		float[] xs={-49,1.8f,1.95f,49,-30};
		// The centre of the bar is 50%. For example, x 1.95 gives 52.6%, which rounds to 55, and x
		// -30 gives 10%. 0% reads "Tap Mode" and 100% "Slice Mode".
		String[] shown={"Tap Mode","50% Slice","55% Slice","Slice Mode","10% Slice"};
		for(int i=0;i<xs.length;i++){
			// One finger: the first event goes down and the rest move.
			p.touch(i==0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE,xs[i],7.5f);
			assertEquals(shown[i],slider.text.text);
		}
		p.touch(MotionEvent.ACTION_UP,-30,7.5f);
		bb__Replaceable menu=Menus.panel(p,bb__LevelOptionsMenu.class);
		assertEquals("Start the Game!|4 Rows|10% Slice|Speed|2x|",Menus.labels(menu));
		// Leaving the slider saves all three options at once.
		assertEquals("4|10|2",p.saved("last.rows")+"|"+p.saved("last.slicerate")+"|"+p.saved("last.speed"));
		p.tap(-33,12.5f);
		Menus.panel(p,bb__LevelOptionsRows.class);
		p.back();
		Menus.panel(p,bb__LevelOptionsMenu.class);
		p.back();
		Menus.panel(p,bb__SelectMode.class);
		p.back();
		assertNull(s.f_diff);
		// The saved options come back in a new game.
		Play q=p.restart();
		mode(q,10);
		assertEquals(Menus.labels(menu),Menus.labels(Menus.panel(q,bb__LevelOptionsMenu.class)));
		q.tap(0,-30).until(()->q.root() instanceof bb__Level && q.open(),1000);
		assertEquals(4,((bb__Level)q.root()).f_impact.length);
		// Type 0 is free play.
		assertEquals("4|10|2|easy|0",bb__Level.g_rows+"|"+bb__Level.g_slicerate+"|"+bb__Level.g_speed+"|"+bb__Level.g_mode+"|"+bb__Level.g_type);
	}

	/** Waits for the level after the tutorial: free play in easy mode. */
	static void easyLevel(Play p,int max){
		p.until(()->p.root() instanceof bb__Level && p.open(),max);
		assertEquals(0,((bb__Level)p.root()).f_modeI);
		assertEquals("easy|0",bb__Level.g_mode+"|"+bb__Level.g_type);
	}

	/** The tutorial lasts about 590 frames; the gate to the level takes about 110. */
	@Test
	public void theTutorialGivesWayToAnEasyLevelOnATouchTheBackKeyOrItsEnd(){
		Play p=Play.title();
		mode(p,30);
		// A tap during the tutorial skips to the level.
		p.until(()->p.root() instanceof bb__Help && p.open(),1000).tap(0,0);
		easyLevel(p,200);
		Play q=p.restart();
		mode(q,30);
		q.until(()->q.root() instanceof bb__Help && q.open(),1000).back();
		easyLevel(q,200);
		Play r=q.restart();
		mode(r,30);
		// After 400 frames the tutorial is still on. Its end then leads to the level within
		// another 400.
		assertTrue(r.until(()->r.root() instanceof bb__Help && r.open(),1000).frames(400).root() instanceof bb__Help);
		easyLevel(r,400);
	}
}
