package com.evvivio.crazyconcertstudio;

class TourButton extends AMenuButton
{
	Tour tour=null;
	public TourButton init(Tour tour){
		super.init(tour.title,"ubuntu-big");
		this.tour=tour;
		return this;
	}
	public TourButton initBlank(){
		super.initBlank();
		return this;
	}
	/**
	 * An empty tour is drawn at half alpha.
	 */
	public int render(){
		if(this.tour.total==0){
			bb_graphics.bb_graphics_SetAlpha(0.5f);
		}else{
			bb_graphics.bb_graphics_SetAlpha(1.0f);
		}
		super.render();
return 0;
}
/**
 * An empty tour clears the press state and shows the message instead of opening SelectPlace.
 */
public int press(){
if(this.tour.total==0){
pressing=false;
pressed=false;
SelectTour.current.msgShow=true;
} else{
new Gate().init(new SelectPlace().init(this.tour.id),null);
}
return 0;
}
}
