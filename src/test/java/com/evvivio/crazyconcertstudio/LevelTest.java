/*
 * Robolectric tests that drive free-play levels through Play: entering from the title, tapping or
 * dragging beams at the impact line, pausing, and reading the results and saved values. Some tests
 * build a bb__Level directly, call m_Load2 and set f_ready, f_musicOn or f_musicPosition so that
 * chart loading, scoring, ranks and saving are checked without waiting on frames. Static settings
 * such as Play.musicMs and the bb__Level free-play fields outlive a test, which is why the music
 * length is reset after each one.
 */
package com.evvivio.crazyconcertstudio;

import static org.junit.Assert.*;

import android.graphics.Canvas;
import android.view.MotionEvent;
import java.util.*;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A free-play level, its pause menu, the end of the song and the results. */
@RunWith(RobolectricTestRunner.class)
public class LevelTest{
	@After
	public void music(){
		// Play reads musicMs when each player is built, so a shortened length from one test would
		// leak into the next.
		Play.musicMs=30000;
	}

	/** From the title: Freeplay, the difficulty of the selected track, Easy, "Start the Game!". */
	static bb__Level enter(Play p){
		// Each wait also needs p.open(), so the gate has finished and the next tap lands on the
		// new screen rather than the old one.
		p.tap(-30,-10).until(()->p.root() instanceof bb__SelectScreen && p.open(),1000);
		p.tap(0,25).tap(0,10).tap(0,-30).until(()->p.root() instanceof bb__Level && p.open(),1000);
		return bb__Level.g_current;
	}

	/** Waits until the beam is due (less the lead), then taps its lane or drags along its arrow. */
	static void hit(Play p,bb__Beam b,float lead){
		bb__Level l=bb__Level.g_current;
		// A negative lead waits past the beam's time; -0.21 waits until the beam is 0.21 s late,
		// beyond the 0.2 s window.
		p.until(()->l.f_musicPosition>=b.f_time-lead,2000);
		// Type 8 is a tap, and types 0 to 7 are slides pointing 45 degrees times the type.
		if(b.f_type==8){
			p.tap(b.f_x,l.f_bottom);
		}else{
			double a=Math.toRadians(45*b.f_type);
			// Type 2 gives 90 degrees, so dx is about 0 and dy is 8: a two-step drag from bottom-8
			// to bottom+8 across the lane.
			float dx=8*(float)Math.cos(a),dy=8*(float)Math.sin(a);
			p.drag(b.f_x-dx,l.f_bottom-dy,b.f_x+dx,l.f_bottom+dy,2);
		}
	}

	static Play rankScreen(Play p){
		return p.until(()->p.root() instanceof bb__RankScreen,2000);
	}

	@Test
	public void beamsMeetTheImpactLineOnTimeAndHitsScoreUntilAMiss(){
		Play.musicMs=11000;
		Play p=Play.title();
		bb__Level l=enter(p);
		int n=0;
		// The ready countdown lasts 240 frames (3.84 s at 16 ms a frame), with the music stopped
		// (state 0) until it ends.
		for(;l.f_ready!=null;n++){
			assertEquals(0,bb_audio.bb_audio_MusicState());
			p.frames(1);
		}
		assertEquals(240,n);
		assertEquals(1,bb_audio.bb_audio_MusicState());
		assertNotEquals(8,l.f_beamList.m_First().f_type);
		for(int i=1;i<=4;i++){
			bb__Beam b=l.f_beamList.m_First();
			int steps=l.f_truestep;
			p.until(()->l.f_musicPosition>=b.f_time-0.01f,1000);
			assertEquals(l.f_bottom,b.f_y,1.0f);
			hit(p,b,0.01f);
			assertNotSame(b,l.f_beamList.m_First());
			// A tap is worth one true step and a slide two, the same weights the chart test sums
			// into f_allsteps.
			assertEquals(steps+(b.f_type==8 ? 1 : 2),l.f_truestep);
			assertEquals(i,l.f_perfect);
			assertEquals(i,l.f_combo);
			assertTrue(l.f_impact[b.f_row].f_move);
			assertEquals(1,l.f_impact[b.f_row].f_color);
		}
		assertEquals(4,l.f_combov[0]);
		assertEquals(1,l.f_comboc);
		int shown=0;
		// f_scorev holds the digits least significant first, so a score of 1234 is stored as
		// {4,3,2,1}, and walking from the top index rebuilds 1234.
		for(int i=l.f_scorec-1;i>=0;i--){
			shown=shown*10+l.f_scorev[i];
		}
		assertTrue(l.f_score>0);
		assertEquals(l.f_score,shown);
		assertEquals(String.valueOf(l.f_score).length(),l.f_scorec);
		bb__Beam b=l.f_beamList.m_First();
		int steps=l.f_truestep;
		// Arriving 0.21 s late marks the beam missed: f_ok is cleared, the combo drops to 0 and no
		// true step is added.
		hit(p,b,-0.21f);
		assertFalse(b.f_ok);
		assertEquals(0,l.f_combo);
		assertEquals(steps,l.f_truestep);
	}

