/*
 * Animates a screen change: building a gate clears all touches, registers it as Game.gate so Game
 * sends it updates and drawing, and plays the closing sound. The halves close by 3 units per
 * update; once shut, shared assets are cleaned, the old root is removed, a colour cover fades in,
 * the new screen loads as root, the cover fades out, and the halves open by 6 per update until the
 * root is opened and the gate unregisters. A wait screen, if given, becomes root as soon as the
 * halves close.
 */
package com.evvivio.crazyconcertstudio;

class bb__Gate extends bb__Sprite
{
	bb__Screen waitScreen = null;
	bb__Screen screen = null;
	float gateY = 0.0f;
	float coverY = 0.0f;
	boolean open = false;
	boolean impact = false;
	static bb__SFX closeSound;
	static bb__SFX closingSound;
	static bb__Bitmap colorImage;
	static bb__SFX openSound;
	static bb__Bitmap downImage;
	static bb__Bitmap upImage;
	public bb__Gate g_new(bb__Screen t_scr,bb__Screen t_wait){
		super.g_new();
		bb__Game.g_current.f_camY=-50.0f*(float)(bb_graphics.bb_graphics_DeviceHeight())/(float)(bb_graphics.bb_graphics_DeviceWidth());
		for(int t_i=0;t_i<GameGlobals.bb__MAXTOUCH;t_i=t_i+1){
			bb__Touched t_t=bb__Touched.g_list[t_i];
			t_t.f_touch=null;
			t_t.f_down=false;
		}
		this.waitScreen=t_wait;
		this.screen=t_scr;
		bb__Game.g_current.gate=this;
		// Starts at half the screen height in world units, i.e. the halves begin at the screen
		// edges.
		this.gateY=-bb__Game.g_current.f_camY;
		closingSound.m_Play();
		this.coverY=0.0f;
		return this;
	}
	public bb__Gate g_new2(){
		super.g_new();
		return this;
	}
	
	@Override
	public int m_Update(){
		if(this.open){
			if(this.impact){
				// Exact 0, 1 and gateY 0 are reached only because m_Render clamps overshoot, so
				// the updates end only while it runs.
				if(this.coverY==0.0f){
					closeSound.m_Stop();
					openSound.m_Play();
					this.impact=false;
				}else{
					this.coverY=this.coverY*0.9f-0.02f;
				}
			}else{
				if(this.gateY>-bb__Game.g_current.f_camY){
					GameGlobals.bb__root.m_Open();
					bb__Game.g_current.gate=null;
				}else{
					this.gateY+=6.0f;
				}
			}
		}else{
			if(this.impact){
				if(this.coverY==1.0f){
					this.open=true;
					bb_audio.bb_audio_GarbageCollect();
					GameGlobals.bb__root=this.screen;
					this.screen.m_Load2();
				}else{
					// The +0.001 makes coverY pass 1 instead of only approaching it.
					this.coverY+=(1.0f-this.coverY)*0.1f+0.001f;
				}
			}else{
				if(this.gateY==0.0f){
					if(!this.impact){
						closingSound.m_Stop();
						closeSound.m_Play();
						this.impact=true;
						bb__Bitmap.g_Clean();
						bb__SFX.g_Clean();
						bb__Font.g_Clean();
						if(GameGlobals.bb__root!=null){
							GameGlobals.bb__root.m_Remove();
							GameGlobals.bb__root=null;
						}
						if(this.waitScreen!=null){
							this.waitScreen.m_Load2();
							GameGlobals.bb__root=this.waitScreen;
							bb__Game.g_current.gate=null;
						}
					}
				}else{
					this.gateY-=3.0f;
				}
			}
		}
		return 0;
	}
	
	@Override
	public int m_Render(){
		if(this.coverY<0.0f){
			this.coverY=0.0f;
		}else{
			if(this.coverY>1.0f){
				this.coverY=1.0f;
			}
		}
		if(this.gateY<0.0f){
			this.gateY=0.0f;
		}
		bb_graphics.bb_graphics_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.bb_graphics_SetAlpha(1.0f);
		bb__Gate.upImage.m_Draw2(0.0f,this.gateY);
		bb__Gate.downImage.m_Draw2(0.0f,-this.gateY);
		if(this.impact){
			bb_graphics.bb_graphics_SetAlpha(this.coverY);
			bb__Gate.colorImage.m_Draw(0);
		}
		return 0;
	}
	public static int g_Init(){
		bb__Gate.upImage=bb__Bitmap.g_Get("gateup");
		bb__Gate.upImage.f_persist=true;
		bb__Gate.downImage=bb__Bitmap.g_Get("gatedown");
		bb__Gate.downImage.f_persist=true;
		bb__Gate.colorImage=bb__Bitmap.g_Get("gatetitle");
		bb__Gate.colorImage.f_persist=true;
		bb__Gate.closeSound=bb__SFX.g_Get("gate_closed");
		bb__Gate.closeSound.f_persist=true;
		bb__Gate.closingSound=bb__SFX.g_Get("gate_closing");
		bb__Gate.closingSound.f_persist=true;
		bb__Gate.openSound=bb__SFX.g_Get("gate_opening");
		bb__Gate.openSound.f_persist=true;
		return 0;
	}
}
