package com.evvivio.crazyconcertstudio;

class SelectScreen extends Screen
{
  static SelectScreen current;
  Replaceable diff;
  MusicItem sel;
  TopBar topbar;
  float[] playv;
  Bitmap bg;
  Bitmap box;
  Bitmap juke;
  float playa;
  float panY;
  float panDesY;
  MusicItem[] items;
  Back back;
  SoundEffect press;
  SoundEffect diffsound;
  SoundEffect tick;
  float modplus;
  Text titlebartext;
  Text titlebartext2;
  Text seltext;
  Text falbumtext;
  Text albumtext;
  Text gigtext;
  Text genretext;
  Text bestscoretext1;
  Text bestscoretext;
  Text careertxt;
  boolean waiting;
  int waitc;
  int pan;
  float panSpdY;
  float panStartY;
  Touched panner;
  float playalpha; 
  public SelectScreen(){
    diff = null;
    sel = null;
    topbar = null;
    playv = new float[0];
    bg = null;
    box = null;
    juke = null;
    playa = 0.0f;
    panY = 0.0f;
    panDesY = 0.0f;
    items = new MusicItem[0];
    back = null;
    press = null;
    diffsound = null;
    tick = null;
    modplus = 0.0f;
    titlebartext = null;
    titlebartext2 = null;
    seltext = null;
    falbumtext = null;
    albumtext = null;
    gigtext = null;
    genretext = null;
    bestscoretext1 = null;
    bestscoretext = null;
    careertxt = null;
    waiting = false;
    waitc = 0;
    pan = 0;
    panSpdY = 0.0f;
    panStartY = 0.0f;
    panner = null;
    playalpha = 0.0f;
  }
  public SelectScreen init(){
    super.init();
    return this;
  }
  public float touchDist(float lx, float ly)
  {
    return GameGlobals.TOUCHDIST;
  }
  public int update()
  {
    // After a new selection the preview waits 20 frames, so quick scrolling through rows does not
    // restart music each tap.
    if (waiting)
    {
      if (this.waitc > 0)
      {
        this.waitc -= 1;
      } else
      {
        this.waiting = false;
        bb_audio.bb_audio_PlayMusic("music/" + String.valueOf(this.sel.musicId) + "s.m4a", 1);
      }
    }
    // A drag starts only when no overlay is open and no pan is active; a finger moving more than 2
    // units takes the touch from its current owner.
    if (this.pan == 0 && this.diff == null)
    {
      for (var i = 0; i < GameGlobals.MAXTOUCH; i = i + 1)
      {
        var t = (Touched) Touched.list[i];
        if (t.down)
        {
          var n = t.dy - t.y;
          if (bb_math.bb_math_Abs2(n) > 2.0f)
          {
            this.pan = 2;
            this.panStartY = t.y;
            if (t.touch != null)
            {
              // The previous owner's touch count is lowered so it no longer thinks it holds this
              // finger.
              t.touch.touchc -= 1;
            }
            t.touch = this;
            this.panner = t;
            break;
          }
        }
      }
    } else if (this.pan == 2)
    {
      // Each frame adds only the movement since the last frame, so panStartY is reset after use.
      var d = this.panner.y - this.panStartY;
      this.panStartY = this.panner.y;
      this.panSpdY += d;
      this.panDesY += d;
    }
    // panY eases a quarter of the way toward panDesY each frame and snaps once within 0.01.
    if (bb_math.bb_math_Abs2(this.panDesY - this.panY) > 0.01f)
    {
      this.panY += (this.panDesY - this.panY) * 0.25f;
    } else
    {
      this.panY = this.panDesY;
    }
    this.panSpdY *= 0.75f;
    this.updateChildren();
    this.back.update();
    // Pulse for the play triangle: alpha runs from 0.2 at the low point to 0.8 at the peak.
    this.playalpha = (float) Math.cos(this.playa) * 0.5f + 0.5f;
    this.playalpha *= this.playalpha * 0.6f;
    this.playalpha += 0.2f;
    this.playa += 0.06f;
    return 0;
  }
  public int render()
  {
    bb_graphics.bb_graphics_Cls(0.0f, 0.0f, 0.0f);
    bb_graphics.bb_graphics_SetColor(255.0f, 255.0f, 255.0f);
    this.bg.draw2(0.0f, Game.current.cameraY);
    bb_graphics.bb_graphics_PushMatrix();
    bb_graphics.bb_graphics_Translate(0.0f, -Game.current.cameraY -14.0f - 44.213f - 9.26f - 8 + 10);
    var sy = (int)(float) Math.floor(this.panY / 18.0f);
    // The list is an endless ring: modplus (item count times 1000) keeps the index positive when
    // panY is negative, e.g. 5 items, sy -3 gives (-3+5000)%5 = 2.
    var now = (MusicItem)this.items[(int)((sy + this.modplus) % (float) bb_std_lang.arrayLength(this.items))];
    // Leftover scroll within one 18-unit row, so rows slide smoothly; e.g. panY 40 gives sy 2 and
    // yy 4.
    var yy = this.panY - (float)sy * 18.0f;
    // Eight rows are drawn by walking the next links, which wrap from the last item to the first.
    for (var i = 0; i < 8; i = i + 1)
    {
      now.y = yy;
      now.doRender();
      now = now.next;
      yy -= 18.0f;
    }
    bb_graphics.bb_graphics_PopMatrix();
    bb_graphics.bb_graphics_PushMatrix();
    bb_graphics.bb_graphics_SetColor(255.0f, 255.0f, 255.0f);
    bb_graphics.bb_graphics_Translate(-29.12f, -Game.current.cameraY -14.0f - 24.12f - 8 + 10);
    this.sel.icon.draw(0);
    bb_graphics.bb_graphics_PopMatrix();
    bb_graphics.bb_graphics_SetColor(255.0f, 255.0f, 255.0f);
    bb_graphics.bb_graphics_SetAlpha(1.0f);
    this.juke.draw2(0.0f, -Game.current.cameraY -12.0f);
    bb_graphics.bb_graphics_PushMatrix();
    bb_graphics.bb_graphics_Translate(43.0f, -Game.current.cameraY -43.0f);
    bb_graphics.bb_graphics_SetAlpha(this.playalpha);
    bb_graphics.bb_graphics_DrawPoly(this.playv);
    bb_graphics.bb_graphics_PopMatrix();
    bb_graphics.bb_graphics_SetAlpha(1.0f);
    var c = childList.m_ObjectEnumerator();
    while (c.m_HasNext())
    {
      var s = c.m_NextObject();
      // The overlay and the top bar are skipped here and drawn last so they sit above the dimmed
      // screen.
      if (s != this.diff && s != this.topbar)
      {
        s.doRender();
      }
    }
    if (this.diff != null)
    {
      bb_graphics.bb_graphics_SetColor(0.0f, 0.0f, 0.0f);
      bb_graphics.bb_graphics_SetAlpha(0.8f);
      bb_graphics.bb_graphics_DrawRect(-50.0f, Game.current.cameraY, 100.0f, Game.current.cameraY * -2.0f);
      bb_graphics.bb_graphics_SetAlpha(0.9f);
      bb_graphics.bb_graphics_DrawRect(-50.0f, -12.0f, 100.0f, 44.0f);
      bb_graphics.bb_graphics_SetColor(255.0f, 255.0f, 255.0f);
      this.diff.doRender();
    }
    this.topbar.doRender();
    return 0;
  }
  public int touchCheck(float lx, float ly)
  {
    lx -= this.x;
    ly -= this.y;
    var d = this.touchDist(lx, ly);
    if (this.diff == null)
    {
      if (Sprite.minTouchD >= d)
      {
        Sprite.minTouchD = d;
        Sprite.minTouchX = lx;
        Sprite.minTouchY = ly;
        Sprite.minTouch = this;
      }
    }
    this.touchCheckChildren(lx, ly);
    this.back.touchCheck(lx, ly);
    return 0;
  }
  public int untouch(int i, float lx, float ly)
  {
    if (this.pan == 0)
    {
      // Distance of the release point below the top of the list, in the same offsets used by
      // render; negative means above the list, which confirms the current choice.
      var d = -ly - Game.current.cameraY - 14.0f - 44.213f - 8 + 10;
      if (d >= 0.0f)
      {
        // Same ring lookup as render, shifted by the tapped distance, so the tapped row maps to
        // its item.
        var sy = (int)(float) Math.floor((this.panY + d) / 18.0f);
        var now = (MusicItem)this.items[(int)((sy + this.modplus) % (float) bb_std_lang.arrayLength(this.items))];
        // A first tap on a row selects it and starts a preview; a second tap on the selected row
        // opens the difficulty menu.
        if (this.sel != now)
        {
          bb_audio.bb_audio_StopMusic();
          this.tick.play();
          this.sel(now);
        } else
        {
          this.go(now);
        }
      } else
      {
        this.go(this.sel);
      }
    } else
    {
      // On release after a drag, the damped drag speed is added as a fling before panning stops.
      this.panDesY += this.panSpdY * 3.0f;
      this.pan = 0;
    }
    return 0;
  }
  public int go(MusicItem selected)
  {
    this.press.play();
    this.diff = new SelectMode().init(selected);
    this.add(this.diff);
    // The top bar is removed and re-added so it comes after the overlay in the child list.
    this.topbar.remove();
    this.add(this.topbar);
    this.topbar.setTitle("Select Difficulty");
    return 0;
  }
  public int backButton()
  {
    this.leftButton();
    return 0;
  }
  /**
   * Back steps out one level: options menu back to mode select, mode select closes the overlay,
   * and with no overlay it returns to the title.
   */
  public int leftButton()
  {
    if (this.diff == null)
    {
      new Gate().init(new TitleScreen().init(), null);
    } else if (this.diff.name.compareTo("LevelOptionsMenu") == 0)
    {
      this.diff.replaceBy(new SelectMode().init(this.sel));
    } else if (this.diff.name.compareTo("SelectMode") == 0)
    {
      this.topbar.setTitle("Select Music");
      this.diff.remove();
      this.diff = null;
    } else
    {
      this.diff.replaceBy(new LevelOptionsMenu().init());
    }
    return 0;
  }
  /**
   * Restores the old row's look, then fills every info line for the new one and saves it as the
   * last played music.
   */
  public int sel(MusicItem now)
  {
    if (this.sel != null)
    {
      this.sel.bg = this.box;
      this.sel.text.b = 255.0f;
    }
    this.sel = now;
    this.sel.text.b = 0.0f;
    this.seltext.setText(now.title);
    this.seltext.fit(50.0f);
    this.seltext.x = 20.0f;
    this.seltext.center();
    this.albumtext.setText(now.album);
    Level.music = now.musicId;
    Game.current.saveValue("last.music", String.valueOf(now.musicId));
    if (!now.paid)
    {
      this.gigtext.setText("Upgradable");
      this.gigtext.r = 255.0f;
      this.gigtext.g = 230.0f;
      this.gigtext.b = 0.0f;
    } else if (now.request.compareTo("") == 0)
    {
      this.gigtext.setText("No gig request");
      this.gigtext.r = 255.0f;
      this.gigtext.g = 255.0f;
      this.gigtext.b = 255.0f;
    } else
    {
      this.gigtext.setText("Gig request in " + now.request);
      this.gigtext.r = 255.0f;
      this.gigtext.g = 255.0f;
      this.gigtext.b = 0.0f;
    }
    this.gigtext.fit(40.0f);
    this.genretext.setText(now.genre);
    this.genretext.x = 20.0f;
    this.genretext.center();
    var v = "0";
    var n = Game.current.loadValue("music." + String.valueOf(now.musicId) + ".score");
    if (n.compareTo("") != 0)
    {
      v = n;
    }
    // A stored score of "0" or none hides both best-score lines; parent checks keep them from
    // being added or removed twice.
    if (v.compareTo("0") != 0)
    {
      this.bestscoretext.setText(v);
      if (this.bestscoretext.parent == null)
      {
        this.add(this.bestscoretext);
        this.add(this.bestscoretext1);
      }
    } else
    {
      if (this.bestscoretext.parent != null)
      {
        this.bestscoretext.remove();
        this.bestscoretext1.remove();
      }
    }
    this.waiting = true;
    this.waitc = 20;
    return 0;
  }
  public int load2()
  {
    SelectScreen.current = this;
    // Triangle for the play marker: three points, 4.5 units from center.
    this.playv = new float[]{3.0f * 1.5f, 0.0f, -3.0f * 1.5f, 3.0f * 1.5f, -3.0f * 1.5f, -3.0f * 1.5f};
    this.bg = Bitmap.get("select.bg");
    this.box = Bitmap.get("musicbox");
    this.juke = Bitmap.get("jukebox");
    this.playa = 0.0f;
    var count = 0;
    var list = new bb_list_List11().g_new();
    var yy = 0.0f;
    var i = 0;
    for (var e = Game.current.musicList.m_ObjectEnumerator(); e.m_HasNext();)
    {
      var m = e.m_NextObject();
      var item = new MusicItem().init(m.id, m.title, m.author, m.album, m.genre, m.bpm, m.paid, m.modes, m.request);
      item.offsetY = yy;
      yy -= 18.0f;
      list.m_AddLast11(item);
      // The item matching Level.music becomes the selection and its row index sets the starting
      // scroll; with no match, sel stays null.
      if (m.id == Level.music)
      {
        this.sel = item;
        i = count;
      }
      count += 1;
    }
    this.panY = (float)i * 18.0f;
    this.panDesY = this.panY;
    // Starting from the last item closes the chain into a ring: the first item's previous is the
    // last one.
    var lastItem = list.m_Last();
    this.items = new MusicItem[count];
    count = 0;
    for (var e2 = list.m_ObjectEnumerator(); e2.m_HasNext();)
    {
      var m2 = e2.m_NextObject();
      this.items[count] = (MusicItem) m2;
      m2.previous = lastItem;
      lastItem.next = m2;
      lastItem = m2;
      count += 1;
    }
    this.back = new Back().init();
    this.press = SoundEffect.get("click");
    this.diffsound = SoundEffect.get("press");
    this.tick = SoundEffect.get("tick");
    // Large multiple of the count so (row + modplus) stays positive before the modulo.
    this.modplus = (float) bb_std_lang.arrayLength(this.items) * 1000.0f;
 
    this.titlebartext = new Text().init("ubuntu-big");
    this.titlebartext.y = -Game.current.cameraY -7;
    this.titlebartext.setText("Select Music");
    this.titlebartext.center();
    this.titlebartext2 = new Text().init("ubuntu-big");
    this.titlebartext2.y = -Game.current.cameraY -7;
    this.titlebartext2.setText("Select Mode");
    this.titlebartext2.center();
    this.seltext = new Text().init("ubuntu-bold");
    this.seltext.y = -Game.current.cameraY -12.0f - 7.0f - 10.0f + 3.0f;
    this.add(this.seltext);
    this.falbumtext = new Text().init("ubuntu-small");
    this.falbumtext.setText("Album:");
    this.falbumtext.x = 0.0f - 3.0f * 2.0f;
    this.falbumtext.y = -Game.current.cameraY -14.0f - 15.0f - 8.0f + 1.0f;
    this.add(this.falbumtext);
    this.albumtext = new Text().init("ubuntu-small");
    this.albumtext.x = this.falbumtext.x + 1.0f + this.falbumtext.width();
    this.albumtext.y = this.falbumtext.y;
    this.add(this.albumtext);
    this.gigtext = new Text().init("ubuntu-small");
    this.gigtext.x = 0.0f - 3.0f * 2.0f;
    this.gigtext.y = -Game.current.cameraY -14.0f - 15.0f - 8.0f + 1.0f - 1.5f * 3;
    this.add(this.gigtext);
    this.genretext = new Text().init("ubuntu-small");
    this.genretext.y = -Game.current.cameraY -12.0f - 12.0f - 10.0f + 3.0f;
    this.add(this.genretext);
    this.bestscoretext1 = new Text().init("ubuntu-small");
    this.bestscoretext1.x = 0.0f - 3.0f * 2.0f;
    this.bestscoretext1.y = -Game.current.cameraY -12.0f - 19.0f - 10.0f - 4.0f;
    this.bestscoretext1.setText("Best Score:");
    this.add(this.bestscoretext1);
    this.bestscoretext = new Text().init("ubuntu-small");
    this.bestscoretext.x = this.bestscoretext1.x + this.bestscoretext1.width() + 1.0f;
    this.bestscoretext.y = -Game.current.cameraY -12.0f - 19.0f - 10.0f - 4.0f;
    this.bestscoretext.b = 0.0f;
    this.add(this.bestscoretext);
    this.careertxt = new Text().init("ubuntu");
    var c = Game.current.getCareer();
    // Picks "an" or "a" by whether the career name starts with a vowel.
    var ac = bb_std_lang.slice(c, 0, 1).toLowerCase();
    if (ac.compareTo("a") == 0 || ac.compareTo("e") == 0 || ac.compareTo("i") == 0 || ac.compareTo("o") == 0 || ac.compareTo("u") == 0)
    {
      c = "an " + c;
    } else
    {
      c = "a " + c;
    }
    this.careertxt.setText("You're " + c + " with " + String.valueOf(Game.current.points) + " fans");
    this.careertxt.fit(95.0f);
    this.careertxt.center();
    this.careertxt.y = -Game.current.cameraY -12.0f + 7 - 7 - 5.0f;
    this.add(this.careertxt);
    this.topbar = new TopBar().init(this, "Select Music", "Back", "");
    this.add(this.topbar);
    // Runs the full selection setup once the text objects exist; it fails if no item matched
    // Level.music.
    this.sel((MusicItem) this.sel);
    return 0;
  }
  public int remove()
  {
    SelectScreen.current = null;
    return 0;
  }
}
