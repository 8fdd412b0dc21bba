/*
 * Android activity that keeps itself and the game app in static fields for the rest of the game,
 * and passes pause, resume and Back-key events on to that app object.
 */
package com.evvivio.crazyconcertstudio;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;

/**
 * The launcher activity: shows the main layout, binds the device to the game view, then starts
 * the game.
 */
public class MonkeyGame extends Activity{
	static MonkeyGame activity;
	static gxtkApp app;

	@Override
	protected void onCreate(Bundle state){
		super.onCreate(state);
		activity=this;
		setContentView(R.layout.main);
		app=new gxtkApp(this,(ImageView)findViewById(R.id.monkeyview));
		GameGlobals.bbInit();
		GameGlobals.bbMain();
	}

	@Override
	protected void onPause(){
		super.onPause();
		app.m_Suspend();
	}

	@Override
	protected void onResume(){
		super.onResume();
		app.m_Resume();
	}

	@Override
	public boolean onKeyDown(int code,KeyEvent event){
		// Only the Back key is handled here. A press passes true to m_Back and a release passes
		// false, and returning true without calling super keeps the default Back handling from
		// running.
		if(code!=KeyEvent.KEYCODE_BACK){
			return super.onKeyDown(code,event);
		}
		app.m_Back(true);
		return true;
	}

	@Override
	public boolean onKeyUp(int code,KeyEvent event){
		if(code!=KeyEvent.KEYCODE_BACK){
			return super.onKeyUp(code,event);
		}
		app.m_Back(false);
		return true;
	}
}