	@Test
	public void pauseHoldsTheMusicThenContinuesRestartsOrLeaves(){
		Play p=Play.title();
		bb__Level l=enter(p);
		p.until(()->l.f_ready==null,300).frames(60);
		// Play.py maps world y -camY to the screen top, so this tap hits the pause button 6 units
		// below it.
		p.tap(-42,-bb__Game.g_current.f_camY-6);
		assertNotNull(l.f_pause);
		float at=bb_audio.bb_audio_MusicPosition();
		p.frames(60);
		assertEquals(0,bb_audio.bb_audio_MusicState());
		assertEquals(at,bb_audio.bb_audio_MusicPosition(),0);
		p.tap(0,20);
		assertNull(l.f_pause);
		// Continuing runs a fresh countdown longer than 230 frames, and the music then resumes
		// within 0.05 s of where it paused.
		p.frames(230);
		assertNotNull(l.f_ready);
		assertEquals(0,bb_audio.bb_audio_MusicState());
		p.until(()->l.f_ready==null,20);
		assertEquals(1,bb_audio.bb_audio_MusicState());
		assertEquals(at,bb_audio.bb_audio_MusicPosition(),0.05f);
		p.back();
		assertNotNull(l.f_pause);
		// The tap at (0,0) restarts the level, giving a new root with the same chart and step
		// total.
		p.tap(0,0).until(()->p.root()!=l && p.open(),1000);
		bb__Level again=(bb__Level)p.root();
		assertNotNull(again.f_ready);
		assertEquals(l.f_allsteps,again.f_allsteps);
		p.back();
		assertEquals("Back to Music Selection",((bb__AMenuButton)again.f_pause.childList.m_Last()).f_txt.text);
		p.tap(0,-20);
		assertTrue(bb__Game.g_current.gate.screen instanceof bb__SelectScreen);
	}

	@Test
	public void songEndSavesTheScoresPlaysAndFansAndMovesTheGigRequest(){
		Play first=Play.title();
		List<Integer> free=new ArrayList<>();
		int id=0;
		// Paid tracks without a gig request go into free, and id ends as the last paid track
		// holding a request.
		for(bb_list_Enumerator7 e=bb__Game.g_current.musicList.m_ObjectEnumerator();e.m_HasNext();){
			bb__Music m=e.m_NextObject();
			if(m.f_paid && m.f_request.isEmpty()){
				free.add(m.f_id);
			}else if(m.f_paid){
				id=m.f_id;
			}
		}
		assertEquals(1,free.size());
		// last.music survives restart, so the selection opens on the requested track.
		bb__Game.g_current.m_SaveValue("last.music",String.valueOf(id));
		Play.musicMs=27000;
		Play p=first.restart();
		bb__Level l=enter(p);
		assertEquals(id,bb__Level.g_music);
		while(l.f_beamList.m_Count()>0){
			hit(p,l.f_beamList.m_First(),0.01f);
		}
		int score=l.f_score;
		bb__RankScreen r=(bb__RankScreen)rankScreen(p).root();
		assertEquals(String.valueOf(score),p.saved("music."+id+".easy.score"));
		assertEquals(String.valueOf(score),p.saved("music."+id+".score"));
		// Here the track held a gig request and counted 3 plays. A score of 700 gives points
		// (700/689+10)*3 = 33, the same figure the saving test expects.
		assertEquals("3",p.saved("plays"));
		assertEquals(String.valueOf((score/689+10)*3),p.saved("points"));
		// The played track's request is cleared and moved to the one free track, under that
		// track's own key.
		assertEquals("",p.saved("music."+id+".request"));
		bb__Music got=bb__Game.g_current.m_GetMusic(free.get(0));
		assertFalse(got.f_request.isEmpty());
		assertEquals(got.f_request,p.saved("music."+got.f_id+".request"));
		assertEquals("SS",r.rankName);
		assertEquals(score,r.score);
		assertEquals(l.f_allsteps,r.trueStep);
		assertEquals(l.f_allsteps,r.steps);
		assertTrue(r.highScore);
		// results: each touch skips a step of the reveal, then "menu" opens the selection
		while(r.state<10){
			int s=r.state;
			p.touch(MotionEvent.ACTION_DOWN,0,0);
			assertTrue(r.state>s);
			p.touch(MotionEvent.ACTION_UP,0,0);
		}
		assertEquals(r.trueStep,r.stepn);
		assertEquals(1,r.highScoreScale,0);
		// The menu button sits 17 units above the camera offset at x -33, and the gate starts
		// closing within 30 frames.
		p.tap(-33,bb__Game.g_current.f_camY+17).until(()->!p.open(),30);
		assertTrue(bb__Game.g_current.gate.screen instanceof bb__SelectScreen);
	}

