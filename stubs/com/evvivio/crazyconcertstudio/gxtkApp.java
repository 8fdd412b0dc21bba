package com.evvivio.crazyconcertstudio;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Stands in for the Monkey X runtime's Android device: a loop on the main looper at the update
 * rate that updates the app and renders each whole frame through a Canvas into the game view, and
 * hands the view's touches, the back key, pause and resume to the app. An empty error() ends the
 * app.
 */
class gxtkApp implements Runnable,View.OnTouchListener{
	final MonkeyGame f_activity;
	final ImageView f_view;
	final Handler f_handler=new Handler(Looper.getMainLooper());
	bb_app_App f_app;
	int f_updateRate=60;
	boolean f_created=false;
	/** Bit 1: the back key is down; bit 2: pressed since the last update. */
	int f_back=0;

	gxtkApp(MonkeyGame t_activity,ImageView t_view){
		f_activity=t_activity;
		f_view=t_view;
		f_view.setOnTouchListener(this);
		f_handler.post(this);
	}

	public void run(){
		if(f_activity.isFinishing()){
			return;
		}
		long t_next=SystemClock.uptimeMillis()+1000/f_updateRate;
		try{
			if(f_created){
				f_app.m_OnUpdate();
				f_back&=1;
				m_Render();
			}else if(f_view.getWidth()>0){
				bb_graphics.bb_graphics_renderDevice=new gxtkSurface(Bitmap.createBitmap(f_view.getWidth(),f_view.getHeight(),Bitmap.Config.ARGB_8888));
				f_view.setImageBitmap(bb_graphics.bb_graphics_renderDevice.f_bitmap);
				f_created=true;
				f_app.m_OnCreate();
			}
		}catch(RuntimeException ex){
			m_Error(ex);
		}
		f_handler.postAtTime(this,t_next);
	}

	void m_Render(){
		bb_graphics.bb_graphics_context=new Canvas(bb_graphics.bb_graphics_renderDevice.f_bitmap);
		bb_graphics.bb_graphics_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.bb_graphics_SetAlpha(1.0f);
		f_app.m_OnRender();
		f_view.invalidate();
	}

	void m_Error(RuntimeException ex){
		if(!"".equals(ex.getMessage())){
			throw ex;
		}
		f_activity.finish();
	}

	public boolean onTouch(View t_view,MotionEvent t_event){
		int t_action=t_event.getActionMasked();
		try{
			for(int t_i=0;t_i<t_event.getPointerCount();t_i++){
				int t_id=t_event.getPointerId(t_i);
				float t_x=t_event.getX(t_i);
				float t_y=t_event.getY(t_i);
				boolean t_this=t_i==t_event.getActionIndex();
				if(t_action==MotionEvent.ACTION_MOVE){
					f_app.m_OnDrag(t_id,t_x,t_y);
				}else if(t_this && (t_action==MotionEvent.ACTION_DOWN || t_action==MotionEvent.ACTION_POINTER_DOWN)){
					f_app.m_OnTouch(t_id,t_x,t_y);
				}else if(t_action==MotionEvent.ACTION_CANCEL || t_this && (t_action==MotionEvent.ACTION_UP || t_action==MotionEvent.ACTION_POINTER_UP)){
					f_app.m_OnUntouch(t_id,t_x,t_y);
				}
			}
		}catch(RuntimeException ex){
			m_Error(ex);
		}
		return true;
	}

	void m_Back(boolean t_down){
		f_back=t_down ? 3 : f_back&2;
	}

	void m_Suspend(){
		if(f_created){
			bb_audio.bb_audio_PauseMusic();
			try{
				f_app.m_OnSuspend();
			}catch(RuntimeException ex){
				m_Error(ex);
			}
		}
	}

	void m_Resume(){
		if(f_created){
			f_app.m_OnResume();
		}
	}

	void OnMovieStop(){
		f_app.m_OnMovieStop();
	}
}
