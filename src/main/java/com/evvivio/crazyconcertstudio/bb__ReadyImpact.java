/*
 * Makes a copy of the ready banner that grows toward 1.5 times its size while fading out, and is
 * removed once its alpha reaches zero.
 */
package com.evvivio.crazyconcertstudio;

class bb__ReadyImpact extends bb__Sprite{
	
	bb__Bitmap bitmap=null;
	
	float alpha=0;
	float scale=0;
	
	public bb__ReadyImpact g_new( bb__Ready r ){
		super.g_new();
		bitmap=r.bitmap;
		f_x=r.f_x;
		f_y=r.f_y;
		alpha=1;
		scale=1;
		return this;
	}
	
	public bb__ReadyImpact g_new2(){
		super.g_new();
		return this;
	}
	
	public int m_Update(){
		
		scale+=(1.5f-scale)*.1f;
		// Aims at -0.1 so the alpha does cross zero and m_Render removes the sprite.
		alpha+=(-.1f-alpha)*.1f;
		return 0;
	}
	
	public int m_Render(){
		
		if(alpha<=0){
			m_Remove();
		}else{
			bb_graphics.bb_graphics_SetColor( 255,255,255 );		
			bb_graphics.bb_graphics_SetAlpha( alpha );
			
			bb_graphics.bb_graphics_Scale( scale,scale );
			bitmap.m_Draw( 0 );
		}
		return 0;
	}

}
