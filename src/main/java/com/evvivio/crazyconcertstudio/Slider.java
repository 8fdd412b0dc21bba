/*
 * A horizontal slider sprite picks a slice rate from min to max in steps of five. It labels the
 * rate as Tap Mode at 0, Slice Mode at 100, or as a percentage otherwise. Touch and drag share one
 * position-to-value mapping that writes the shared bb__Level.g_freeslicerate. Releasing saves that
 * rate and swaps the parent screen for the options menu.
 */
package com.evvivio.crazyconcertstudio;

class Slider extends bb__Sprite
{
  int min;
  int max;
  int value;
  Text text;
  bb__Bitmap bar;
  bb__Bitmap button;
  public Slider(){
    min = 0;
    max = 0;
    value = 0;
    text = null;
    bar = null;
    button = null;
  }
  /**
   * Must run before rendering because it loads the bar and button bitmaps; the label follows v,
   * but the shared rate changes only on touch.
   */
  public Slider init(int m,int ma,int v)
  {
    super.g_new();
    this.f_maxtouch = 1;
    this.min = m;
    this.max = ma;
    this.value = v;
    this.text = new Text().init("ubuntu");
    if (v == 0)
    {
      this.text.setText("Tap Mode");
    } else if (v == 100)
    {
      this.text.setText("Slice Mode");
    } else
    {
      this.text.setText(String.valueOf(v) + "% Slice");
    }
    this.text.f_x = 0.0f;
    this.text.f_y = 10.0f - 6.0f + 4.0f;
    this.text.center();
    this.m_Add(this.text);
    this.bar = bb__Bitmap.g_Get("scrollbar");
    this.button = bb__Bitmap.g_Get("scrollbutton");
    return this;
  }
  public Slider init2()
  {
    super.g_new();
    return this;
  }
  public float m_TouchDist(float lx, float ly)
  {
    return bb__Touched.g_Dist2(lx, ly, 40.0f, 4.0f);
  }
  public int m_Touch(int i, float lx, float ly)
  {
    // Maps lx from -37.5..37.5 to the nearest step of five, e.g. lx 0 gives n 10.5, floor 10, v
    // 50.
    var n = 0.5f + (37.5f + lx) / 3.75f;
    var v = (int)((float) Math.floor(n) * 5.0f);
    if (v > this.max)
    {
      v = this.max;
    } else if (v < this.min)
    {
      v = this.min;
    }
    // Unchanged values skip the shared write and relabelling.
    if (this.value != v)
    {
      bb__Level.g_freeslicerate = v;
      this.value = v;
      if (v == 0)
      {
        this.text.setText("Tap Mode");
      } else if (v == 100)
      {
        this.text.setText("Slice Mode");
      } else
      {
        this.text.setText(String.valueOf(v) + "% Slice");
      }
      this.text.f_x = 0.0f;
      this.text.center();
    }
    return 0;
  }
  public int m_Drag(int i, float lx, float ly)
  {
    this.m_Touch(i, lx, ly);
    return 0;
  }
  public int m_Untouch(int i, float lx, float ly)
  {
    // The cast throws unless f_parent is a bb__LevelOptionsSlice.
    bb__Game.g_current.m_SaveValue("last.slicerate", String.valueOf(bb__Level.g_freeslicerate));
    ((bb__LevelOptionsSlice) this.f_parent).m_ReplaceBy(new bb__LevelOptionsMenu().g_new());
    return 0;
  }
  public int m_Render()
  {
    this.bar.m_Draw(0);
    // Inverse of the touch mapping: value 0 draws at -37.5, 100 at 37.5.
    this.button.m_Draw2(-37.5f + (float)this.value * 0.75f, 0.0f);
    this.m_RenderChildren();
    return 0;
  }
}
