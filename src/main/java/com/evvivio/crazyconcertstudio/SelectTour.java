package com.evvivio.crazyconcertstudio;

class SelectTour extends Screen
{
  static SelectTour current;
  Bitmap bg;
  Text msg;
  boolean msgshow;
  public SelectTour(){
    bg = null;
    msg = null;
    msgshow = false;
  }
  public SelectTour init()
  {
    super.init();
    SelectTour.current = this;
    return this;
  }
  public int leftButton()
  {
    new Gate().init(new TitleScreen().init(),null);
    return 0;
  }
  public int backButton()
  {
    this.leftButton();
    return 0;
  }
  public int remove()
  {
    SelectTour.current = null;
    return 0;
  }
  public int load2()
  {
    this.bg = Bitmap.get("select.bg");

    var cou = Game.current.tours.m_Count();
    // Buttons are stacked 20 units apart, starting high so the list is centered around zero; e.g.
    // 3 tours at 20, 0, -20.
    var yy = (float)(cou - 1) * 10.0f;
    for (var e = Game.current.tours.m_ObjectEnumerator(); e.m_HasNext();)
    {
      var tour = e.m_NextObject();
      var tb = new TourButton().init(tour);
      tb.y = yy;
      yy -= 20.0f;
      this.add(tb);
    }
    this.add(new TopBar().init(this, "Select Tour", "Back", ""));
    this.msg = new Text().init("ubuntu-small");
    this.msg.setText("Some tours only available in Premium version");
    this.msg.center();
    // The message is built here but not added as a child; render draws it directly.
    this.msg.y = Game.current.cameraY + 3.5f;
    return 0;
  }
  public int render()
  {
    bb_graphics.bb_graphics_Cls(0.0f, 0.0f, 0.0f);
    bb_graphics.bb_graphics_SetColor(255.0f, 255.0f, 255.0f);
    bb_graphics.bb_graphics_SetAlpha(1.0f);
    this.bg.draw2(0.0f, Game.current.cameraY);
    this.renderChildren();
    // The premium message draws only when msgshow is set, over a dark strip at the camera edge.
    if (this.msgshow)
    {
      bb_graphics.bb_graphics_SetColor(0.0f, 0.0f, 0.0f);
      bb_graphics.bb_graphics_SetAlpha(0.6f);
      bb_graphics.bb_graphics_DrawRect(-50.0f, Game.current.cameraY, 100.0f, 7.0f);
      bb_graphics.bb_graphics_SetColor(255.0f, 255.0f, 255.0f);
      bb_graphics.bb_graphics_SetAlpha(1.0f);
      this.msg.doRender();
    }
    return 0;
  }
}
