/*
 * Music selection screen. m_Load2 builds one MusicItem per entry of the game's music list, links
 * them into a ring, sets up the detail texts and top bar, and selects the last played song. Each
 * update tracks a vertical drag to scroll the ring, eases panY toward panDesY, and starts the
 * selected song's sample after a short delay. Rendering draws eight consecutive ring rows, the
 * selection's art, a pulsing play triangle, and then an optional dimmed overlay panel held in
 * f_diff, with the top bar drawn last.
 */
package com.evvivio.crazyconcertstudio;

class bb__SelectScreen extends bb__Screen
{
  /**
   * Set at the start of m_Load2 and cleared in m_Remove; MusicItem reads f_box through it.
   */
  static bb__SelectScreen g_current;
  /**
   * Open overlay (mode or level options); while it is non-null, dragging and the screen's own
   * touch candidacy are disabled.
   */
  bb__Replaceable f_diff;
  MusicItem sel;
  TopBar topbar;
  float[] playv;
  bb__Bitmap bg;
  bb__Bitmap f_box;
  bb__Bitmap juke;
  float playa;
  float panY;
  float panDesY;
  MusicItem[] items;
  bb__Back back;
  bb__SFX press;
  bb__SFX f_diffsound;
  bb__SFX tick;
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
  /**
   * 0 when idle, 2 while a touch is dragging the list; no other value is assigned.
   */
  int pan;
  float panSpdY;
  float panStartY;
  bb__Touched panner;
  float playalpha; 
  public bb__SelectScreen(){
    f_diff = null;
    sel = null;
    topbar = null;
    playv = new float[0];
    bg = null;
    f_box = null;
    juke = null;
    playa = 0.0f;
    panY = 0.0f;
    panDesY = 0.0f;
    items = new MusicItem[0];
    back = null;
    press = null;
    f_diffsound = null;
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
  public bb__SelectScreen g_new(){
    super.g_new();
    return this;
  }
  public float m_TouchDist(float lx, float ly)
  {
    return GameGlobals.bb__TOUCHDIST;
  }
  public int m_Update()
  {
    if (waiting)
    {
      // select sets waitc to 20, so the sample starts on the 21st update after it: 20 decrements,
      // then the play. Each new selection restarts the countdown, so only the last of several
      // quick selections plays.
      if (this.waitc > 0)
      {
        this.waitc -= 1;
      } else
      {
        this.waiting = false;
        bb_audio.bb_audio_PlayMusic("music/" + String.valueOf(this.sel.f_n) + "s.m4a", 1);
      }
    }
    // A held touch becomes a drag once its f_y differs from f_dy by more than 2 units. Only the
    // first such touch is taken, and only while idle with no overlay open.
    if (this.pan == 0 && this.f_diff == null)
    {
      for (var i = 0; i < GameGlobals.bb__MAXTOUCH; i = i + 1)
      {
        var t = bb__Touched.g_list[i];
        if (t.f_down)
        {
          var n = t.f_dy - t.f_y;
          if (bb_math.bb_math_Abs2(n) > 2.0f)
          {
            this.pan = 2;
            this.panStartY = t.f_y;
            // The touch is taken from its previous owner by decrementing that owner's touchCount,
            // then reassigned to this screen and remembered as the panner.
            if (t.f_touch != null)
            {
              t.f_touch.touchCount -= 1;
            }
            t.f_touch = this;
            this.panner = t;
            break;
          }
        }
      }
    } else if (this.pan == 2)
    {
      // Each frame's finger movement is added both to the target offset and to a velocity that
      // decays by 0.75 per update; on release that velocity is thrown as a fling of three times
      // its value.
      var d = this.panner.f_y - this.panStartY;
      this.panStartY = this.panner.f_y;
      this.panSpdY += d;
      this.panDesY += d;
    }
    // panY closes a quarter of the remaining gap each update and snaps once within 0.01; for
    // example, moving from 0 toward 18 gives 4.5 and then 7.875.
    if (bb_math.bb_math_Abs2(this.panDesY - this.panY) > 0.01f)
    {
      this.panY += (this.panDesY - this.panY) * 0.25f;
    } else
    {
      this.panY = this.panDesY;
    }
    this.panSpdY *= 0.75f;
    this.m_UpdateChildren();
    this.back.m_Update();
    // Pulses the play triangle's alpha: cosine mapped to 0..1, squared times 0.6, plus 0.2, so
    // alpha stays between 0.2 and 0.8, with playa advancing 0.06 radians per update.
    this.playalpha = (float) Math.cos(this.playa) * 0.5f + 0.5f;
    this.playalpha *= this.playalpha * 0.6f;
    this.playalpha += 0.2f;
    this.playa += 0.06f;
    return 0;
  }
  public int m_Render()
  {
    bb_graphics.bb_graphics_Cls(0.0f, 0.0f, 0.0f);
    bb_graphics.bb_graphics_SetColor(255.0f, 255.0f, 255.0f);
    this.bg.m_Draw2(0.0f, bb__Game.g_current.f_camY);
    bb_graphics.bb_graphics_PushMatrix();
    bb_graphics.bb_graphics_Translate(0.0f, -bb__Game.g_current.f_camY -14.0f - 44.213f - 9.26f - 8 + 10);
    // Rows are 18 units tall. sy is the ring index at the scroll offset and yy is the remainder,
    // and eight items are then drawn 18 apart by following f_nex. For example, panY 40 gives sy 2
    // and yy 4.
    var sy = (int) Math.floor(this.panY / 18.0f);
    var now = this.items[(int)((sy + this.modplus) % (float) bb_std_lang.arrayLength(this.items))];
    var yy = this.panY - (float)sy * 18.0f;
    for (var i = 0; i < 8; i = i + 1)
    {
      now.f_y = yy;
      now.m_DoRender();
      now = now.f_nex;
      yy -= 18.0f;
    }
    bb_graphics.bb_graphics_PopMatrix();
    bb_graphics.bb_graphics_PushMatrix();
    bb_graphics.bb_graphics_SetColor(255.0f, 255.0f, 255.0f);
    bb_graphics.bb_graphics_Translate(-29.12f, -bb__Game.g_current.f_camY -14.0f - 24.12f - 8 + 10);
    this.sel.f_icon.m_Draw(0);
    bb_graphics.bb_graphics_PopMatrix();
    bb_graphics.bb_graphics_SetColor(255.0f, 255.0f, 255.0f);
    bb_graphics.bb_graphics_SetAlpha(1.0f);
    this.juke.m_Draw2(0.0f, -bb__Game.g_current.f_camY -12.0f);
    bb_graphics.bb_graphics_PushMatrix();
    bb_graphics.bb_graphics_Translate(43.0f, -bb__Game.g_current.f_camY -43.0f);
    bb_graphics.bb_graphics_SetAlpha(this.playalpha);
    bb_graphics.bb_graphics_DrawPoly(this.playv);
    bb_graphics.bb_graphics_PopMatrix();
    bb_graphics.bb_graphics_SetAlpha(1.0f);
    var c = childList.m_ObjectEnumerator();
    while (c.m_HasNext())
    {
      var s = c.m_NextObject();
      // Every child except the overlay and the top bar is drawn here; those two are drawn after
      // the dimming rectangles so they appear on top.
      if (s != this.f_diff && s != this.topbar)
      {
        s.m_DoRender();
      }
    }
    if (this.f_diff != null)
    {
      bb_graphics.bb_graphics_SetColor(0.0f, 0.0f, 0.0f);
      bb_graphics.bb_graphics_SetAlpha(0.8f);
      // A full-height dim at alpha 0.8 spans camY to -camY, followed by a 0.9 alpha strip behind
      // the panel itself.
      bb_graphics.bb_graphics_DrawRect(-50.0f, bb__Game.g_current.f_camY, 100.0f, bb__Game.g_current.f_camY * -2.0f);
      bb_graphics.bb_graphics_SetAlpha(0.9f);
      bb_graphics.bb_graphics_DrawRect(-50.0f, -12.0f, 100.0f, 44.0f);
      bb_graphics.bb_graphics_SetColor(255.0f, 255.0f, 255.0f);
      this.f_diff.m_DoRender();
    }
    this.topbar.m_DoRender();
    return 0;
  }
  public int m_TouchCheck(float lx, float ly)
  {
    lx -= this.f_x;
    ly -= this.f_y;
    var d = this.m_TouchDist(lx, ly);
    // While an overlay is open the screen stops competing for touches, but its children and the
    // back control are still checked.
    if (this.f_diff == null)
    {
      if (bb__Sprite.g_minTouchD >= d)
      {
        bb__Sprite.g_minTouchD = d;
        bb__Sprite.g_minTouchX = lx;
        bb__Sprite.g_minTouchY = ly;
        bb__Sprite.g_minTouch = this;
      }
    }
    this.m_TouchCheckChildren(lx, ly);
    this.back.m_TouchCheck(lx, ly);
    return 0;
  }
  public int m_Untouch(int i, float lx, float ly)
  {
    if (this.pan == 0)
    {
      // d is the release y measured from the list's top edge. A negative d lies outside the rows,
      // and that case opens the panel for the current selection.
      var d = -ly - bb__Game.g_current.f_camY - 14.0f - 44.213f - 8 + 10;
      if (d >= 0.0f)
      {
        // The row under the finger is floor((panY + d) / 18) in ring order. Tapping a different
        // row stops the playing sample, ticks and selects it; tapping the selected row opens the
        // panel.
        var sy = (int) Math.floor((this.panY + d) / 18.0f);
        var now = this.items[(int)((sy + this.modplus) % (float) bb_std_lang.arrayLength(this.items))];
        if (this.sel != now)
        {
          bb_audio.bb_audio_StopMusic();
          this.tick.m_Play();
          this.select(now);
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
      // A release that ends a drag only applies the fling and returns to idle, without selecting
      // anything.
      this.panDesY += this.panSpdY * 3.0f;
      this.pan = 0;
    }
    return 0;
  }
  public int go(MusicItem selected)
  {
    this.press.m_Play();
    this.f_diff = new bb__SelectMode().g_new(selected);
    this.m_Add(this.f_diff);
    // Removing and re-adding the top bar moves it to the end of the child list, after the newly
    // added panel.
    this.topbar.m_Remove();
    this.m_Add(this.topbar);
    this.topbar.setTitle("Select Difficulty");
    return 0;
  }
  public int m_BackButton()
  {
    this.m_LeftButton();
    return 0;
  }
  /**
   * Steps out one level. With no overlay it gates to the title screen; LevelOptionsMenu goes back
   * to SelectMode; SelectMode closes the overlay; any other overlay name is replaced by
   * LevelOptionsMenu.
   */
  public int m_LeftButton()
  {
    if (this.f_diff == null)
    {
      new bb__Gate().g_new(new bb__TitleScreen().g_new(), null);
    } else if (this.f_diff.f_name.compareTo("LevelOptionsMenu") == 0)
    {
      this.f_diff.m_ReplaceBy(new bb__SelectMode().g_new(this.sel));
    } else if (this.f_diff.f_name.compareTo("SelectMode") == 0)
    {
      this.topbar.setTitle("Select Music");
      this.f_diff.m_Remove();
      this.f_diff = null;
    } else
    {
      this.f_diff.m_ReplaceBy(new bb__LevelOptionsMenu().g_new());
    }
    return 0;
  }
  public int select(MusicItem now)
  {
    // Restores the previous selection's box and blue channel; the new selection's title gets blue
    // 0 as its highlight.
    if (this.sel != null)
    {
      this.sel.f_bg = this.f_box;
      this.sel.f_text.b = 255.0f;
    }
    this.sel = now;
    this.sel.f_text.b = 0.0f;
    this.seltext.setText(now.f_title);
    this.seltext.fit(50.0f);
    this.seltext.f_x = 20.0f;
    this.seltext.center();
    this.albumtext.setText(now.f_album);
    // The choice is kept both in bb__Level.g_music and in the saved value "last.music".
    bb__Level.g_music = now.f_n;
    bb__Game.g_current.m_SaveValue("last.music", String.valueOf(now.f_n));
    // There are three cases. An unpaid song shows "Upgradable" in (255,230,0), a paid song without
    // a request shows white, and a song with a request shows the request text in (255,255,0).
    if (!now.f_paid)
    {
      this.gigtext.setText("Upgradable");
      this.gigtext.r = 255.0f;
      this.gigtext.g = 230.0f;
      this.gigtext.b = 0.0f;
    } else if (now.f_request.compareTo("") == 0)
    {
      this.gigtext.setText("No gig request");
      this.gigtext.r = 255.0f;
      this.gigtext.g = 255.0f;
      this.gigtext.b = 255.0f;
    } else
    {
      this.gigtext.setText("Gig request in " + now.f_request);
      this.gigtext.r = 255.0f;
      this.gigtext.g = 255.0f;
      this.gigtext.b = 0.0f;
    }
    this.gigtext.fit(40.0f);
    this.genretext.setText(now.f_genre);
    this.genretext.f_x = 20.0f;
    this.genretext.center();
    var v = "0";
    // A missing saved score loads as an empty string and counts as "0". A zero score detaches the
    // best-score label and value; any other score attaches both, but only if they are not already
    // attached.
    var n = bb__Game.g_current.m_LoadValue("music." + String.valueOf(now.f_n) + ".score");
    if (n.compareTo("") != 0)
    {
      v = n;
    }
    if (v.compareTo("0") != 0)
    {
      this.bestscoretext.setText(v);
      if (this.bestscoretext.f_parent == null)
      {
        this.m_Add(this.bestscoretext);
        this.m_Add(this.bestscoretext1);
      }
    } else
    {
      if (this.bestscoretext.f_parent != null)
      {
        this.bestscoretext.m_Remove();
        this.bestscoretext1.m_Remove();
      }
    }
    this.waiting = true;
    this.waitc = 20;
    return 0;
  }
  public int m_Load2()
  {
    // This must come before the items are built, because MusicItem.g_new reads f_box through
    // g_current.
    bb__SelectScreen.g_current = this;
    // The play triangle is scaled by 1.5: its tip is at (4.5,0) and its base runs from (-4.5,4.5)
    // to (-4.5,-4.5).
    this.playv = new float[]{3.0f * 1.5f, 0.0f, -3.0f * 1.5f, 3.0f * 1.5f, -3.0f * 1.5f, -3.0f * 1.5f};
    this.bg = bb__Bitmap.g_Get("select.bg");
    this.f_box = bb__Bitmap.g_Get("musicbox");
    this.juke = bb__Bitmap.g_Get("jukebox");
    this.playa = 0.0f;
    var count = 0;
    var list = new bb_list_List11().g_new();
    var yy = 0.0f;
    var i = 0;
    // Items get f_oy 0, -18, -36 and so on in list order. The entry whose id equals
    // bb__Level.g_music becomes sel, and its index times 18 becomes the starting scroll. g_music
    // must match an entry, because select(this.sel) at the end dereferences it.
    for (var e = bb__Game.g_current.musicList.m_ObjectEnumerator(); e.m_HasNext();)
    {
      var m = e.m_NextObject();
      var item = new MusicItem().g_new(m.f_id, m.f_title, m.f_author, m.f_album, m.f_genre, m.f_bpm, m.f_paid, m.f_modes, m.f_request);
      item.f_oy = yy;
      yy -= 18.0f;
      list.m_AddLast11(item);
      if (m.f_id == bb__Level.g_music)
      {
        this.sel = item;
        i = count;
      }
      count += 1;
    }
    this.panY = (float)i * 18.0f;
    this.panDesY = this.panY;
    // Linking starts from the last item, which closes the ring. For A,B,C: A.pre=C, C.nex=A, then
    // A.nex=B, B.nex=C.
    var lastItem = list.m_Last();
    this.items = new MusicItem[count];
    count = 0;
    for (var e2 = list.m_ObjectEnumerator(); e2.m_HasNext();)
    {
      var m2 = e2.m_NextObject();
      this.items[count] = m2;
      m2.f_pre = lastItem;
      lastItem.f_nex = m2;
      lastItem = m2;
      count += 1;
    }
    this.back = new bb__Back().g_new();
    this.press = bb__SFX.g_Get("click");
    this.f_diffsound = bb__SFX.g_Get("press");
    this.tick = bb__SFX.g_Get("tick");
    // items.length * 1000 is added before the modulo so that negative row indices from scrolling
    // map into range; for example, with 5 items, row -1 becomes 4999 % 5 = 4.
    this.modplus = (float) bb_std_lang.arrayLength(this.items) * 1000.0f;
 
    this.titlebartext = new Text().init("ubuntu-big");
    this.titlebartext.f_y = -bb__Game.g_current.f_camY -7;
    this.titlebartext.setText("Select Music");
    this.titlebartext.center();
    this.titlebartext2 = new Text().init("ubuntu-big");
    this.titlebartext2.f_y = -bb__Game.g_current.f_camY -7;
    this.titlebartext2.setText("Select Mode");
    this.titlebartext2.center();
    this.seltext = new Text().init("ubuntu-bold");
    this.seltext.f_y = -bb__Game.g_current.f_camY -12.0f - 7.0f - 10.0f + 3.0f;
    this.m_Add(this.seltext);
    this.falbumtext = new Text().init("ubuntu-small");
    this.falbumtext.setText("Album:");
    this.falbumtext.f_x = 0.0f - 3.0f * 2.0f;
    this.falbumtext.f_y = -bb__Game.g_current.f_camY -14.0f - 15.0f - 8.0f + 1.0f;
    this.m_Add(this.falbumtext);
    this.albumtext = new Text().init("ubuntu-small");
    // Placed one unit past the label's measured width, so the label's text must be set first.
    this.albumtext.f_x = this.falbumtext.f_x + 1.0f + this.falbumtext.width();
    this.albumtext.f_y = this.falbumtext.f_y;
    this.m_Add(this.albumtext);
    this.gigtext = new Text().init("ubuntu-small");
    this.gigtext.f_x = 0.0f - 3.0f * 2.0f;
    this.gigtext.f_y = -bb__Game.g_current.f_camY -14.0f - 15.0f - 8.0f + 1.0f - 1.5f * 3;
    this.m_Add(this.gigtext);
    this.genretext = new Text().init("ubuntu-small");
    this.genretext.f_y = -bb__Game.g_current.f_camY -12.0f - 12.0f - 10.0f + 3.0f;
    this.m_Add(this.genretext);
    this.bestscoretext1 = new Text().init("ubuntu-small");
    this.bestscoretext1.f_x = 0.0f - 3.0f * 2.0f;
    this.bestscoretext1.f_y = -bb__Game.g_current.f_camY -12.0f - 19.0f - 10.0f - 4.0f;
    this.bestscoretext1.setText("Best Score:");
    this.m_Add(this.bestscoretext1);
    this.bestscoretext = new Text().init("ubuntu-small");
    this.bestscoretext.f_x = this.bestscoretext1.f_x + this.bestscoretext1.width() + 1.0f;
    this.bestscoretext.f_y = -bb__Game.g_current.f_camY -12.0f - 19.0f - 10.0f - 4.0f;
    this.bestscoretext.b = 0.0f;
    this.m_Add(this.bestscoretext);
    this.careertxt = new Text().init("ubuntu");
    var c = bb__Game.g_current.m_GetCareer();
    // Chooses "a" or "an" from the career name's first letter, checking only the five vowels and
    // ignoring case. For example, "Artist" becomes "an Artist", and an empty name gets "a".
    var ac = bb_std_lang.slice(c, 0, 1).toLowerCase();
    if (ac.compareTo("a") == 0 || ac.compareTo("e") == 0 || ac.compareTo("i") == 0 || ac.compareTo("o") == 0 || ac.compareTo("u") == 0)
    {
      c = "an " + c;
    } else
    {
      c = "a " + c;
    }
    this.careertxt.setText("You're " + c + " with " + String.valueOf(bb__Game.g_current.f_points) + " fans");
    this.careertxt.fit(95.0f);
    this.careertxt.center();
    this.careertxt.f_y = -bb__Game.g_current.f_camY -12.0f + 7 - 7 - 5.0f;
    this.m_Add(this.careertxt);
    this.topbar = new TopBar().init(this, "Select Music", "Back", "");
    this.m_Add(this.topbar);
    // Selecting runs after every detail text exists, because select writes to all of them and arms
    // the sample delay.
    this.select(this.sel);
    return 0;
  }
  public int m_Remove()
  {
    // Only clears the static reference; this override does not call super.
    bb__SelectScreen.g_current = null;
    return 0;
  }
}
