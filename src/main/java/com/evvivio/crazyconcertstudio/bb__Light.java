package com.evvivio.crazyconcertstudio;

//***** bb__Light ******
class bb__Light extends bb__Sprite
{
	 

	bb__Bitmap f_bitmap=null;
	float f_spdX=.0f;
	float f_spdY=.0f;

	float f_r=.0f;
	float f_g=.0f;
	float f_b=.0f;
	float f_rot=.0f;
	int f_c=0;

	public bb__Light g_new(bb__Bitmap bitmap)
	{
		super.g_new();
		
		this.f_bitmap=bitmap;

		// Generate Horizontal or Vertical Movement
		if(bb_random.bb_random_Rand(0,1)==0) {
			this.f_spdX=1.0f;
			this.f_spdY=0.0f;
		}
		else {
			this.f_spdX=0.0f;
			this.f_spdY=1.0f;
		}

		// Generate Direction of Movement (Forward or Backward)
		if(bb_random.bb_random_Rand(0,1)==0) {
			this.f_spdX*=-1.0f;
			this.f_spdY*=-1.0f;
		}
		
		// Generate Starting Coordinates of Light
		if(this.f_spdX==0.0f) {
			// Vertical Movement
			this.f_x=bb_random.bb_random_Rnd2(-50.0f, 0);
		}
		else {
			// Horizontal Movement
			this.f_x=-this.f_spdX*125;
		}

		// Horizontal lights start at a random height; vertical ones start 200 units off against
		// their direction.
		if(this.f_spdY==0.0f) {
			// Horizontal Movement
			this.f_y=bb_random.bb_random_Rnd2(30.0f, -bb__Game.g_current.f_camY);
		}
		else {
			// Vertical Movement
			this.f_y=-this.f_spdY*200;
		}
		
		// Generate light color
		int color=bb_random.bb_random_Rand(0,4);
		if (color==0){
			// Red light
			this.f_r=255.0f;
			this.f_g=0.0f;
			this.f_b=0.0f;
		}
		else if (color==1){
			// Yellow light
			this.f_r=255.0f;
			this.f_g=255.0f;
			this.f_b=0.0f;
		}
		else if (color==2){
			// Green light
			this.f_r=0.0f;
			this.f_g=255.0f;
			this.f_b=0.0f;
		}
		else if (color==3){
			// Teal light
			this.f_r=0.0f;
			this.f_g=255.0f;
			this.f_b=255.0f;
		}
		else if (color==4){
			// Purple light
			this.f_r=255.0f;
			this.f_g=0.0f;
			this.f_b=255.0f;
		}
		
		// Give rotation for light bitmap
		this.f_rot=(float) ((Math.atan2(-this.f_spdX, -this.f_spdY)*bb_std_lang.R2D));

		return this;
	}

	public bb__Light g_new2()
	{
		super.g_new();
		return this;
	}
		
	
		
	public int m_Update()
	{
		// Move the light and remove it once it has lived long enough
		this.f_x+=this.f_spdX;
		this.f_y+=this.f_spdY;
		this.f_c++;

		// After 361 updates the light has moved 361 units and is removed.
		if (f_c>360) {
			this.m_Remove();
		}
		
		return 0;
	}
	
	
	
	public int m_Render()
	{
		
		bb_graphics.bb_graphics_Rotate(this.f_rot);
		bb_graphics.bb_graphics_SetColor(this.f_r,this.f_g,this.f_b);
 		bb_graphics.bb_graphics_SetAlpha(0.75f);

		this.f_bitmap.m_Draw(0);

		return 0;
	}
	

}
