package com.evvivio.crazyconcertstudio;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Drives the running game as a player would: starts MonkeyGame, runs frames of its loop, taps and
 * drags at world points, presses back. The host (Robolectric) is told each piece of music lasts
 * musicMs, as a device would learn by decoding it.
 */
class Play{
	static int musicMs=30000;
	MonkeyGame game;

	Play(){
		// Set before the activity is built, so a change to musicMs affects only Play objects
		// created afterwards.
		ShadowMediaPlayer.setMediaInfoProvider(ds->new ShadowMediaPlayer.MediaInfo(musicMs,0));
		game=Robolectric.buildActivity(MonkeyGame.class).setup().get();
	}

	/** Starts the game and runs it to the title screen. */
	static Play title(){
		Play p=new Play();
		p.until(()->p.root() instanceof bb__TitleScreen && p.open(),1000);
		return p;
	}

	Play frames(int n){
		// One frame is 16 ms of main looper time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16L*n));
		return this;
	}

	/** Runs frames until the condition holds; fails after max frames. */
	Play until(java.util.function.BooleanSupplier c,int max){
		for(int i=0;!c.getAsBoolean();i++){
			// The condition is checked up to max+1 times before failing.
			if(i>max){
				throw new AssertionError("not reached in "+max+" frames; root "+root());
			}
			frames(1);
		}
		return this;
	}

	bb__Screen root(){
		return GameGlobals.bb__root;
	}

	/** No gate is closing or opening. */
	boolean open(){
		return bb__Game.g_current.gate==null;
	}

	float px(float x){
		// World x -50..50 maps to 0..100 zoomed pixels. y is offset by camY and flipped.
		return (x+50.0f)*bb__Game.g_current.zoom;
	}

	float py(float y){
		return -(y+bb__Game.g_current.f_camY)*bb__Game.g_current.zoom;
	}

	void touch(int action,float x,float y){
		long t=SystemClock.uptimeMillis();
		game.findViewById(R.id.monkeyview).dispatchTouchEvent(MotionEvent.obtain(t,t,action,px(x),py(y),0));
	}

	Play tap(float x,float y){
		touch(MotionEvent.ACTION_DOWN,x,y);
		// A frame between down and up lets the game see the press before the release.
		frames(1);
		touch(MotionEvent.ACTION_UP,x,y);
		return frames(1);
	}

	Play drag(float x,float y,float toX,float toY,int steps){
		touch(MotionEvent.ACTION_DOWN,x,y);
		for(int i=1;i<=steps;i++){
			frames(1);
			touch(MotionEvent.ACTION_MOVE,x+(toX-x)*i/steps,y+(toY-y)*i/steps);
		}
		touch(MotionEvent.ACTION_UP,toX,toY);
		return frames(1);
	}

	Play back(){
		// Like a tap, the back key gets a frame between down and up.
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_BACK));
		frames(1);
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP,KeyEvent.KEYCODE_BACK));
		return frames(1);
	}

	/** Ends this game and starts a new MonkeyGame (same saved state) to its title. */
	Play restart(){
		game.finish();
		return title();
	}

	/** The saved value of the game. */
	String saved(String key){
		return bb__Game.g_current.m_LoadValue(key);
	}
}
