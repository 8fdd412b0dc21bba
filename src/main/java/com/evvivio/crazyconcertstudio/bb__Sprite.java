/*
 * Base node of the scene tree. Each sprite holds an offset, a lazily created child list and the
 * list node that holds it in its parent, so it can detach itself. Updates and renders recurse
 * through children in list order, and m_DoRender wraps each subtree in a pushed translation. Touch
 * checks convert the point into local space and record the nearest candidate in the static
 * g_minTouch fields. The chosen sprite then gets m_DoTouch, and drags and releases arrive
 * converted through globalToLocal.
 */
package com.evvivio.crazyconcertstudio;

class bb__Sprite
{
	int f_maxtouch=0;
	float f_x=0.0f;
	float f_y=0.0f;
	bb_list_List4 childList=null;
	bb_list_Node4 parentNode=null;
	bb__Sprite f_parent=null;
	int touchCount=0;
	public bb__Sprite g_new(){
		return this;
	}
	public int m_Add(bb__Sprite s){
		if(this.childList==null){this.childList=new bb_list_List4().g_new();}
		s.parentNode=this.childList.m_AddLast4(s);
		s.f_parent=this;
		return 0;
	}
	public int m_Remove(){
		// Clears any touch slot that still points at this sprite. The sprite must be attached,
		// because parentNode is dereferenced.
		if(this.touchCount>0){
			for(int i=0;i<GameGlobals.bb__MAXTOUCH;i++){
				if(bb__Touched.g_list[i].f_touch==this){bb__Touched.g_list[i].f_touch=null;}
			}
		}
		this.parentNode.m_Remove();
		this.parentNode=null;
		this.f_parent=null;
		return 0;
	}
	public boolean touchable(){
		return true;
	}
	public float m_TouchDist(float x,float y){
		return 1000;
	}
	public int m_TouchCheckChildren(float tx,float ty){
		if(this.childList!=null){
			bb_list_Enumerator4 e=this.childList.m_ObjectEnumerator();
			while(e.m_HasNext()){
				bb__Sprite s=e.m_NextObject();
				s.m_TouchCheck(tx,ty);
			}
		}
		return 0;
	}
	public int m_TouchCheck(float tx,float ty){
		tx-=this.f_x;
		ty-=this.f_y;
		// Only sprites with touch capacity left compete, and f_maxtouch is 0 by default, so plain
		// sprites pass the point to their children instead. Because the test is >=, a tie goes to
		// the sprite checked later.
		if((this.touchCount<this.f_maxtouch) && (this.touchable())){
			float tD=this.m_TouchDist(tx,ty);
			if(g_minTouchD>=tD){
				g_minTouchD=tD;
				g_minTouchX=tx;
				g_minTouchY=ty;
				g_minTouch=this;
			}
		}else{
			this.m_TouchCheckChildren(tx,ty);
		}
		return 0;
	}
	public int m_Touch(int i,float x,float y){
		return 0;
	}
	public int m_DoTouch(int i){
		this.touchCount+=1;
		this.m_Touch(i,g_minTouchX,g_minTouchY);
		return 0;
	}
	/**
	 * Subtracts this sprite's offset and every ancestor's, which handles translation only. For
	 * example, point (10,5) with own offset (2,1) and parent offset (3,0) gives (5,4).
	 */
	public float[] globalToLocal(float x,float y){
		x-=this.f_x;
		y-=this.f_y;
		bb__Sprite c=this.f_parent;
		while(c!=null){
			x-=c.f_x;
			y-=c.f_y;
			c=c.f_parent;
		}
		float[] v={x,y};
		return v;
	}
	public int m_Drag(int i,float x,float y){
		return 0;
	}
	public int m_DoDrag(int i,float x,float y){
		float[] tv=this.globalToLocal(x,y);
		this.m_Drag(i,tv[0],tv[1]);
		return 0;
	}
	public int m_Untouch(int i,float x,float y){
		return 0;
	}
	public int m_DoUntouch(int i,float x,float y){
		// Decrements to balance the increment made in m_DoTouch.
		this.touchCount-=1;
		float[] tv=this.globalToLocal(x,y);
		this.m_Untouch(i,tv[0],tv[1]);
		return 0;
	}
	public int m_UpdateChildren(){
		if(this.childList!=null){
			bb_list_Enumerator4 e=this.childList.m_ObjectEnumerator();
			while(e.m_HasNext()){
				bb__Sprite s=e.m_NextObject();
				s.m_DoUpdate();
			}
		}
		return 0;
	}
	public int m_Update(){
		this.m_UpdateChildren();
		return 0;
	}
	public int m_DoUpdate(){
		this.m_Update();
		return 0;
	}
	public int m_RenderChildren(){
		if(this.childList!=null){
			bb_list_Enumerator4 e=this.childList.m_ObjectEnumerator();
			while(e.m_HasNext()){
				bb__Sprite s=e.m_NextObject();
				s.m_DoRender();
			}
		}
		return 0;
	}
	public int m_Render(){
		this.m_RenderChildren();
		return 0;
	}
	public int m_DoRender(){
		bb_graphics.bb_graphics_PushMatrix();
		bb_graphics.bb_graphics_Translate(this.f_x,this.f_y);
		this.m_Render();
		bb_graphics.bb_graphics_PopMatrix();
		return 0;
	}
	// closest touch candidate found during the current touch check pass
	static bb__Sprite g_minTouch;
	/**
	 * Candidates win only at or below this value, so it needs a large starting value before each
	 * touch pass.
	 */
	static float g_minTouchD;
	static float g_minTouchX;
	static float g_minTouchY;
}
