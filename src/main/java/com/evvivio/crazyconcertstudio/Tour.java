package com.evvivio.crazyconcertstudio;

class Tour
{
	/**
	 * id selects the places list in SelectPlace. A total of 0 marks the tour as unavailable.
	 */
	int id=0;
	String title="";
	int total=0;
	public Tour init(){
		return this;
	}
}
