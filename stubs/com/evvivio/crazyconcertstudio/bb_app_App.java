package com.evvivio.crazyconcertstudio;

/**
 * Stands in for the Monkey X runtime: the base of the game's app, whose hooks the device calls.
 */
class bb_app_App{
	/**
	 * Hands this app to the device that MonkeyGame made.
	 */
	public bb_app_App g_new(){
		bb_app.bb_app_device=MonkeyGame.app;
		bb_input.bb_input_device=MonkeyGame.app;
		MonkeyGame.app.f_app=this;
		return this;
	}

	public int m_OnCreate(){
		return 0;
	}

	public int m_OnUpdate(){
		return 0;
	}

	public int m_OnRender(){
		return 0;
	}

	public int m_OnSuspend(){
		return 0;
	}

	public int m_OnResume(){
		return 0;
	}

	public int m_OnTouch(int t_id,float t_x,float t_y){
		return 0;
	}

	public int m_OnDrag(int t_id,float t_x,float t_y){
		return 0;
	}

	public int m_OnUntouch(int t_id,float t_x,float t_y){
		return 0;
	}

	public int m_OnMovieStop(){
		return 0;
	}
}
