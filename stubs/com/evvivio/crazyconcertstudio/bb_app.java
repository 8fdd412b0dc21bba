package com.evvivio.crazyconcertstudio;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stands in for the Monkey X runtime: the app module (update rate, clock, asset text, saved
 * state). The ad call is a stand-in too: there is no ad network, so it shows nothing.
 */
class bb_app{
	static gxtkApp bb_app_device;

	static int bb_app_SetUpdateRate(int t_hertz){
		bb_app_device.f_updateRate=t_hertz;
		return 0;
	}

	static int bb_app_Millisecs(){
		return (int)SystemClock.uptimeMillis();
	}

	/**
	 * The asset's text, or "" when there is no such asset.
	 */
	static String bb_app_LoadString(String t_path){
		try(InputStream t_in=MonkeyGame.activity.getAssets().open(t_path)){
			ByteArrayOutputStream t_out=new ByteArrayOutputStream();
			byte[] t_buf=new byte[4096];
			for(int t_n;(t_n=t_in.read(t_buf))>0;){
				t_out.write(t_buf,0,t_n);
			}
			return t_out.toString("UTF-8");
		}catch(IOException ex){
			return "";
		}
	}

	static SharedPreferences g_State(){
		return MonkeyGame.activity.getPreferences(Context.MODE_PRIVATE);
	}

	static String bb_app_LoadState(){
		return g_State().getString("state","");
	}

	static int bb_app_SaveState(String t_state){
		g_State().edit().putString("state",t_state).apply();
		return 0;
	}

	static int bb_app_SetAds(String t_id){
		return 0;
	}
}
