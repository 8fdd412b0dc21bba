package com.evvivio.crazyconcertstudio;

/**
 * Stands in for the Monkey X runtime: the input module; the device keeps the back key (27).
 */
class bb_input{
	static gxtkApp bb_input_device;

	static int bb_input_KeyDown(int t_key){
		// Only key 27 is reported here; Monkey's KeyDown reports every key.
		return t_key==27 && bb_input_device.f_back!=0 ? 1 : 0;
	}
}
