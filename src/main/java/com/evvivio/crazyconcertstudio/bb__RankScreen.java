/*
 * Runs the results screen shown after a level as a numbered animation state machine that starts at
 * -1 and ends at 10. Score, total steps, the step count reached and the rank letter are laid out
 * in stages. m_Update eases each element into place and calls m_NextState once it arrives. A touch
 * calls m_NextState directly, which snaps the current stage to its final values. m_Load2 must run
 * before the first update because it loads the images and sounds, splits the numbers into digits
 * and sets the state to -1.
 */
package com.evvivio.crazyconcertstudio;

class bb__RankScreen extends bb__Screen{

	int score=0;
	int steps=0;
	/**
	 * Step count reached, shown counting up from zero beside the steps total.
	 */
	int trueStep=0;
	String rankName="";
	boolean highScore=false;
	float blackAlpha=0;
	
	bb__Bitmap scoreImage=null;
	bb__Bitmap impressionImage=null;
	bb__Bitmap rankBoxImage=null;
	bb__Bitmap numberImage=null;
	bb__Bitmap rankLetterImage=null;
	bb__Bitmap rankImage=null;
	bb__Bitmap highScoreImage=null;
 	bb__SFX highSound=null;
	bb__SFX dropSound=null;
	bb__SFX tickSound=null;
	
	bb__MenuButton menu=null;
	bb__RetryButton retry=null;
	
	/**
	 * Stage index from -1 to 10; m_Render shows more elements as it grows.
	 */
	int state=0;
	
	public bb__RankScreen g_new( int score,int trueStep,int steps,String rank,boolean highScore )
	{
		super.g_new();
		this.score=score;
		this.steps=steps;
		this.trueStep=trueStep;
		this.rankName=rank;
		this.highScore=highScore;
		return this;
	}
	public bb__RankScreen g_new2(  ){
		super.g_new();
		return this;
	}

	public int m_Remove(){
		return 0;
	}
	
	public int m_BackButton(){
		
		if(bb__Level.g_type==bb__Level.g_TOUR){
			new bb__Gate().g_new(new bb__SelectPlace().g_new(bb__SelectPlace.g_tourId),null);						
		}else{
			new bb__Gate().g_new(new bb__SelectScreen().g_new(),null);			
		}
		return 0;
	}
	
	/**
	 * The rank name "F" loads only the failed image, so rankImage stays null and the later
	 * rank-label stage is skipped.
	 */
	public int m_Load2(){

		blackAlpha=0;
		
		scoreImage=bb__Bitmap.g_Get("score");
		impressionImage=bb__Bitmap.g_Get("impression");
		rankBoxImage=bb__Bitmap.g_Get("rankbox");
		numberImage=bb__Bitmap.g_Get("ranknumber");
		
		if(rankName.compareTo("F")==0){
			rankLetterImage=bb__Bitmap.g_Get("failed");
		}else{
			rankImage=bb__Bitmap.g_Get("rank");
			rankLetterImage=bb__Bitmap.g_Get("rank"+rankName);
			if(highScore){
				highScoreImage=bb__Bitmap.g_Get("highscore");
				highSound=bb__SFX.g_Get("rankhigh");
			}
		}
		
		dropSound=bb__SFX.g_Get("rankdrop");
		tickSound=bb__SFX.g_Get("tick");
		
		menu=new bb__MenuButton().g_new();
		m_Add(menu);
		
		retry=new bb__RetryButton().g_new();
		m_Add(retry);
		
		bb_audio.bb_audio_PlayMusic("music/title.m4a",1);
		
		state=-1;

		// split into decimal digits, least significant first
		scoreCount=1;
		int i=0,mul=1;
		scoreDigits=new int[6];
		for(i=0;i<6;i++){
			scoreDigits[i]=(score/mul)%10;
			mul*=10;
			if(score>=mul){
				scoreCount++;
			}
		}
		
		stepsCount=1;
		i=0;mul=1;
		stepsDigits=new int[6];
		for(i=0;i<6;i++){
			stepsDigits[i]=(steps/mul)%10;
			mul*=10;
			if(steps>=mul){
				stepsCount++;
			}
		}
				
		// The counter starts at a single zero digit and m_Update counts it up in state 3.
		stepnDigits=new int[6];
		stepn=0;
		stepnCount=1;
		
		rankBoxX=-100;
		
		return 0;
	}
	
	int scoreCount=0;
	int[] scoreDigits= new int[]{};
	int stepsCount=0;
	int[] stepsDigits= new int[]{};
	int stepnDigits[] =new int[]{};
	int stepn=0;
	int stepnCount=0;
	