	@Test
	public void resultsRetryTheLevelAndTheBackKeyOpensTheSelection(){
		Play.musicMs=4000;
		Play p=Play.title();
		enter(p);
		bb__RankScreen r=(bb__RankScreen)rankScreen(p).root();
		// the reveal runs by itself until the buttons are in place
		p.until(()->r.state==9 && r.menu.f_x>-33.2f,1000);
		assertEquals("E",r.rankName);
		assertFalse(r.highScore);
		// With nothing hit, no play is recorded.
		assertEquals("",p.saved("plays"));
		p.tap(33,bb__Game.g_current.f_camY+17).until(()->p.root() instanceof bb__Level && p.open(),1000);
		assertEquals(1,bb__Level.g_music);
		assertEquals("easy",bb__Level.g_mode);
		rankScreen(p).back();
		assertTrue(bb__Game.g_current.gate.screen instanceof bb__SelectScreen);
	}

	@Test
	public void chartStepsGetHandsRowsAndSlicesByTheRules(){
		Play p=Play.title();
		// Blocks are separated by blank lines, and the loop uses blocks 1 and 3. Each step line
		// holds a time, then a hand: 0 left, 1 right, anything else either.
		String[] chart=bb_app.bb_app_LoadString("music/1.txt").split("\n\n");
		for(int rows=2;rows<=4;rows++){
			for(int rate:new int[]{0,25,100}){
				for(int mode=1;mode<=3;mode+=2){
					bb__Level.g_freerows=rows;
					bb__Level.g_freeslicerate=rate;
					bb__Level l=new bb__Level().g_new(1,GameGlobals.bb__GetMode(mode),bb__Level.g_FREEPLAY);
					l.m_Load2();
					p.frames(1);
					String[] steps=chart[mode].trim().split("\n");
					assertEquals(steps.length,l.f_stepcount);
					Map<Float,List<bb__Beam>> at=new TreeMap<>();
					Set<Integer> left=new HashSet<>(),right=new HashSet<>(),any=new HashSet<>();
					int i=0,all=0;
					for(bb_list_Enumerator8 e=l.f_beamList.m_ObjectEnumerator();e.m_HasNext();i++){
						bb__Beam b=e.m_NextObject();
						String[] s=steps[i].split(" ");
						assertEquals(Float.parseFloat(s[0]),b.f_time,0);
						assertEquals(l.f_impact[b.f_row].f_x,b.f_x,0);
						// With 4 rows, rows 0-1 are one side and rows 2-3 the other. With 3 rows
						// the centre row is skipped, since either hand may use it.
						int side=rows==4 ? b.f_row/2 : b.f_row;
						if(rows!=3 || side!=1){
							(s[1].equals("0") ? left : s[1].equals("1") ? right : any).add(side);
						}
						at.computeIfAbsent(b.f_time,t->new ArrayList<>()).add(b);
						all+=b.f_type==8 ? 1 : 2;
					}
					assertEquals(steps.length,i);
					assertEquals(all,l.f_allsteps);
					// a fixed hand keeps its side: its row, its pair of rows, or its outer row and the centre
					assertTrue(left.size()<=1 && right.size()<=1 && Collections.disjoint(left,right));
					assertTrue(rows==3 || left.size()==1 && right.size()==1);
					int slices=0,last=-1;
					for(List<bb__Beam> same:at.values()){
						assertTrue(same.size()==1 || same.get(0).f_row!=same.get(1).f_row);
						int type=same.get(0).f_type;
						// A group of beams sharing a time counts as one slice if its first or
						// second beam is a slide.
						if(type!=8 || same.size()>1 && same.get(1).f_type!=8){
							slices++;
							if(same.size()==1 && last>=0){
								// Lone slices in a row must point roughly opposite: last 1 and
								// type 5 give (5-1+8)&7 = 4, within 3 to 5.
								assertTrue(((type-last+8)&7)>=3 && ((type-last+8)&7)<=5);
							}
							last=same.size()==1 ? type : -1;
						}
					}
					// Rate 25 over 30 distinct times gives floor(7.5) = 7 slices.
					assertEquals((int)Math.floor(rate*at.size()*0.01f),slices);
				}
			}
		}
	}

