package com.evvivio.crazyconcertstudio;

/**
 * Stands in for the Monkey X runtime: an image, a rectangle of a surface cut into frames side by
 * side, drawn at its handle. Flag 1 puts the handle at the frame's centre.
 */
class bb_graphics_Image{
	static int g_DefaultFlags;
	gxtkSurface f_surface;
	int f_x;
	int f_y;
	int f_width;
	int f_height;
	float f_handleX;
	float f_handleY;

	bb_graphics_Image g_new(gxtkSurface t_surface,int t_x,int t_y,int t_width,int t_height,int t_flags){
		f_surface=t_surface;
		f_x=t_x;
		f_y=t_y;
		f_width=t_width;
		f_height=t_height;
		if((t_flags&1)!=0){
			m_SetHandle(t_width*0.5f,t_height*0.5f);
		}
		return this;
	}

	public int m_Width(){
		return f_width;
	}

	public int m_Height(){
		return f_height;
	}

	public int m_SetHandle(float t_x,float t_y){
		f_handleX=t_x;
		f_handleY=t_y;
		return 0;
	}

	/**
	 * A new image over the same pixels; frames follow the first one to its right.
	 */
	public bb_graphics_Image m_GrabImage(int t_x,int t_y,int t_width,int t_height,int t_frames,int t_flags){
		return new bb_graphics_Image().g_new(f_surface,f_x+t_x,f_y+t_y,t_width,t_height,t_flags);
	}

	public int m_Discard(){
		// Recycles even a grabbed image's shared bitmap; Monkey's Discard spares it.
		f_surface.f_bitmap.recycle();
		return 0;
	}
}
