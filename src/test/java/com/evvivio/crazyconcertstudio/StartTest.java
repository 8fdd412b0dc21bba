/*
 * Boots the game without waiting for the title: after 30 frames the logo screen is the root. The
 * gate then closes and reopens onto the title, which shows Freeplay and Tour once the places,
 * title values and at least five tracks have loaded.
 */
package com.evvivio.crazyconcertstudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest{
	@Test
	public void logoGivesWayThroughTheGateToTheTitleMenu(){
		Play p=new Play();
		assertTrue(p.frames(30).root() instanceof bb__NexusScreen);
		p.until(()->!p.open(),400);
		p.until(()->p.root() instanceof bb__TitleScreen && p.open(),400);
		bb__TitleScreen t=(bb__TitleScreen)p.root();
		assertEquals("Freeplay",t.txt[0].text);
		assertEquals("Tour",t.txt[1].text);
		assertTrue(bb__Game.g_current.places.length>1);
		assertEquals(6,bb__Game.g_current.titleValues.length);
		assertTrue(bb__Game.g_current.musicList.m_Count()>=5);
	}
}