	/** Waits until the music is dt past the beam's time; returns what is left of the 0.2 s window. */
	static float late(Play p,bb__Beam b,float dt){
		bb__Level l=bb__Level.g_current;
		p.until(()->l.f_musicPosition>=b.f_time+dt,1000);
		// A beam 0.03 s late leaves 0.2-0.03 = 0.17 of the window.
		return 0.2f-Math.abs(l.f_musicPosition-b.f_time);
	}

	@Test
	public void tapsScoreByTheirTimingWindow(){
		Play.musicMs=8000;
		Play p=Play.title();
		bb__Level.g_freerows=4;
		bb__Level.g_freespeed=3;
		bb__Level.g_freeslicerate=0;
		// The gate is built directly, skipping the menus; speed setting 3 gives a beam speed of
		// 160.
		new bb__Gate().g_new(new bb__Level().g_new(1,"Easy",bb__Level.g_FREEPLAY),null);
		p.until(()->p.root() instanceof bb__Level && p.open(),1000);
		bb__Level l=bb__Level.g_current;
		assertEquals(160,bb__Beam.g_speed,0);
		bb__Beam b=l.f_beamList.m_First();
		// A tap 0.3 s early is outside the window and scores no step.
		hit(p,b,0.3f);
		assertEquals(0,l.f_truestep);
		// within 0.05 s: perfect
		float d=late(p,b,0.03f);
		p.tap(b.f_x,l.f_bottom);
		// For d = 0.17: floor(0.17*187.5+13) = 44, and (1+44)*14/8 = 78 in integer arithmetic.
		int score=(1+(int)Math.floor(d*187.5f+13.0f))*14/8;
		assertEquals(score,l.f_score);
		assertEquals(1,l.f_perfect);
		// 0.1 s early: good
		bb__Beam c=l.f_beamList.m_First();
		d=late(p,c,-0.1f);
		p.tap(c.f_x,l.f_bottom);
		// For d = 0.1: floor(9.375+6.75) = 16, and (2+16)*14/8 = 31. A good hit lights the impact
		// in colour 2 instead of the perfect colour 1.
		score+=(2+(int)Math.floor(d*93.75f+6.75f))*14/8;
		assertEquals(score,l.f_score);
		assertEquals(1,l.f_perfect);
		assertEquals(2,l.f_impact[c.f_row].f_color);
		// more than 0.2 s late: missed
		bb__Beam m=l.f_beamList.m_First();
		hit(p,m,-0.21f);
		assertEquals(score,l.f_score);
		assertEquals(2,l.f_truestep);
		assertEquals(0,l.f_combo);
	}

	@Test
	public void rankFollowsTheShareOfStepsHit(){
		bb__Level l=new bb__Level();
		l.f_allsteps=64;
		l.f_stepcount=60;
		String want="E E D D C B A A A+ S S SS";
		// Of 64 steps, 32 hits give E and 33 give D. 63 reaches A+, and 64 gives S with 53
		// perfects on a full combo, or 60 perfects with combo 59. SS needs both the full combo of
		// 60 and 54 perfects.
		int[] hit={0,32,33,48,56,60,61,62,63,64,64,64};
		int[] perfect={0,0,0,0,0,0,0,0,0,53,60,54};
		int[] combo={0,0,0,0,0,0,0,0,0,60,59,60};
		StringBuilder got=new StringBuilder();
		for(int i=0;i<hit.length;i++){
			l.f_truestep=hit[i];
			l.f_perfect=perfect[i];
			l.f_maxCombo=combo[i];
			got.append(i>0 ? " " : "").append(l.m_GetRank());
		}
		assertEquals(want,got.toString());
	}