	float rankBoxX=0;
	float scoreX=0;
	float impressionX=0;
	float rankX=0;
	float rankLetterScale=0;
	
	int highDelay=0;
	float highScoreScale=0;
	
	/**
	 * Ends the current stage by setting its final positions or scales, then moves to the next
	 * state. A touch uses it to skip an animation, and m_Update calls it when an animation
	 * finishes.
	 */
	public int m_NextState(){
		
		if(state==-1){
			blackAlpha=.85f;
			state=0;
		}else if(state==0){
			state=1;
			scoreX=-100;
		}else if(state==1){
			scoreX=-40;
			state=2;
			impressionX=-100;
		}else if(state==2){
			impressionX=-40;
			// A zero step count skips the counting stage.
			if(trueStep==0){
				state=4;
			}else{
				state=3;
				tickSound.m_Play();
			}
		}else if(state==3){
			// Skipping the count jumps to trueStep and rebuilds its digits with the same split as
			// in m_Load2.
			stepn=trueStep;
			stepnCount=1;
			int i=0,mul=1;
			stepnDigits=new int[6];
			for(i=0;i<6;i++){
				stepnDigits[i]=(stepn/mul)%10;
				mul*=10;
				if(stepn>=mul){
					stepnCount++;
				}
			}
			state=4;
		}else if(state==4){
			rankBoxX=0;
			state=5;
			rankX=-100;
		}else if(state==5){
			rankX=-40;
			state=6;
			rankLetterScale=3;
			
			// The drop sound goes with the rank letter, which starts at three times its size.
			bb_audio.bb_audio_StopMusic();
			dropSound.m_Play();
			
		}else if(state==6){
			rankLetterScale=1;
			if(highScore){
				state=7;
				highDelay=60;
			}else{
				state=9;
			}
		}else if(state==7){
			state=8;
			highScoreScale=3;
			highSound.m_Play();
		}else if(state==8){
			highScoreScale=1;
			state=9;
		}else if(state==9){
			// Puts the buttons at their resting positions, which state 9 otherwise eases toward.
			menu.f_x=-33;
			retry.f_x=33;
			state=10;
		}
		return 0;
	}
	
	public int m_Touch( int index,float tx,float ty ){
		
		m_NextState();				
		return 0;
	}

	/**
	 * Converts the touch to screen-local coordinates, then makes this screen the nearest touch
	 * target within the standard distance. This happens before the children are checked, so a
	 * child can take the touch and otherwise the screen gets it.
	 */
	public int m_TouchCheck( float otx,float oty ){
		
		float tx=otx-f_x;
		float ty=oty-f_y;
		
		bb__Sprite.g_minTouchD=GameGlobals.bb__TOUCHDIST;
		bb__Sprite.g_minTouchX=tx;
		bb__Sprite.g_minTouchY=ty;	
	
		bb__Sprite.g_minTouch=this;
		m_TouchCheckChildren( tx,ty );	
		
		return 0;
	}
	
