/*
 * Keeps a string as character codes, measures it with a font's glyph widths and line spacing, and
 * draws it glyph by glyph. setText fills the codes and the measured size. The sizing helpers
 * (width, height, center, center2, fit) read that measurement, so setText must run before them.
 * m_Render lays out glyphs the same way, skipping spaces.
 */
package com.evvivio.crazyconcertstudio;

class Text extends bb__Sprite
{
	bb__Font font=null;
	float r=0.0f;
	float g=0.0f;
	float b=0.0f;
	float scaleX=0.0f;
	float scaleY=0.0f;
	String text="";
	int[] codes={};
	float textWidth=0.0f;
	float textHeight=0.0f;
	/**
	 * setText must run after init, because the measuring reads font.vspace and font.width.
	 * textWidth ends up as the widest line in font units, and textHeight as the lines' total height.
	 */
	public int setText(String text){
		this.text=text;
		this.codes=new int[text.length()];
		for(int i=0;i<text.length();i++){
			this.codes[i]=bb_audio.bb_audio_CharCodeAt(text,i);
		}
		this.textWidth=0;
		float x=0;
		// y starts at one line spacing, so a single line measures f_vspace tall, and each newline
		// adds another f_vspace.
		float y=this.font.f_vspace;
		for(int t : this.codes){
			if(t==10){x=0;y+=this.font.f_vspace;continue;}
			// Glyph widths are looked up by character code, so every code other than space or
			// newline must have an entry in f_width.
			if(t==32){x+=this.font.f_space;}else{x+=this.font.f_width[t];}
			if(this.textWidth<x){this.textWidth=x;}
		}
		this.textHeight=y;
		return 0;
	}
	public Text init(String font){
		super.g_new();
		this.font=bb__Font.g_Get(font);
		// The negative scaleY flips drawing vertically.
		this.r=255;this.g=255;this.b=255;this.scaleX=0.2f;this.scaleY=-0.2f;
		return this;
	}
	public Text initBlank(){
		super.g_new();
		return this;
	}
	public float width(){
		return this.textWidth*0.2f;
	}
	public int center(){
		// Shifts left by half the drawn width. With textWidth 100 and scaleX 0.2: 20*2.5*0.2 = 10.
		// The shift is relative to the current f_x, so repeated calls add up.
		this.f_x-=this.width()*2.5f*this.scaleX;
		return 0;
	}
	public float height(){
		return this.textHeight*0.2f;
	}
	public int center2(float x,float y){
		this.f_x=x-this.width()*2.5f*this.scaleX;
		this.f_y=y-this.height()*2.5f*this.scaleY;
		return 0;
	}
	public int fit(float width){
		float w=this.width();
		if(w>width){
			// For example, a width() of 100 with a limit of 50 gives a scaleX of 0.1, which halves
			// the drawn width.
			this.scaleX=0.2f*width/w;
		}else{this.scaleX=0.2f;}
		return 0;
	}
	public int m_Render(){
		bb_graphics.bb_graphics_SetColor(this.r,this.g,this.b);
		bb_graphics.bb_graphics_Scale(this.scaleX,this.scaleY);
		float x=0;
		float y=0;
		for(int t : this.codes){
			// Here y starts at 0, unlike the measurement in setText.
			if(t==10){x=0;y+=this.font.f_vspace;continue;}
			if(t==32){x+=this.font.f_space;continue;}
			bb_graphics.bb_graphics_DrawImage(this.font.f_image[t],x,y,0);
			x+=this.font.f_width[t];
		}
		return 0;
	}
}
