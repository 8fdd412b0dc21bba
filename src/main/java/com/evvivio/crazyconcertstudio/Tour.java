/*
 * Holds a tour's id, title and total; g_new sets nothing.
 */
package com.evvivio.crazyconcertstudio;

class Tour
{
	int f_id=0;
	String f_title="";
	int f_total=0;
	public Tour g_new(){
		return this;
	}
}