	public int m_Update(){
		
		if(state==-1){
			if(blackAlpha<.85f){
				// Eases toward 0.95, so the value does pass 0.85 and the stage ends.
				blackAlpha+=(.95f-blackAlpha)*.1f;
			}else{
				m_NextState();
			}
		}else if(state==0){
			state=1;
			scoreX=-100;
		}else if(state==1){
			if(scoreX<-40){
				// Aims just past -40 so the easing finishes. Example: from -100 the first frame
				// gives -87.98.
				scoreX+=(-39.9f-scoreX)*.2f;
			}else{
				m_NextState();
			}
		}else if(state==2){
			if(impressionX<-40){
				impressionX+=(-39.9f-impressionX)*.2f;
			}else{
				m_NextState();
			}
		}else if(state==3){
			
			// count up one step per frame, carrying through the digits
			stepn++;
			stepnDigits[0]++;
			if(stepnDigits[0]==10){
				stepnDigits[0]=0;
				// A digit column is added the first time a higher digit leaves zero, for example
				// when going from 9 to 10.
				if(stepnDigits[1]==0&&stepnCount<2){
					stepnCount++;
				}
				stepnDigits[1]++;
				if(stepnDigits[1]==10){
					stepnDigits[1]=0;
					if(stepnDigits[2]==0&&stepnCount<3){
						stepnCount++;
					}
					stepnDigits[2]++;
					if(stepnDigits[2]==10){
						stepnDigits[2]=0;
						if(stepnDigits[3]==0&&stepnCount<4){
							stepnCount++;
						}
						stepnDigits[3]++;
						if(stepnDigits[3]==10){
							stepnDigits[3]=0;
							if(stepnDigits[4]==0&&stepnCount<5){
								stepnCount++;
							}
							stepnDigits[4]++;
							if(stepnDigits[4]==10){
								stepnDigits[4]=0;
							}
						}
					}
				}
			}
			
			if(stepn==trueStep){
				m_NextState();
			}
			
		}
		else if(state==4){
			if(rankBoxX<0){
				// Aims at 0.1 so that rankBoxX reaches 0 and the stage ends.
				rankBoxX+=(.1f-rankBoxX)*.3f;
			}else{
				m_NextState();
			}
		}else if(state==5){
			
			if(rankImage!=null){
				if(rankX<-40){
					rankX+=(-39.9f-rankX)*.1f;
				}else{
					m_NextState();
				}
			}else{
				m_NextState();
			}
		}else if(state==6){
			if(rankLetterScale>1){
				// Shrinks from 3 toward 0.9 and stops at 1 or below.
				rankLetterScale+=(.9f-rankLetterScale)*.3f;
			}else{
				m_NextState();
			}
			
		}else if(state==7){
			if(highDelay>0){
				highDelay--;
			}else{
				m_NextState();
			}
		}else if(state==8){
			if(highScoreScale>1){
				highScoreScale+=(.90f-highScoreScale)*.3f;
			}else{
				m_NextState();
			}
		}else if(state==9){
			if(menu.f_x<-33){
				menu.f_x+=(-33.1f-menu.f_x)*.2f;
				// The retry button mirrors the menu button across the centre.
				retry.f_x=-menu.f_x;
			}
			else{
				m_NextState();
			}
		}
		
		m_UpdateChildren();
		return 0;		
	}
	
	public int m_Render(){
		
		bb_graphics.bb_graphics_SetColor( 255,255,255 );		
		bb_graphics.bb_graphics_SetAlpha( 1 );
		
		bb__Gate.upImage.m_Draw(0);
		bb__Gate.downImage.m_Draw(0);
		
		bb_graphics.bb_graphics_SetColor( 25,25,25 );		
		bb_graphics.bb_graphics_SetAlpha( blackAlpha );
		// A darkening rectangle 100 wide, spanning the camera height from camY to -camY.
		bb_graphics.bb_graphics_DrawRect( -50, bb__Game.g_current.f_camY, 100, -bb__Game.g_current.f_camY*2 );
		
		m_RenderChildren();
	
		
		bb_graphics.bb_graphics_SetColor( 255,255,255 );		
		bb_graphics.bb_graphics_SetAlpha( 1 );
		
		if(state>=1){
			scoreImage.m_Draw2(scoreX,58);
			int i=0;
			float cx=scoreX+75;
			// The least significant digit is drawn first at x+75, and each next digit is drawn 10
			// units to its left.
			for(i=0;i<scoreCount;i++){
				numberImage.m_Draw3(cx,47,scoreDigits[i]);
				cx-=10;
			}
		}
		if(state>=2){
			
			impressionImage.m_Draw2(impressionX,33);
			int i=0;
			float cx=impressionX+75;
			for(i=0;i<stepsCount;i++){
				numberImage.m_Draw3(cx,22,stepsDigits[i]);
				cx-=10;
			}
			
			// Frame 10 of the number strip is drawn between the steps total to its right and the
			// reached count to its left.
			numberImage.m_Draw3(cx,22,10);
			cx-=10;
			
			for(i=0;i<stepnCount;i++){
				numberImage.m_Draw3(cx,22,stepnDigits[i]);
				cx-=10;
			}
		}
		
		if(state>=4){
			rankBoxImage.m_Draw2(rankBoxX,-10);
		}
		if(state>=5){
			if(rankImage!=null){
				rankImage.m_Draw2(rankX,-10);
			}
		}
		if(state>=6){

			
			bb_graphics.bb_graphics_PushMatrix();
			// The letter's position depends on whether the rank label image is shown beside it.
			if(rankImage==null){
				bb_graphics.bb_graphics_Translate(0,-12);
			}else{
				bb_graphics.bb_graphics_Translate(18,-15);
			}
			bb_graphics.bb_graphics_Scale(rankLetterScale,rankLetterScale);
			rankLetterImage.m_Draw(0);	
			bb_graphics.bb_graphics_PopMatrix();
			
		}
		if(state>=8){
			if(highScore){
			
				bb_graphics.bb_graphics_Translate(0,-40);
				bb_graphics.bb_graphics_Scale(highScoreScale,highScoreScale);
				highScoreImage.m_Draw(0);
			}
		}
		
		return 0;
	}
	
	
}
