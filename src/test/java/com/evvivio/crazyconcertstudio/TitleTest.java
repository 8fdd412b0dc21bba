package com.evvivio.crazyconcertstudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Instrumentation;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Native graphics: the legacy canvas keeps a growing text of every draw, which slows long runs. */
@RunWith(RobolectricTestRunner.class)
public class TitleTest{
	@Test
	public void tourOpensAndTheBackKeyAsksToResumeOrExit(){
		Play p=Play.title();
		p.tap(0,-25).until(()->p.root() instanceof bb__SelectTour && p.open(),1000);
		p.back().until(()->p.root() instanceof bb__TitleScreen && p.open(),1000);
		bb__TitleScreen t=(bb__TitleScreen)p.root();
		p.back();
		assertEquals("Resume Game|Exit Game|",Menus.labels(t.f_quest));
		// "Resume Game" at y 10 closes the question.
		p.tap(0,10).frames(1);
		assertNull(t.f_quest);
		// With the question open, the tap on "Freeplay" lands on "Exit Game".
		p.back().tap(0,-10).until(()->p.game.isFinishing(),1000);
		assertTrue(p.root() instanceof bb__ExitScreen);
	}

	@Test
	public void backOnTheLogoAndPausingEndTheApp(){
		Play p=new Play();
		assertTrue(p.frames(10).root() instanceof bb__NexusScreen);
		// Back on the logo finishes the activity.
		assertTrue(p.back().game.isFinishing());
		p=Play.title();
		// Pausing the activity finishes the game.
		new Instrumentation().callActivityOnPause(p.game);
		assertTrue(p.game.isFinishing());
	}
}
