/*
 * Data record for one music track: its id, title, paid flag, mode names, author, album, genre,
 * tempo and best score.
 */
package com.evvivio.crazyconcertstudio;

//***** bb__Music ******
class bb__Music
{
	

	
	
	int f_id=0;
	String f_title="";
	String f_request="";
	

	boolean f_paid=false;
	String [] f_modes=new String [0];

	
	String f_author="";
	String f_album="";
	String f_genre="";
	int f_bpm=0;
		

	int f_bestscore=0;
	
	
	public bb__Music g_new()
	{
		return this;
	}
	
	

	

}
