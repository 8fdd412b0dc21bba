package com.evvivio.crazyconcertstudio;

import java.lang.reflect.Array;
import java.util.regex.Pattern;

/**
 * Stands in for the Monkey X runtime: the language helpers (strings, arrays, errors) that the
 * translated code calls.
 */
class bb_std_lang{
	static final float R2D=(float)(180.0/Math.PI);

	/**
	 * Splits at each literal separator and keeps empty pieces; an empty separator gives one piece
	 * per character.
	 */
	static String[] split(String t_s,String t_sep){
		if(t_sep.isEmpty()){
			String[] t_r=new String[t_s.length()];
			for(int t_i=0;t_i<t_r.length;t_i++){
				t_r[t_i]=t_s.substring(t_i,t_i+1);
			}
			return t_r;
		}
		return t_s.split(Pattern.quote(t_sep),-1);
	}

	static String slice(String t_s,int t_from){
		return slice(t_s,t_from,t_s.length());
	}

	/**
	 * A negative index counts from the end; indexes are clamped to the string.
	 */
	static String slice(String t_s,int t_from,int t_to){
		int t_n=t_s.length();
		t_from=Math.max(0,Math.min(t_n,t_from<0 ? t_from+t_n : t_from));
		t_to=Math.max(0,Math.min(t_n,t_to<0 ? t_to+t_n : t_to));
		return t_from<t_to ? t_s.substring(t_from,t_to) : "";
	}

	static int arrayLength(Object t_array){
		return t_array==null ? 0 : Array.getLength(t_array);
	}

	/**
	 * Throws; the device's loop ends the app when the message is empty.
	 */
	static int error(String t_msg){
		throw new RuntimeException(t_msg);
	}
}
