/*
 * Tour selection screen. It stacks one TourButton per game tour and adds a top bar whose Back
 * action gates to the title screen. A premium notice Text is built but not added as a child;
 * m_Render draws it over a dark strip only while msgshow is true.
 */
package com.evvivio.crazyconcertstudio;

class bb__SelectTour extends bb__Screen
{
  static bb__SelectTour g_current;
  bb__Bitmap bg;
  Text msg;
  boolean msgshow;
  public bb__SelectTour(){
    bg = null;
    msg = null;
    msgshow = false;
  }
  public bb__SelectTour g_new()
  {
    super.g_new();
    bb__SelectTour.g_current = this;
    return this;
  }
  public int m_LeftButton()
  {
    new bb__Gate().g_new(new bb__TitleScreen().g_new(),null);
    return 0;
  }
  public int m_BackButton()
  {
    this.m_LeftButton();
    return 0;
  }
  public int m_Remove()
  {
    bb__SelectTour.g_current = null;
    return 0;
  }
  public int m_Load2()
  {
    this.bg = bb__Bitmap.g_Get("select.bg");

    var count = bb__Game.g_current.tours.m_Count();
    // Buttons are spaced 20 units apart and centred on zero; for example, three tours sit at 20, 0
    // and -20.
    var yy = (float)(count - 1) * 10.0f;
    for (var e = bb__Game.g_current.tours.m_ObjectEnumerator(); e.m_HasNext();)
    {
      var tour = e.m_NextObject();
      var tb = new TourButton().init(tour);
      tb.f_y = yy;
      yy -= 20.0f;
      this.m_Add(tb);
    }
    this.m_Add(new TopBar().init(this, "Select Tour", "Back", ""));
    this.msg = new Text().init("ubuntu-small");
    this.msg.setText("Some tours only available in Premium version");
    this.msg.center();
    // The notice is placed 3.5 units from camY, the middle of the 7-unit strip that m_Render draws
    // from camY.
    this.msg.f_y = bb__Game.g_current.f_camY + 3.5f;
    return 0;
  }
  public int m_Render()
  {
    bb_graphics.bb_graphics_Cls(0.0f, 0.0f, 0.0f);
    bb_graphics.bb_graphics_SetColor(255.0f, 255.0f, 255.0f);
    bb_graphics.bb_graphics_SetAlpha(1.0f);
    this.bg.m_Draw2(0.0f, bb__Game.g_current.f_camY);
    this.m_RenderChildren();
    if (this.msgshow)
    {
      bb_graphics.bb_graphics_SetColor(0.0f, 0.0f, 0.0f);
      bb_graphics.bb_graphics_SetAlpha(0.6f);
      bb_graphics.bb_graphics_DrawRect(-50.0f, bb__Game.g_current.f_camY, 100.0f, 7.0f);
      bb_graphics.bb_graphics_SetColor(255.0f, 255.0f, 255.0f);
      bb_graphics.bb_graphics_SetAlpha(1.0f);
      this.msg.m_DoRender();
    }
    return 0;
  }
}
