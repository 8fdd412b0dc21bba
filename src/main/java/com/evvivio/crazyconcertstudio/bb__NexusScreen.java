/*
 * A splash screen that shows the rotated bitmap, runs game initialisation, holds the image for 120
 * updates, fades it out and then opens the title screen. f_init is a state counter that render and
 * update advance in turn. Render moves it 0→1, 2→3 and 5→6. Update moves it 1→2 by running m_Init,
 * 3→4 after the countdown and 4→5 after the fade, and at 6 it opens the title screen. m_Load2 must
 * run before the first render, because render draws f_bitmap.
 */
package com.evvivio.crazyconcertstudio;

//***** bb__NexusScreen ******
class bb__NexusScreen extends bb__Screen
{


	bb__Bitmap f_bitmap=null;
	int f_c=0;
	float f_alpha=.0f;
	int f_init=0;

	public bb__NexusScreen g_new()
	{
		super.g_new();
		
		return this;
	}

	
	public int m_Load2()
	{

		this.f_bitmap=bb__Bitmap.g_Get("nexus");
		this.f_c=120;
		this.f_alpha=1;
		

		
		
		return 0;
	}
	
	
	public int m_Remove()
	{
		

		
		return 0;
	}
	
	
	public int m_BackButton()
	{
		
		bb_std_lang.error("");
		
		return 0;
	}
	
	
	public int m_Update()
	{
		
		if(this.f_init!=0)
		{
			if(this.f_init==1)
			{
				this.f_init=2;
				bb__Game.g_current.m_Init();
			}
			else
			if(this.f_init==3)
			{
				if(this.f_c>0)
				{
					this.f_c-=1;
				}
				else
				{
					this.f_init=4;
				}
			}
			else
			if(this.f_init==4)
			{
				if(this.f_alpha>0)
				{
					// Starting from 1, alpha falls to 0.899, then 0.808, and so on until it is
					// non-positive, when it is clamped to 0.
					this.f_alpha=this.f_alpha*.9f-.001f;
				}
				else
				{
					this.f_alpha=0;
					this.f_init=5;
				}
			}
			else
			if(this.f_init==6)
			{
				new bb__Gate().g_new(new bb__TitleScreen().g_new(),null);
			}
		}
		
		return 0;
	}
	
	
	public int m_Render()
	{
		

		bb_graphics.bb_graphics_Cls(0, 0, 0);

		bb_graphics.bb_graphics_SetColor(255, 255, 255); 
		bb_graphics.bb_graphics_SetAlpha(this.f_alpha); 
		
		bb_graphics.bb_graphics_Rotate(90);
		this.f_bitmap.m_Draw(0);

		
		if(this.f_init==0)
		{
			this.f_init=1;
		}
		else
		if(this.f_init==2)
		{
			this.f_init=3;
		}
		else
		if(this.f_init==5)
		{
			this.f_init=6;
		}
		
		return 0;
	}



}