	/** Ends a level of the track with the score and all or no steps hit; returns its results. */
	static bb__RankScreen end(int id,String mode,int score,boolean all){
		bb__Level l=new bb__Level().g_new(id,mode,bb__Level.g_FREEPLAY);
		l.m_Load2();
		l.f_ready=null;
		l.f_musicOn=true;
		l.f_score=score;
		l.f_truestep=all ? l.f_allsteps : 0;
		// One m_Update with music marked on and the ready countdown cleared is enough to queue the
		// results, which are read from the gate's waiting screen.
		l.m_Update();
		return (bb__RankScreen)bb__Game.g_current.gate.waitScreen;
	}

	@Test
	public void bestScoresPlaysAndFansAreSavedOnlyWhenEarned(){
		Play p=Play.title();
		bb__Music a=null,b=null;
		for(bb_list_Enumerator7 e=bb__Game.g_current.musicList.m_ObjectEnumerator();e.m_HasNext();){
			bb__Music m=e.m_NextObject();
			if(m.f_paid && m.f_request.isEmpty()){
				b=m;
			}else if(m.f_paid){
				a=m;
			}
		}
		String k="music."+a.f_id;
		assertTrue(end(a.f_id,"Easy",700,true).highScore);
		assertEquals("700",p.saved(k+".easy.score"));
		assertEquals("3",p.saved("plays"));
		assertEquals("33",p.saved("points"));
		assertEquals("",a.f_request);
		assertFalse(p.saved("music."+b.f_id+".request").isEmpty());
		// The Hard score is kept per mode but loses to the Easy 700, so the track's best stays 700
		// and points grow by (300/689+10)*1 = 10.
		assertFalse(end(a.f_id,"Hard",300,true).highScore);
		assertEquals("300",p.saved(k+".hard.score"));
		assertEquals("700",p.saved(k+".score"));
		assertEquals("4",p.saved("plays"));
		assertEquals("43",p.saved("points"));
		end(a.f_id,"Easy",600,true);
		assertEquals("700",p.saved(k+".easy.score"));
		// A better score counts as a high score even with no steps hit, and still adds one play.
		assertTrue(end(a.f_id,"Easy",900,false).highScore);
		assertEquals("900",p.saved(k+".score"));
		assertEquals("5",p.saved("plays"));
		end(a.f_id,"Medium",0,true);
		// A score of 0 saves nothing and adds no play.
		assertEquals("",p.saved(k+".medium.score"));
		assertEquals("5",p.saved("plays"));
	}

	@Test
	public void slidesAreHitByADragAlongTheirDrawnArrow(){
		Play.title();
		bb__Level.g_freeslicerate=100;
		bb__Level l=new bb__Level().g_new(1,"Hard",bb__Level.g_FREEPLAY);
		l.m_Load2();
		l.f_ready=null;
		bb__Beamer drag=new bb__Beamer().g_new();
		Set<Integer> seen=new HashSet<>();
		while(l.f_beamList.m_Count()>0){
			bb__Beam b=l.f_beamList.m_First();
			// A fresh Canvas per beam leaves only this beam's transform in the matrix, so mapping
			// (8,0) gives its arrow in world units.
			bb_graphics.bb_graphics_context=new Canvas();
			b.m_Render();
			float[] v={8,0};
			bb_graphics.bb_graphics_context.getMatrix().mapVectors(v);
			b.f_ok=true;
			l.f_musicPosition=b.f_time;
			int steps=l.f_truestep;
			for(int way=-1;way<=1;way+=2){
				drag.m_Touch(0,b.f_x,0);
				drag.m_Drag(0,b.f_x+way*v[0],way*v[1]);
				// Dragging against the arrow (way -1) adds nothing, and dragging along it (way +1)
				// adds the slide's 2 steps.
				assertEquals(steps+way+1,l.f_truestep);
			}
			seen.add(b.f_type);
		}
		// With every step a slice on Hard, all 8 directions appear.
		assertEquals(8,seen.size());
	}
}
