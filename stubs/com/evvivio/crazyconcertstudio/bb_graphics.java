package com.evvivio.crazyconcertstudio;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stands in for the Monkey X runtime: the graphics module, a renderer stand-in that draws with
 * Android's Canvas into the frame that the device shows. Color tints images and fills shapes.
 */
class bb_graphics{
	static Canvas bb_graphics_context;
	static gxtkSurface bb_graphics_renderDevice;
	static final Paint g_shapePaint=new Paint(Paint.ANTI_ALIAS_FLAG);
	static final Paint g_imagePaint=new Paint(Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG);
	static float g_alpha;

	static int bb_graphics_DeviceWidth(){
		return bb_graphics_renderDevice.f_bitmap.getWidth();
	}

	static int bb_graphics_DeviceHeight(){
		return bb_graphics_renderDevice.f_bitmap.getHeight();
	}

	/**
	 * The asset image cut into equal frames side by side, or null when there is no such asset.
	 */
	static bb_graphics_Image bb_graphics_LoadImage(String t_path,int t_frames,int t_flags){
		try(InputStream t_in=MonkeyGame.activity.getAssets().open(t_path)){
			Bitmap t_bitmap=BitmapFactory.decodeStream(t_in);
			return new bb_graphics_Image().g_new(new gxtkSurface(t_bitmap),0,0,t_bitmap.getWidth()/t_frames,t_bitmap.getHeight(),t_flags);
		}catch(IOException ex){
			return null;
		}
	}

	static int bb_graphics_PushMatrix(){
		bb_graphics_context.save();
		return 0;
	}

	static int bb_graphics_PopMatrix(){
		bb_graphics_context.restore();
		return 0;
	}

	static int bb_graphics_Translate(float t_x,float t_y){
		bb_graphics_context.translate(t_x,t_y);
		return 0;
	}

	static int bb_graphics_Scale(float t_x,float t_y){
		bb_graphics_context.scale(t_x,t_y);
		return 0;
	}

	/**
	 * Turns the x axis to (cos a, -sin a) of the parent's coordinates.
	 */
	static int bb_graphics_Rotate(float t_angle){
		bb_graphics_context.rotate(-t_angle);
		return 0;
	}

	static int bb_graphics_SetColor(float t_red,float t_green,float t_blue){
		int t_color=Color.rgb((int)t_red,(int)t_green,(int)t_blue);
		g_shapePaint.setColor(t_color);
		g_imagePaint.setColorFilter(new LightingColorFilter(t_color,0));
		return bb_graphics_SetAlpha(g_alpha);
	}

	static int bb_graphics_SetAlpha(float t_alpha){
		g_alpha=t_alpha;
		int t_a=Math.max(0,Math.min(255,(int)(t_alpha*255.0f)));
		g_shapePaint.setAlpha(t_a);
		g_imagePaint.setAlpha(t_a);
		return 0;
	}

	static float bb_graphics_GetAlpha(){
		return g_alpha;
	}

	/**
	 * Clears the whole frame.
	 */
	static int bb_graphics_Cls(float t_red,float t_green,float t_blue){
		bb_graphics_context.drawColor(Color.rgb((int)t_red,(int)t_green,(int)t_blue));
		return 0;
	}

	static int bb_graphics_DrawRect(float t_x,float t_y,float t_w,float t_h){
		bb_graphics_context.drawRect(Math.min(t_x,t_x+t_w),Math.min(t_y,t_y+t_h),Math.max(t_x,t_x+t_w),Math.max(t_y,t_y+t_h),g_shapePaint);
		return 0;
	}

	/**
	 * Fills the polygon of the x,y pairs.
	 */
	static int bb_graphics_DrawPoly(float[] t_xy){
		Path t_path=new Path();
		t_path.moveTo(t_xy[0],t_xy[1]);
		for(int t_i=2;t_i+1<t_xy.length;t_i+=2){
			t_path.lineTo(t_xy[t_i],t_xy[t_i+1]);
		}
		t_path.close();
		bb_graphics_context.drawPath(t_path,g_shapePaint);
		return 0;
	}

	static int bb_graphics_DrawImage(bb_graphics_Image t_image,float t_x,float t_y,int t_frame){
		int t_left=t_image.f_x+t_frame*t_image.f_width;
		float t_dx=t_x-t_image.f_handleX;
		float t_dy=t_y-t_image.f_handleY;
		bb_graphics_context.drawBitmap(t_image.f_surface.f_bitmap,new Rect(t_left,t_image.f_y,t_left+t_image.f_width,t_image.f_y+t_image.f_height),
			new RectF(t_dx,t_dy,t_dx+t_image.f_width,t_dy+t_image.f_height),g_imagePaint);
		return 0;
	}
}
