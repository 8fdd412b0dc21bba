package com.evvivio.crazyconcertstudio;

/**
 * Node in a tree of sprites: each child's x and y are offsets from its parent, and update, render
 * and touch all walk the children in list order.
 */
class Sprite
{
	int maxTouch=0;
	float x=0.0f;
	float y=0.0f;
	bb_list_List4 childList=null;
	bb_list_Node4 parentNode=null;
	Sprite parent=null;
	int touchCount=0;
	public Sprite init(){
		return this;
	}
	/**
	 * Appending to the list means later children render on top. A sprite must belong to only one
	 * parent, because parentNode keeps just the latest node.
	 */
	public int add(Sprite s){
		if(this.childList==null){this.childList=new bb_list_List4().g_new();}
		s.parentNode=this.childList.m_AddLast4(s);
		s.parent=this;
		return 0;
	}
	/**
	 * Clears any touch slot still pointing at this sprite first, so a later release is never
	 * delivered to a detached sprite. Throws if the sprite was never added, since parentNode is
	 * then null.
	 */
	public int remove(){
		if(this.touchCount>0){
			for(int i=0;i<GameGlobals.bb__MAXTOUCH;i++){
				if(Touched.list[i].touch==this){Touched.list[i].touch=null;}
			}
		}
		this.parentNode.m_Remove();
		this.parentNode=null;
		this.parent=null;
		return 0;
	}
	public boolean touchable(){
		return true;
	}
	public float touchDist(float x,float y){
		return 1000;
	}
	public int touchCheckChildren(float tx,float ty){
		if(this.childList!=null){
			bb_list_Enumerator4 e=this.childList.m_ObjectEnumerator();
			while(e.m_HasNext()){
				Sprite s=e.m_NextObject();
				s.touchCheck(tx,ty);
			}
		}
		return 0;
	}
	/**
	 * tx and ty arrive in the parent's space and are made local before testing. A sprite that can
	 * still take a touch competes for the closest hit and hides its children. Otherwise the test
	 * moves on to the children.
	 */
	public int touchCheck(float tx,float ty){
		tx-=this.x;
		ty-=this.y;
		if((this.touchCount<this.maxTouch) && (this.touchable())){
			float tD=this.touchDist(tx,ty);
			// Using >= instead of > means that on a tie the later sprite in the walk wins, which
			// is the one drawn on top.
			if(bb_Sprite_minTouchD>=tD){
				bb_Sprite_minTouchD=tD;
				bb_Sprite_minTouchX=tx;
				bb_Sprite_minTouchY=ty;
				bb_Sprite_minTouch=this;
			}
		}else{
			this.touchCheckChildren(tx,ty);
		}
		return 0;
	}
	public int touch(int i,float x,float y){
		return 0;
	}
	public int doTouch(int i){
		this.touchCount+=1;
		this.touch(i,bb_Sprite_minTouchX,bb_Sprite_minTouchY);
		return 0;
	}
	/**
	 * Walks up every ancestor and subtracts its offset. For example, a point at 10,10 over a
	 * parent at 2,3 and a child at 1,1 gives 7,6.
	 */
	public float[] globalToLocal(float x,float y){
		x-=this.x;
		y-=this.y;
		Sprite c=this.parent;
		while(c!=null){
			x-=c.x;
			y-=c.y;
			c=c.parent;
		}
		float[] v={x,y};
		return v;
	}
	public int drag(int i,float x,float y){
		return 0;
	}
	public int doDrag(int i,float x,float y){
		float[] tv=this.globalToLocal(x,y);
		this.drag(i,tv[0],tv[1]);
		return 0;
	}
	public int untouch(int i,float x,float y){
		return 0;
	}
	public int doUntouch(int i,float x,float y){
		this.touchCount-=1;
		float[] tv=this.globalToLocal(x,y);
		this.untouch(i,tv[0],tv[1]);
		return 0;
	}
	public int updateChildren(){
		if(this.childList!=null){
			bb_list_Enumerator4 e=this.childList.m_ObjectEnumerator();
			while(e.m_HasNext()){
				Sprite s=e.m_NextObject();
				s.doUpdate();
			}
		}
		return 0;
	}
	public int update(){
		this.updateChildren();
		return 0;
	}
	public int doUpdate(){
		this.update();
		return 0;
	}
	public int renderChildren(){
		if(this.childList!=null){
			bb_list_Enumerator4 e=this.childList.m_ObjectEnumerator();
			while(e.m_HasNext()){
				Sprite s=e.m_NextObject();
				s.doRender();
			}
		}
		return 0;
	}
	public int render(){
		this.renderChildren();
		return 0;
	}
	/**
	 * The translation is pushed and popped around render, so children draw relative to this sprite
	 * and nothing leaks into siblings.
	 */
	public int doRender(){
		bb_graphics.bb_graphics_PushMatrix();
		bb_graphics.bb_graphics_Translate(this.x,this.y);
		this.render();
		bb_graphics.bb_graphics_PopMatrix();
		return 0;
	}
	// closest touch candidate found during the current touch check pass
	static Sprite bb_Sprite_minTouch;
	static float bb_Sprite_minTouchD;
	static float bb_Sprite_minTouchX;
	static float bb_Sprite_minTouchY;
}
