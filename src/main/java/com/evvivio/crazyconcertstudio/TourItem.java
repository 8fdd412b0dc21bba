package com.evvivio.crazyconcertstudio;

class TourItem extends Sprite
{
	boolean preview=false;
	Music music=null;
	int diff=0;
	int rows=0;
	int slicerate=0;
	int speed=0;
	int passing=0;
	int pts=0;
	int num=0;
	boolean lock=false;
	Bitmap bitmap=null;
	Bitmap icon=null;
	Bitmap rank=null;
	SoundEffect sound=null;
	public TourItem init(String id,int diff,int rows,int slicerate,int speed,int passing,int pts,boolean lock,int num){
		super.init();
		this.maxTouch=1;
		// A trailing "p" marks a preview entry. The rest of the string is parsed as the music
		// number and throws on anything that is not a number.
		if(bb_std_lang.slice(id,-1).compareTo("p")==0){
			this.preview=true;
			this.music=Game.current.getMusic(Integer.parseInt(bb_std_lang.slice(id,0,-1).trim()));
		}else{
			this.music=Game.current.getMusic(Integer.parseInt(id.trim()));
		}
		this.diff=diff;this.rows=rows;this.slicerate=slicerate;this.speed=speed;this.passing=passing;this.pts=pts;this.num=num;this.lock=lock;
		if(this.lock){
			this.bitmap=Bitmap.get("tour.lock");
			this.icon=Bitmap.get("note");
		}else{
			this.bitmap=Bitmap.get("tour");
			// A rank badge is shown only when the score is above the passing mark. Otherwise the
			// note icon is used, so exactly one of icon or rank is set when the item is unlocked.
			if(this.pts>0 && this.pts>this.passing){
				this.rank=Bitmap.get("rank"+Game.current.loadValue("tour."+String.valueOf(SelectPlace.tourId)+"."+String.valueOf(this.num)+".rank"));
			}else{this.icon=Bitmap.get("note");}
		}
		this.sound=SoundEffect.get("tick");
		return this;
	}
	public TourItem initBlank(){
		super.init();
		return this;
	}
	/**
	 * Items scrolled lower than 11 within the parent, and locked items, never take touches. This
	 * depends on parent being set, so the item must be added first.
	 */
	public boolean touchable(){
		return !(this.parent.y+this.y>11) && !(this.lock);
	}
	public float touchDist(float tx,float ty){
		return Touched.dist(tx,ty,5);
	}
	public int untouch(int i,float tx,float ty){
		this.sound.play();
		SelectPlace.current.juke.set2(this);
		// Remembers the last chosen item for this tour under a per-tour key.
		Game.current.saveValue("tour."+String.valueOf(SelectPlace.tourId)+".last",String.valueOf(this.num));
		return 0;
	}
	public int render(){
		bb_graphics.bb_graphics_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.bb_graphics_SetAlpha(0.9f);
		// The currently selected jukebox item is drawn 15% larger.
		if(SelectPlace.current.juke.tour==this){bb_graphics.bb_graphics_Scale(1.15f,1.15f);}
		this.bitmap.draw(0);
		if(this.icon!=null){
			this.icon.draw(0);
		}else if(this.rank!=null){
			bb_graphics.bb_graphics_SetAlpha(1.0f);
			bb_graphics.bb_graphics_Scale(0.333f,0.333f);
			this.rank.draw2(-2,0);
		}
		return 0;
	}
}
