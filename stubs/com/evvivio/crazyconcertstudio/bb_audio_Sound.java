package com.evvivio.crazyconcertstudio;

/**
 * Stands in for the Monkey X runtime: a sound loaded into the device's SoundPool.
 */
class bb_audio_Sound{
	final int f_id;

	bb_audio_Sound(int t_id){
		f_id=t_id;
	}

	public int m_Discard(){
		bb_audio.bb_audio_device.unload(f_id);
		return 0;
	}
}
