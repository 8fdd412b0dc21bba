package com.evvivio.crazyconcertstudio;

class Slider extends Sprite
{
  int min;
  int max;
  int value;
  Text text;
  Bitmap bar;
  Bitmap button;
  public Slider(){
    min = 0;
    max = 0;
    value = 0;
    text = null;
    bar = null;
    button = null;
  }
  public Slider init(int m,int ma,int v)
  {
    super.init();
    this.maxtouch = 1;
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
    this.text.x = 0.0f;
    this.text.y = 10.0f - 6.0f + 4.0f;
    this.text.center();
    this.add(this.text);
    this.bar = Bitmap.get("scrollbar");
    this.button = Bitmap.get("scrollbutton");
    return this;
  }
  public Slider init2()
  {
    super.init();
    return this;
  }
  public float touchDist(float lx, float ly)
  {
    return Touched.dist2(lx, ly, 40.0f, 4.0f);
  }
  public int touch(int i, float lx, float ly)
  {
    // Maps the touch across the 75-unit bar to 5% steps; lx -37.5 gives 0, lx 37.5 gives 100, and
    // the 0.5 rounds to the nearest step.
    var n = 0.5f + (37.5f + lx) / 3.75f;
    var v = (int)((float) Math.floor(n) * 5.0f);
    // The value is clamped to the range given at init.
    if (v > this.max)
    {
      v = this.max;
    } else if (v < this.min)
    {
      v = this.min;
    }
    // The rate and label update only when the step changes, so dragging within one step does
    // nothing.
    if (this.value != v)
    {
      Level.freeslicerate = v;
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
      this.text.x = 0.0f;
      this.text.center();
    }
    return 0;
  }
  public int drag(int i, float lx, float ly)
  {
    this.touch(i, lx, ly);
    return 0;
  }
  public int untouch(int i, float lx, float ly)
  {
    // Lifting the finger saves the rate and returns the parent options panel to the menu; the
    // parent must be a LevelOptionsSlice.
    Game.current.saveValue("last.slicerate", String.valueOf(Level.freeslicerate));
    var p = this.parent;
    (p instanceof LevelOptionsSlice ? (LevelOptionsSlice) p : null).replaceBy(new LevelOptionsMenu().init());
    return 0;
  }
  public int render()
  {
    this.bar.draw(0);
    // The knob position is the inverse of touch: 0.75 units per percent from the bar's left end.
    this.button.draw2(-37.5f + (float)this.value * 0.75f, 0.0f);
    this.renderChildren();
    return 0;
  }
}
