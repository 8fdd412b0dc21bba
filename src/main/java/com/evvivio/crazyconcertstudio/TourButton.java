/*
 * Menu button for a tour. With a total of zero it draws at half alpha, and pressing it only shows
 * the select-tour message. Otherwise it opens a place selection for the tour's id.
 */
package com.evvivio.crazyconcertstudio;

class TourButton extends bb__AMenuButton
{
	Tour tour=null;
	public TourButton init(Tour tour){
		super.g_new(tour.f_title,"ubuntu-big");
		this.tour=tour;
		return this;
	}
	public TourButton g_new2(){
		super.g_new2();
		return this;
	}
	public int m_Render(){
		if(this.tour.f_total==0){
			bb_graphics.bb_graphics_SetAlpha(0.5f);
		}else{
			bb_graphics.bb_graphics_SetAlpha(1.0f);
		}
		super.m_Render();
return 0;
}
public int m_Press(){
if(this.tour.f_total==0){
// Clears both press flags so the button does not stay pressed.
f_press=false;
f_pressed=false;
bb__SelectTour.g_current.msgshow=true;
} else{
new bb__Gate().g_new(new bb__SelectPlace().g_new(this.tour.f_id),null);
}
return 0;
}
}
