/*
 * Plays a video that removes itself on the first touch or on completion. Either way it removes the
 * first child of the main layout and tells the app the movie stopped.
 */
package com.evvivio.crazyconcertstudio;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.VideoView;

class MyVideoView extends VideoView implements MediaPlayer.OnCompletionListener{
	/**
	 * Makes teardown run once, so a touch after completion, or the reverse, removes no second
	 * view.
	 */
	boolean removed=false;
	public MyVideoView(Context context){
		super(context);
		setOnCompletionListener(this);
		
	}
	@Override
	public boolean onTouchEvent(MotionEvent evt){
		if(!removed){
			removed=true;
			stopPlayback();
			LinearLayout layout=(LinearLayout)MonkeyGame.activity.findViewById(R.id.main);
			layout.removeViewAt(0);
			MonkeyGame.app.OnMovieStop();
		}
		return true;
	}
	public void onCompletion(MediaPlayer p){
		if(!removed){
			removed=true;
			LinearLayout layout=(LinearLayout)MonkeyGame.activity.findViewById(R.id.main);
			layout.removeViewAt(0);
			MonkeyGame.app.OnMovieStop();
		}
	}
}
