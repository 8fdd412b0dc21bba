package com.evvivio.crazyconcertstudio;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.SoundPool;
import java.io.IOException;

/**
 * Stands in for the Monkey X runtime: the audio module, a device stand-in that hands music on to
 * Android's MediaPlayer and sounds to a SoundPool of 32 channels; also the asset listing and
 * string helpers that the translated code reaches through it.
 */
class bb_audio{
	static SoundPool bb_audio_device;
	static MediaPlayer g_music;
	static boolean g_paused;
	static final int[] g_channels=new int[32];

	static int bb_audio_PlayMusic(String t_path,int t_loop){
		bb_audio_StopMusic();
		MediaPlayer t_player=new MediaPlayer();
		try(AssetFileDescriptor t_fd=MonkeyGame.activity.getAssets().openFd(t_path)){
			t_player.setDataSource(t_fd.getFileDescriptor(),t_fd.getStartOffset(),t_fd.getLength());
			t_player.setLooping(t_loop==1);
			t_player.prepare();
		}catch(IOException ex){
			t_player.release();
			return -1;
		}
		t_player.start();
		g_music=t_player;
		return 0;
	}

	static int bb_audio_StopMusic(){
		if(g_music!=null){
			g_music.release();
			g_music=null;
		}
		g_paused=false;
		return 0;
	}

	static int bb_audio_PauseMusic(){
		if(bb_audio_MusicState()==1){
			g_music.pause();
			g_paused=true;
		}
		return 0;
	}

	static int bb_audio_ResumeMusic(){
		if(g_paused){
			g_music.start();
			g_paused=false;
		}
		return 0;
	}

	/**
	 * 1 while music plays; 0 once it is paused, stopped or finished.
	 */
	static int bb_audio_MusicState(){
		return g_music!=null && g_music.isPlaying() ? 1 : 0;
	}

	static float bb_audio_MusicPosition(){
		return g_music==null ? 0.0f : g_music.getCurrentPosition()*0.001f;
	}

	static bb_audio_Sound bb_audio_LoadSound(String t_path){
		if(bb_audio_device==null){
			bb_audio_device=new SoundPool.Builder().setMaxStreams(32).build();
		}
		try(AssetFileDescriptor t_fd=MonkeyGame.activity.getAssets().openFd(t_path)){
			return new bb_audio_Sound(bb_audio_device.load(t_fd,1));
		}catch(IOException ex){
			return null;
		}
	}

	static int bb_audio_PlaySound(bb_audio_Sound t_sound,int t_channel,int t_flags){
		g_channels[t_channel]=bb_audio_device.play(t_sound.f_id,1.0f,1.0f,0,(t_flags&1)!=0 ? -1 : 0,1.0f);
		return 0;
	}

	static int bb_audio_StopChannel(int t_channel){
		bb_audio_device.stop(g_channels[t_channel]);
		return 0;
	}

	/**
	 * The names of the assets in the folder.
	 */
	static String[] bb_audio_ListFiles(String t_dir){
		try{
			return MonkeyGame.activity.getAssets().list(t_dir);
		}catch(IOException ex){
			return new String[0];
		}
	}

	static int bb_audio_CharCodeAt(String t_s,int t_i){
		return t_s.charAt(t_i);
	}

	static int bb_audio_GarbageCollect(){
		System.gc();
		return 0;
	}
}
