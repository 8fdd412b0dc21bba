/*
 * Runs one play of a rhythm level: it turns a chart text file into timed beams, scrolls them
 * against the music clock, and ends the play by saving results and opening the next screen. g_new
 * stores the song, mode and level type in static fields, and m_Load2 must run after it because it
 * reads those fields to parse the chart and give each step a hand, a row and a type through
 * self-balancing random choices. m_Render moves the music position forward each frame, places
 * every beam, marks missed beams and draws the HUD. m_Update notices when the music stops and
 * writes best scores, tour records and points through bb__Game.g_current. g_current points at the
 * live level from m_Load2 until m_Remove, and m_Pause and m_Unpause switch between the f_pause and
 * f_ready overlays.
 */
package com.evvivio.crazyconcertstudio;

class bb__Level extends bb__Screen {
    /**
     * The level being played; m_Load2 sets it, m_Remove clears it, and m_Pause and the cheat path
     * in m_Render reach the level through it.
     */
    static bb__Level g_current = null;

    /**
     * Tempo parsed from the fifth line of the chart; f_spb is seconds per beat, so 120 bpm gives
     * 60 / 120 = 0.5.
     */
    int f_bpm = 0;
    float f_spb = 0.0f;
    /**
     * Y of the hit line, fixed offset below the camera; impacts sit on it and beams inside the hit
     * window are held on it.
     */
    float f_bottom = 0.0f;
    bb__Impact[] f_impact = new bb__Impact[0];
    /**
     * Index of the chosen mode in the song's mode list, or -2 when g_new finds no match; m_Load2
     * reads chart block f_modeI + 1.
     */
    int f_modeI = 0;
    /**
     * f_allsteps and f_truestep are the totals m_GetRank and the tour percentage compare; m_Load2
     * resets f_allsteps to 0.
     */
    int f_allsteps = 0;
    /**
     * Counts every non-empty chart line, including steps later dropped by the hand pass, and
     * m_GetRank needs f_maxCombo to equal it for "SS".
     */
    int f_stepcount = 0;
    int f_perfect = 0;
    bb__Bitmap f_bg = null;
    bb__Bitmap f_topbar = null;
    bb__Bitmap f_number = null;
    int f_score = 0;
    Text f_titletxt = null;
    bb__Bitmap f_scorenumber = null;
    /**
     * Score digits, least significant first, and how many of them are significant; only filled in
     * free play.
     */
    int[] f_scorev = new int[0];
    int f_scorec = 0;
    /**
     * Combo digits, least significant first, up to four of them; f_comboc holds how many are
     * significant.
     */
    int[] f_combov = new int[0];
    int f_combo = 0;
    /**
     * m_Render and m_Update follow the music clock only while this is true.
     */
    boolean f_musicOn = false;
    /**
     * Combo pulse size: m_Combo sets it to 1.5 and m_Update eases it back toward 1.
     */
    float f_comboScale = 0.0f;
    int f_truestep = 0;
    /**
     * Song time in seconds that beams scroll against; it stays frozen while paused or while the
     * ready overlay is up.
     */
    float f_musicPosition = 0.0f;
    /**
     * Depth past which the render loop stops drawing beams that are not yet due; set to -camY at
     * load.
     */
    float f_maxY = 0.0f;
    /**
     * Last whole second seen from the audio position and the clock time in milliseconds at which
     * that second began, used to interpolate between coarse position reports.
     */
    int f_lastMusicSec = 0;
    float f_lastMusicTs = 0.0f;
    int f_maxCombo = 0;
    int f_comboc = 0;
    bb__Bitmap f_wave = null;
    /**
     * The render loop breaks at the first not-yet-due beam past f_maxY, so it relies on later
     * entries lying further down.
     */
    bb_list_List5 f_beamList = null;
    /**
     * f_pause is non-null while paused and f_ready while the ready overlay is shown; neither is
     * added to the child list through f_pause, and f_back is never added.
     */
    bb__Pause f_pause = null;
    bb__Back f_back = null;
    bb__Bitmap f_press = null;
    bb__Bitmap f_light = null;
    bb__Bitmap f_slide = null;
    bb__Ready f_ready = null;
    /**
     * Lowercase mode name, used in the per-mode score key.
     */
    static String g_mode;
    static int g_music = 0;
    /**
     * Level type, compared against g_TOUR and g_FREEPLAY.
     */
    static int g_type = 0;
    static boolean g_preview = false;
    static boolean g_cheat = false;
    static int g_TOUR = 0;
    static int g_tourNum = 0;
    static int g_tourReqPts = 0;
    static int g_FREEPLAY = 0;
    static int g_freerows = 0;
    static int g_freespeed = 0;
    static int g_freeslicerate = 0;
    /**
     * Shared play settings: lane count (4, 3, otherwise two lanes), slice percentage and speed
     * level; g_new copies the free-play values in for free-play levels.
     */
    static int g_rows = 0;
    static int g_slicerate = 0;
    static int g_speed = 0;

    /**
     * Works on g_current, not this, and only when no pause overlay exists yet, so repeated calls
     * while paused do nothing.
     */
    public int m_Pause() {
        if (bb__Level.g_current.f_pause == null) {
            bb_audio.bb_audio_PauseMusic();
            bb__Level.g_current.f_pause = new bb__Pause().g_new();
            if (bb__Level.g_current.f_ready != null) {
                bb__Level.g_current.f_ready.m_Remove();
            }

        }
        return 0;
    }

    @Override
    public int m_BackButton() {
        // The platform back button pauses the play instead of leaving it.
        m_Pause();
        return 0;
    }

    @Override
    public int m_TouchCheckChildren(float t_tx, float t_ty) {
        if (childList != null) {
            bb_list_Enumerator4 t_children = childList.m_ObjectEnumerator();
            while (t_children.m_HasNext()) {
                bb__Sprite t_s = t_children.m_NextObject();
                t_s.m_TouchCheck(t_tx, t_ty);
            }
        }
        if (f_back != null) {
            f_back.m_TouchCheck(t_tx, t_ty);
        }
        if (f_pause != null) {
            f_pause.m_TouchCheck(t_tx, t_ty);
        }
        return 0;
    }

    @Override
    public int m_Load2() {
        // Stops any menu music before the level's song is played.
        bb_audio.bb_audio_StopMusic();
        // Set before anything else so code that goes through g_current reaches this level.
        bb__Level.g_current = this;
        // Seeding with the clock gives a different hand, row and slice layout on each play.
        bb_random.bb_random_Seed = bb_app.bb_app_Millisecs();
        f_press = bb__Bitmap.g_Get("trance.press");
        f_slide = bb__Bitmap.g_Get("trance.slide");
        f_wave = bb__Bitmap.g_Get("trance.wave");
        f_light = bb__Bitmap.g_Get("beam");
        f_beamList = new bb_list_List5().g_new();
        String t_data0 = "";
        // Preview plays read a separate chart whose file name ends in "p".
        if (bb__Level.g_preview) {
            t_data0 = bb_app.bb_app_LoadString("music/" + String.valueOf(bb__Level.g_music) + "p.txt");
        } else {
            t_data0 = bb_app.bb_app_LoadString("music/" + String.valueOf(bb__Level.g_music) + ".txt");
        }
        // The fifth line of the chart holds the tempo; a non-numeric value makes parseInt throw
        // and the load fails.
        f_bpm = Integer.parseInt(bb_std_lang.split(t_data0, "\n")[4].trim());
        f_spb = 60.0f / f_bpm;
        // The lane layout is symmetric around x = 0: four lanes at ±36.13 and ±13, three at ±25.53
        // and 0, and any other row count falls through to two lanes at ±13.
        f_bottom = 41.851852f + bb__Game.g_current.f_camY;
        if (bb__Level.g_rows == 4) {
            f_impact = new bb__Impact[]{new bb__Impact().g_new(), new bb__Impact().g_new(), new bb__Impact().g_new(), new bb__Impact().g_new()};
            f_impact[0].f_x = -36.13426f;
            f_impact[0].f_y = f_bottom;
            f_impact[1].f_x = -13.0f;
            f_impact[1].f_y = f_bottom;
            f_impact[2].f_x = 13.0f;
            f_impact[2].f_y = f_bottom;
            f_impact[3].f_x = 36.13426f;
            f_impact[3].f_y = f_bottom;
            m_Add(f_impact[0]);
            m_Add(f_impact[1]);
            m_Add(f_impact[2]);
            m_Add(f_impact[3]);
        } else {
            if (bb__Level.g_rows == 3) {
                f_impact = new bb__Impact[]{new bb__Impact().g_new(), new bb__Impact().g_new(), new bb__Impact().g_new()};
                f_impact[0].f_x = -25.532408f;
                f_impact[0].f_y = f_bottom;
                f_impact[1].f_x = 0.0f;
                f_impact[1].f_y = f_bottom;
                f_impact[2].f_x = 25.532408f;
                f_impact[2].f_y = f_bottom;
                m_Add(f_impact[0]);
                m_Add(f_impact[1]);
                m_Add(f_impact[2]);
            } else {
                f_impact = new bb__Impact[]{new bb__Impact().g_new(), new bb__Impact().g_new()};
                f_impact[0].f_x = -13.0f;
                f_impact[0].f_y = f_bottom;
                f_impact[1].f_x = 13.0f;
                f_impact[1].f_y = f_bottom;
                m_Add(f_impact[0]);
                m_Add(f_impact[1]);
            }
        }
        // Blank lines split the chart into blocks, block 0 being the header with the tempo, so
        // mode index 0 reads block 1; each line in it is "time type".
        String[] t_data1 = bb_std_lang.split(bb_std_lang.split(t_data0, "\n\n")[f_modeI + 1], "\n");
        f_allsteps = 0;
        f_stepcount = 0;
        f_perfect = 0;
        // Beam speed scales with the chosen speed level: speed 1 gives 80 units per second, speed
        // 3 gives 160.
        bb__Beam.g_speed = 40.0f * (float) (bb__Level.g_speed + 1);
        // Each solve keeps its own list node so the hand pass can unlink it while iterating.
        bb_list_List6 t_solves = new bb_list_List6().g_new();
        for (String t_line : t_data1) {
            // Blank lines inside a block are skipped and not counted as steps.
            t_line = t_line.trim();
            if (t_line.compareTo("") != 0) {
                String[] t_parts = bb_std_lang.split(t_line, " ");
                float t_time = Float.parseFloat(t_parts[0].trim());
                int t_type = Integer.parseInt(t_parts[1].trim());
                bb__BeamSolve t_solve = new bb__BeamSolve().g_new();
                t_solve.f_time = t_time;
                t_solve.f_type = t_type;
                t_solve.f_node = t_solves.m_AddLast6(t_solve);
                f_stepcount += 1;
            }
        }
        // Assign each step to a hand; a second step at the same time as a right-hand step is dropped.
        float t_left = -1.0f;
        float t_right = -1.0f;
        float t_probLeft = 0.5f;
        bb_list_Enumerator5 t_handEnum = t_solves.m_ObjectEnumerator();
        while (t_handEnum.m_HasNext()) {
            bb__BeamSolve t_solve2 = t_handEnum.m_NextObject();
            // Chart types 0 and 1 fix the hand; any other type is placed by chance.
            if (t_solve2.f_type == 0) {
                t_solve2.f_hand = 0;
            } else {
                if (t_solve2.f_type == 1) {
                    t_solve2.f_hand = 1;
                } else {
                    // Left is chosen when the left hand is free at this time and either the right
                    // hand already has this time or the roll favours left; if both hands already
                    // hold this time, the step is unlinked.
                    if (t_left != t_solve2.f_time && (t_right == t_solve2.f_time || bb_random.bb_random_Rnd() < t_probLeft)) {
                        t_solve2.f_hand = 0;
                    } else {
                        if (t_right == t_solve2.f_time) {
                            t_solve2.f_node.m_Remove();
                            continue;
                        } else {
                            t_solve2.f_hand = 1;
                        }
                    }
                }
            }
            // Each pick makes the same hand less likely next time: from 0.5, left gives 0.25, left
            // again 0.125, then right gives 0.5 + 0.0625 = 0.5625.
            if (t_solve2.f_hand == 0) {
                t_probLeft *= 0.5f;
                t_left = t_solve2.f_time;
            } else {
                t_probLeft = 0.5f + t_probLeft * 0.5f;
                t_right = t_solve2.f_time;
            }
        }
        // Half the time every hand is swapped, fixed ones too, so the layout is mirrored.
        if (bb_random.bb_random_Rnd() > 0.5f) {
            bb_list_Enumerator5 t_flipEnum = t_solves.m_ObjectEnumerator();
            while (t_flipEnum.m_HasNext()) {
                bb__BeamSolve t_solve3 = t_flipEnum.m_NextObject();
                if (t_solve3.f_hand == 0) {
                    t_solve3.f_hand = 1;
                } else {
                    t_solve3.f_hand = 0;
                }
            }
        }
        // With two lanes the lane is simply the hand.
        if (bb__Level.g_rows == 2) {
            bb_list_Enumerator5 t_rowEnum2 = t_solves.m_ObjectEnumerator();
            while (t_rowEnum2.m_HasNext()) {
                bb__BeamSolve t_solve4 = t_rowEnum2.m_NextObject();
                t_solve4.f_row = t_solve4.f_hand;
            }
        } else {
            if (bb__Level.g_rows == 3) {
                // Middle-lane chance starts at one third; choosing the middle divides it by 3 (1/3
                // to 1/9), and choosing a side moves it a third of the way toward 1 (1/9 to 1 -
                // (8/9)(2/3) ≈ 0.41).
                float t_tlast = -1.0f;
                float t_p = 0.33333334f;
                float t_twoThirds = 0.6666667f;
                float t_probCenter = t_p;
                bb_list_Enumerator5 t_rowEnum3 = t_solves.m_ObjectEnumerator();
                while (t_rowEnum3.m_HasNext()) {
                    bb__BeamSolve t_solve5 = t_rowEnum3.m_NextObject();
                    // t_tlast only changes when the middle is chosen, so two steps at one time
                    // never both take the middle lane.
                    if (t_tlast != t_solve5.f_time && bb_random.bb_random_Rnd() < t_probCenter) {
                        t_probCenter *= t_p;
                        t_solve5.f_row = 1;
                        t_tlast = t_solve5.f_time;
                    } else {
                        t_probCenter = 1.0f - (1.0f - t_probCenter) * t_twoThirds;
                        if (t_solve5.f_hand == 0) {
                            t_solve5.f_row = 0;
                        } else {
                            t_solve5.f_row = 2;
                        }
                    }
                }
            } else {
                if (bb__Level.g_rows == 4) {
                    // Left-hand steps go to lane 0 or 1 and right-hand steps to lane 3 or 2; each
                    // side halves its chance of the lane just chosen or moves it halfway to 1
                    // otherwise, as the hand pass does.
                    float t_probInner = 0.5f;
                    float t_probOuter = 0.5f;
                    bb_list_Enumerator5 t_rowEnum4 = t_solves.m_ObjectEnumerator();
                    while (t_rowEnum4.m_HasNext()) {
                        bb__BeamSolve t_solve6 = t_rowEnum4.m_NextObject();
                        if (t_solve6.f_hand == 0) {
                            if (bb_random.bb_random_Rnd() < t_probInner) {
                                t_probInner *= 0.5f;
                                t_solve6.f_row = 0;
                            } else {
                                t_probInner = 0.5f + 0.5f * t_probInner;
                                t_solve6.f_row = 1;
                            }
                        } else {
                            if (bb_random.bb_random_Rnd() < t_probOuter) {
                                t_probOuter *= 0.5f;
                                t_solve6.f_row = 3;
                            } else {
                                t_probOuter = 0.5f + 0.5f * t_probOuter;
                                t_solve6.f_row = 2;
                            }
                        }
                    }
                }
            }
        }
        bb_list_Enumerator5 t_typeEnum = t_solves.m_ObjectEnumerator();
        while (t_typeEnum.m_HasNext()) {
            bb__BeamSolve t_solve7 = t_typeEnum.m_NextObject();
            // Every step gets type 8 here, so chart types only affected hand choice; the slice
            // pass below overwrites the types of slice steps.
            t_solve7.f_type = 8;
        }
        if (bb__Level.g_slicerate > 0) {
            // Group steps that share a time into spaces, then pick the most spaced-out ones as slices.
            bb_list_List7 t_spaces = new bb_list_List7().g_new();
            bb_list_Enumerator5 t_spaceEnum = t_solves.m_ObjectEnumerator();
            while (t_spaceEnum.m_HasNext()) {
                bb__BeamSolve t_solve8 = t_spaceEnum.m_NextObject();
                t_solve8.f_type = 8;
                // The first-step test is checked first, so m_Last is never called on the still
                // empty list.
                if (t_solve8 == t_solves.m_First() || t_spaces.m_Last().f_time != t_solve8.f_time) {
                    bb__BeamSpace t_new = new bb__BeamSpace().g_new();
                    t_new.f_time = t_solve8.f_time;
                    t_new.f_hands = 1;
                    t_new.f_steps[0] = t_solve8;
                    t_spaces.m_AddLast7(t_new);
                } else {
                    if (t_spaces.m_Last().f_time == t_solve8.f_time) {
                        t_spaces.m_Last().f_steps[t_spaces.m_Last().f_hands] = t_solve8;
                        t_spaces.m_Last().f_hands += 1;
                    }
                }
            }
            bb__BeamSpace t_prev = null;
            bb_list_Enumerator6 t_nextEnum = t_spaces.m_ObjectEnumerator();
            while (t_nextEnum.m_HasNext()) {
                bb__BeamSpace t_spc = t_nextEnum.m_NextObject();
                if (t_prev != null) {
                    // f_nextTime is the gap in seconds to the following space; the last space gets
                    // a fixed 2.0.
                    t_prev.f_nextTime = t_spc.f_time - t_prev.f_time;
                }
                t_prev = t_spc;
            }
            t_spaces.m_Last().f_nextTime = 2.0f;
            bb_list_List7 t_scoredSpaces = new bb_list_List7().g_new();
            bb_list_Enumerator6 t_scoreEnum = t_spaces.m_ObjectEnumerator();
            while (t_scoreEnum.m_HasNext()) {
                bb__BeamSpace t_spc2 = t_scoreEnum.m_NextObject();
                // Longer gaps score higher; a two-step space scores only a third of its gap, so it
                // is less likely to become a slice.
                if (t_spc2.f_hands == 1) {
                    t_spc2.f_score = t_spc2.f_nextTime;
                } else {
                    t_spc2.f_score = t_spc2.f_nextTime / 3.0f;
                }
                t_scoredSpaces.m_AddLast7(t_spc2);
            }
            bb__BeamSpace[] t_data = t_scoredSpaces.m_ToArray();
            int t_count = bb_std_lang.arrayLength(t_data);
            // Percentage of all spaces to mark, rounded down: slice rate 25 with 10 spaces gives
            // floor(2.5) = 2.
            int t_sliceCount = (int) Math.floor((float) (bb__Level.g_slicerate * t_count) * 0.01f);
            bb_list_List7 t_specialSpaces = new bb_list_List7().g_new();
            // Greedy choice: each round takes the highest-scoring space not yet marked, and stops
            // early if every space is already marked.
            for (int t_i = 0; t_i < t_sliceCount; t_i++) {
                int t_index = -1;
                float t_maxScore = -1.0E9f;
                for (int t_j = 0; t_j < bb_std_lang.arrayLength(t_data); t_j++) {
                    bb__BeamSpace t_spc3 = t_data[t_j];
                    if (!t_spc3.f_slice && t_maxScore < t_spc3.f_score) {
                        t_maxScore = t_spc3.f_score;
                        t_index = t_j;
                    }
                }
                if (t_index == -1) {
                    break;
                }
                bb__BeamSpace t_maxSpc = t_data[t_index];
                t_maxSpc.f_slice = true;
                // A single-step space becomes a slice at once; two-step spaces wait until the sort
                // below decides how many keep both steps.
                if (t_maxSpc.f_hands == 1) {
                    t_maxSpc.f_steps[0].f_type = 0;
                } else {
                    t_specialSpaces.m_AddLast7(t_maxSpc);
                }
                // Lower the scores of neighbouring spaces, the more the closer they are.
                float t_time2 = t_maxSpc.f_time;
                float t_v = (float) t_maxSpc.f_hands / 3.0f;
                // Each other space loses its hand count times a third of the chosen space's hand
                // count, divided by the time gap: a single step 0.5 s from a chosen single loses
                // (1/3) / 0.5 ≈ 0.67.
                for (int t_j2 = t_index + 1; t_j2 < t_count; t_j2++) {
                    t_data[t_j2].f_score -= (float) t_data[t_j2].f_hands * t_v / (t_data[t_j2].f_time - t_time2);
                }
                for (int t_j3 = 0; t_j3 < t_index; t_j3++) {
                    t_data[t_j3].f_score -= (float) t_data[t_j3].f_hands * t_v / (t_time2 - t_data[t_j3].f_time);
                }
            }
            bb__BeamSpace[] t_data2 = t_specialSpaces.m_ToArray();
            int t_count2 = bb_std_lang.arrayLength(t_data2);
            // Bubble sort on the scores left after the penalties, highest first.
            boolean t_swap = true;
            while (t_swap) {
                t_swap = false;
                for (int t_i2 = 1; t_i2 < t_count2; t_i2++) {
                    if (t_data2[t_i2 - 1].f_score < t_data2[t_i2].f_score) {
                        bb__BeamSpace t_tmp4 = t_data2[t_i2 - 1];
                        t_data2[t_i2 - 1] = t_data2[t_i2];
                        t_data2[t_i2] = t_tmp4;
                        t_swap = true;
                    }
                }
            }
            // The same percentage decides how many two-step slices keep both steps: rate 50 with 3
            // such spaces keeps floor(1.5) = 1.
            int t_split = (int) Math.floor((float) (bb__Level.g_slicerate * t_count2) * 0.01f);
            for (int t_i3 = 0; t_i3 < t_split; t_i3++) {
                t_data2[t_i3].f_steps[0].f_type = 0;
                t_data2[t_i3].f_steps[1].f_type = 0;
            }
            // The rest become one-step slices: f_hands drops to 1 so the direction pass sets only
            // f_steps[0], the random swap picks which step that is, and the other keeps type 8.
            for (int t_i4 = t_split; t_i4 < t_count2; t_i4++) {
                t_data2[t_i4].f_hands = 1;
                if (bb_random.bb_random_Rand(0, 1) == 0) {
                    bb__BeamSolve t_tmp5 = t_data2[t_i4].f_steps[0];
                    t_data2[t_i4].f_steps[0] = t_data2[t_i4].f_steps[1];
                    t_data2[t_i4].f_steps[1] = t_tmp5;
                }
                t_data2[t_i4].f_steps[0].f_type = 0;
            }
            // Pick slice directions (0..7), each turning away from the previous one.
            int t_lastType = bb_random.bb_random_Rand(0, 7);
            float t_prob = 0.5f;
            for (bb__BeamSpace t_spc4 : t_data) {
                if (t_spc4.f_slice) {
                    if (bb_random.bb_random_Rnd() < t_prob) {
                        t_prob *= 0.5f;
                        // Adding 8 before the subtraction keeps the value non-negative before the
                        // & 7 wraps it into 0..7.
                        t_lastType = (t_lastType + 8) - (3 + bb_random.bb_random_Rand(0, 2));
                    } else {
                        t_prob = 0.5f + 0.5f * t_prob;
                        t_lastType += 3 + bb_random.bb_random_Rand(0, 2);
                    }
                    t_lastType &= 7;
                    t_spc4.f_steps[0].f_type = t_lastType;
                    if (t_spc4.f_hands == 2) {
                        // A two-step slice's second direction is taken from one of four variants:
                        // 7 minus the first, a fixed lookup table, the same direction, or two
                        // directions away on either side.
                        int t_variant = bb_random.bb_random_Rand(0, 3);
                        if (t_variant == 0) {
                            t_spc4.f_steps[1].f_type = 7 - t_lastType;
                        } else {
                            if (t_variant == 1) {
                                int[] t_arr = {4, 3, 6, 1, 0, 7, 2, 5};
                                t_spc4.f_steps[1].f_type = t_arr[t_lastType];
                            } else {
                                if (t_variant == 2) {
                                    t_spc4.f_steps[1].f_type = t_lastType;
                                } else {
                                    if (t_variant == 3) {
                                        if (bb_random.bb_random_Rand(0, 1) == 0) {
                                            t_spc4.f_steps[1].f_type = (t_lastType + 2) & 7;
                                        } else {
                                            t_spc4.f_steps[1].f_type = (t_lastType + 6) & 7;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // One beam per remaining step, using its time, lane and type; the beams are not added with
        // m_Add here.
        bb_list_Enumerator5 t_beamEnum = t_solves.m_ObjectEnumerator();
        while (t_beamEnum.m_HasNext()) {
            bb__BeamSolve t_solve9 = t_beamEnum.m_NextObject();
            new bb__Beam().g_new(t_solve9.f_time, t_solve9.f_row, t_solve9.f_type);
        }
        m_Add(new bb__Beamer().g_new());
        // The background image is chosen by lane count, as "bg." plus g_rows.
        f_bg = bb__Bitmap.g_Get("bg." + String.valueOf(bb__Level.g_rows));
        f_topbar = bb__Bitmap.g_Get("topbar");
        f_number = bb__Bitmap.g_Get("number");
        f_score = 0;
        // Tour levels show the song title in the top bar; other levels show score digits, starting
        // with one significant digit so "0" is drawn opaque.
        if (bb__Level.g_type == bb__Level.g_TOUR) {
            f_titletxt = new Text().init("ubuntu-big");
            f_titletxt.setText(bb__Game.g_current.m_GetMusic(bb__Level.g_music).f_title);
            f_titletxt.fit(70.0f);
            f_titletxt.f_x = 0.0f;
            f_titletxt.center();
        } else {
            f_scorenumber = bb__Bitmap.g_Get("scorenumber");
            f_scorev = new int[]{0, 0, 0, 0, 0, 0};
            f_scorec = 1;
        }
        f_combov = new int[]{0, 0, 0, 0};
        f_combo = 0;
        // The ready overlay is a child, so the children's render and update drive it; f_back is
        // kept outside the child list.
        f_ready = new bb__Ready().g_new();
        m_Add(f_ready);
        f_back = new bb__Back().g_new();
        f_comboScale = 0.0f;
        f_truestep = 0;
        f_musicPosition = 0.0f;
        f_maxY = -bb__Game.g_current.f_camY;
        return 0;
    }

    @Override
    public int m_Remove() {
        // Stopping the music and clearing g_current ends the level's hold on shared state.
        bb_audio.bb_audio_StopMusic();
        bb__Level.g_current = null;
        return 0;
    }

    /**
     * Raises the combo and rebuilds its digits: combo 123 gives f_combov {3, 2, 1, 0} and f_comboc
     * 3; past 9999 only the low four digits show.
     */
    public int m_Combo() {
        f_combo += 1;
        if (f_maxCombo < f_combo) {
            f_maxCombo = f_combo;
        }
        f_comboScale = 1.5f;
        int t_skip = 1;
        f_comboc = 1;
        for (int t_i = 0; t_i < 4; t_i = t_i + 1) {
            f_combov[t_i] = f_combo / t_skip % 10;
            t_skip *= 10;
            if (f_combo >= t_skip) {
                f_comboc += 1;
            }
        }
        return 0;
    }

    public int m_Score(int t_points) {
        // Points scale with combo and difficulty, with integer division: combo 10 plus 50 points
        // on 4 lanes at speed 2 gives 60 * 13 / 8 = 97.
        f_score += (f_combo + t_points) * (bb__Level.g_rows * 2 + 3 + bb__Level.g_speed) / 8;
        // Only free play keeps f_scorev; tour levels leave it empty and show the title instead.
        if (bb__Level.g_type == bb__Level.g_FREEPLAY) {
            int t_skip = 1;
            f_scorec = 1;
            for (int t_i = 0; t_i < 6; t_i = t_i + 1) {
                f_scorev[t_i] = f_score / t_skip % 10;
                t_skip *= 10;
                if (f_score >= t_skip) {
                    f_scorec += 1;
                }
            }
        }
        return 0;
    }

    /**
     * f_comboc is left as it is, since the combo is only drawn from 4 upward.
     */
    public int m_Uncombo() {
        if (f_combo != 0) {
            f_combo = 0;
            f_combov = new int[]{0, 0, 0, 0};
        }
        return 0;
    }

    @Override
    public int m_Render() {
        bb_graphics.bb_graphics_Cls(0.0f, 0.0f, 0.0f);
        bb_graphics.bb_graphics_SetColor(255.0f, 255.0f, 255.0f);
        f_bg.m_Draw2(0.0f, bb__Game.g_current.f_camY);
        // The clock only moves while no overlay is shown and the music reports state 1.
        if (f_ready == null && f_pause == null && f_musicOn && bb_audio.bb_audio_MusicState() == 1) {
            // The reported position is coarse; interpolate with the clock between whole seconds.
            float t_position = bb_audio.bb_audio_MusicPosition();
            int t_currentSecond = (int) t_position;
            if (f_lastMusicSec < t_currentSecond) {
                f_lastMusicSec = t_currentSecond;
                // At a new second the clock time is pushed back by the fraction already played:
                // position 12.3 gives lastMusicTs = now - 300 ms, so the next frames read 12 plus
                // the elapsed milliseconds / 1000.
                f_lastMusicTs = (float) bb_app.bb_app_Millisecs() - (t_position - (float) t_currentSecond) * 1000.0f;
                f_musicPosition = t_position;
            } else {
                f_musicPosition = (float) f_lastMusicSec + ((float) bb_app.bb_app_Millisecs() - f_lastMusicTs) * 0.001f;
            }
        }
        // Scroll offset in world units; a beam's drawn y is its start y minus this.
        float t_y = f_musicPosition * bb__Beam.g_speed - f_bottom;
        // Distance a beam travels in 0.2 s, e.g. 16 units at speed 80.
        int t_slip = (int) (bb__Beam.g_speed * 0.2f);
        bb_list_Enumerator8 t_beamEnum = f_beamList.m_ObjectEnumerator();
        while (t_beamEnum.m_HasNext()) {
            bb__Beam t_beam = t_beamEnum.m_NextObject();
            float t_dt = f_musicPosition - t_beam.f_time;
            t_beam.f_y = t_beam.f_oy - t_y;
            // A beam becomes hittable once, when the song is within 0.2 s before its time.
            if (!t_beam.f_counted && t_dt >= -0.2f) {
                t_beam.f_counted = true;
                t_beam.f_ok = true;
            } else if (t_dt > 0.0f) {
                // Cheat mode auto-hits beams up to 0.05 s late 90% of the time, scoring floor(750
                // * dt + 50.5), e.g. 65 at dt 0.02.
                if (bb__Level.g_cheat && t_dt <= 0.05f && bb_random.bb_random_Rnd() < 0.9f) {
                    t_beam.m_Pop(1);
                    bb__Level.g_current.f_perfect += 1;
                    bb__Level.g_current.m_Score((int) Math.floor(750.0f * t_dt + 50.5f));
                } else if (t_dt < 0.2f) {
                    t_beam.f_y = f_bottom;
                } else {
                    // After the window the beam moves on, shifted by the slip so it does not jump
                    // back; a beam still marked ok there counts as a miss, fades and breaks the
                    // combo.
                    t_beam.f_y = t_beam.f_oy - t_y + t_slip;
                    if (t_beam.f_ok) {
                        t_beam.f_ok = false;
                        t_beam.f_gone = true;
                        t_beam.f_alpha = 0.1f;
                        m_Uncombo();
                    } else if (t_beam.f_y < bb__Game.g_current.f_camY) {
                        t_beam.f_listNode.m_Remove();
                        continue;
                    }
                }
            } else if (t_beam.f_y > f_maxY) {
                break;
            }
            t_beam.m_DoRender();
        }
        // Children draw after the beams, so impacts and overlays sit on top of them.
        m_RenderChildren();
        if (f_pause != null) {
            f_pause.m_DoRender();
        }
        bb_graphics.bb_graphics_SetColor(255.0f, 255.0f, 255.0f);
        bb_graphics.bb_graphics_SetAlpha(1.0f);
        f_topbar.m_Draw2(0.0f, -bb__Game.g_current.f_camY);
        bb_graphics.bb_graphics_PushMatrix();
        bb_graphics.bb_graphics_Translate(0.0f, -bb__Game.g_current.f_camY - 6.0f);
        if (bb__Level.g_type == bb__Level.g_TOUR) {
            f_titletxt.m_DoRender();
        } else {
            // Score digits go right to left from x = 15, 6 units apart; leading zeros are drawn at
            // quarter alpha, so a score of 450 shows "450" bright after three faint zeros.
            float t_x = 15.0f;
            for (int t_i = 0; t_i < f_scorec; t_i++) {
                f_scorenumber.m_Draw3(t_x, 0.0f, f_scorev[t_i]);
                t_x -= 6.0f;
            }
            bb_graphics.bb_graphics_SetAlpha(0.25f);
            for (int t_i2 = f_scorec; t_i2 < 6; t_i2++) {
                f_scorenumber.m_Draw3(t_x, 0.0f, f_scorev[t_i2]);
                t_x -= 6.0f;
            }
        }
        // The combo only shows from 4 up; its digits start at (count - 1) * 6.5 and step 12 left,
        // so three digits sit at 13, 1 and -11.
        if (f_combo >= 4) {
            bb_graphics.bb_graphics_SetAlpha(1.0f);
            bb_graphics.bb_graphics_Translate(0.0f, -17.0f);
            bb_graphics.bb_graphics_Scale(f_comboScale, f_comboScale);
            float t_x2 = (float) (f_comboc - 1) * 6.5f;
            for (int t_i3 = 0; t_i3 < f_comboc; t_i3++) {
                f_number.m_Draw3(t_x2, 0.0f, f_combov[t_i3]);
                t_x2 -= 12.0f;
            }
        }
        bb_graphics.bb_graphics_PopMatrix();
        // The back button draws last, over the top bar.
        f_back.m_DoRender();
        return 0;
    }

    public String m_GetRank() {
        String t_rank = "";
        // A full clear gives "S", raised to "SS" when the best combo covered every parsed step and
        // at least 90% were perfect.
        if (f_truestep == f_allsteps) {
            if (f_maxCombo == f_stepcount && (float) f_perfect / (float) f_stepcount >= 0.9f) {
                t_rank = "SS";
            } else {
                t_rank = "S";
            }
        } else {
            // Otherwise the ratio sets the rank: above 31/32 "A+", 15/16 "A", 7/8 "B", 3/4 "C",
            // 1/2 "D", else "E"; 45 of 50 is 0.9 and gives "B".
            float t_fin = (float) f_truestep / (float) f_allsteps;
            if (t_fin > 0.96875f) {
                t_rank = "A+";
            } else {
                if (t_fin > 0.9375f) {
                    t_rank = "A";
                } else {
                    if (t_fin > 0.875f) {
                        t_rank = "B";
                    } else {
                        if (t_fin > 0.75f) {
                            t_rank = "C";
                        } else {
                            if (t_fin > 0.5f) {
                                t_rank = "D";
                            } else {
                                t_rank = "E";
                            }
                        }
                    }
                }
            }
        }
        return t_rank;
    }

    @Override
    public int m_Update() {
        if (f_pause != null) {
            // While paused only the pause overlay updates; children and the back button are
            // frozen.
            f_pause.m_Update();
        } else {
            // Music state 0 after the song started means the song has finished.
            if (f_ready == null && f_pause == null && f_musicOn && bb_audio.bb_audio_MusicState() == 0) {
                bb__Music t_music = bb__Game.g_current.m_GetMusic(bb__Level.g_music);
                // A cheated free play clears the cheat flag and goes back to song select without
                // saving anything.
                if (bb__Level.g_type == bb__Level.g_FREEPLAY && bb__Level.g_cheat) {
                    bb__Level.g_cheat = false;
                    new bb__Gate().g_new(new bb__SelectScreen().g_new(), null);
                } else if (!bb__Level.g_preview) {
                    boolean t_newHighScore = false;
                    String t_rank2 = m_GetRank();
                    // A zero score saves nothing and gives no points; the new-high-score flag
                    // follows only the overall song best, not the per-mode best.
                    if (f_score > 0) {
                        // Per-mode best, for example "music.3.hard.score"; the next key holds the
                        // best over all modes.
                        String t_key = "music." + String.valueOf(bb__Level.g_music) + "." + bb__Level.g_mode.toLowerCase() + ".score";
                        String t_test = bb__Game.g_current.m_LoadValue(t_key);
                        if (t_test.compareTo("") == 0) {
                            bb__Game.g_current.m_SaveValue(t_key, String.valueOf(f_score));
                        } else {
                            if (f_score > Integer.parseInt(t_test.trim())) {
                                bb__Game.g_current.m_SaveValue(t_key, String.valueOf(f_score));
                            }
                        }
                        t_key = "music." + String.valueOf(bb__Level.g_music) + ".score";
                        t_test = bb__Game.g_current.m_LoadValue(t_key);
                        if (t_test.compareTo("") == 0) {
                            bb__Game.g_current.m_SaveValue(t_key, String.valueOf(f_score));
                            t_newHighScore = true;
                        } else {
                            if (f_score > Integer.parseInt(t_test.trim())) {
                                bb__Game.g_current.m_SaveValue(t_key, String.valueOf(f_score));
                                t_newHighScore = true;
                            }
                        }
                        // Rank "E" earns no points or plays.
                        if (t_rank2.compareTo("E") != 0) {
                            if (bb__Level.g_type == bb__Level.g_FREEPLAY && t_music.f_request.compareTo("") != 0) {
                                // Fulfilling a request moves it to another random paid song.
                                int t_rand = 0;
                                int t_max = 0;
                                bb_list_Enumerator7 t_paidEnum = bb__Game.g_current.musicList.m_ObjectEnumerator();
                                while (t_paidEnum.m_HasNext()) {
                                    bb__Music t_m = t_paidEnum.m_NextObject();
                                    if (t_m.f_paid) {
                                        t_max += 1;
                                    }
                                }
                                // Picks an index among paid songs without a request, from 0 to the
                                // paid count minus 4; if the index runs past those songs, no new
                                // request is set.
                                t_rand = bb_random.bb_random_Rand(0, (t_max - 1) - 3);
                                int t_n = 0;
                                bb_list_Enumerator7 t_requestEnum = bb__Game.g_current.musicList.m_ObjectEnumerator();
                                while (t_requestEnum.m_HasNext()) {
                                    bb__Music t_m2 = t_requestEnum.m_NextObject();
                                    if (t_m2.f_paid && t_m2.f_request.compareTo("") == 0) {
                                        if (t_rand == t_n) {
                                            t_m2.f_request = bb__Game.g_current.places[bb_random.bb_random_Rand(0, bb_std_lang.arrayLength(bb__Game.g_current.places) - 1)];
                                            bb__Game.g_current.m_SaveValue("music." + String.valueOf(t_m2.f_id) + ".request", t_m2.f_request);
                                            break;
                                        }
                                        t_n += 1;
                                    }
                                }
                                t_music.f_request = "";
                                bb__Game.g_current.m_SaveValue("music." + String.valueOf(t_music.f_id) + ".request", "");
                                // Meeting a request counts as three plays and triples the reward;
                                // a normal clear gives score / 689 + 10, e.g. 7000 gives 10 + 10 =
                                // 20.
                                bb__Game.g_current.f_plays += 3;
                                bb__Game.g_current.f_points += (f_score / 689 + 10) * 3;
                            } else {
                                bb__Game.g_current.f_plays += 1;
                                bb__Game.g_current.f_points += f_score / 689 + 10;
                            }
                            bb__Game.g_current.m_SaveValue("points", String.valueOf(bb__Game.g_current.f_points));
                            bb__Game.g_current.m_SaveValue("plays", String.valueOf(bb__Game.g_current.f_plays));
                        }
                    }
                    if (bb__Level.g_type == bb__Level.g_FREEPLAY) {
                        new bb__Gate().g_new(null, new bb__RankScreen().g_new(f_score, f_truestep, f_allsteps, t_rank2, t_newHighScore));
                    } else {
                        // Tour result is an integer percentage of steps; below the required value
                        // the rank becomes "F" and no high score is claimed.
                        int t_p = f_truestep * 100 / f_allsteps;
                        if (t_p < bb__Level.g_tourReqPts) {
                            t_rank2 = "F";
                            t_newHighScore = false;
                        }
                        String t_key2 = "tour." + String.valueOf(bb__SelectPlace.g_tourId) + "." + String.valueOf(bb__Level.g_tourNum) + ".points";
                        String t_test2 = bb__Game.g_current.m_LoadValue(t_key2);
                        // The tour record and its rank are only written when none exists yet or
                        // the new percentage is higher.
                        if (t_test2.compareTo("") == 0 || Integer.parseInt(t_test2.trim()) < t_p) {
                            bb__Game.g_current.m_SaveValue("tour." + String.valueOf(bb__SelectPlace.g_tourId) + "." + String.valueOf(bb__Level.g_tourNum) + ".rank", t_rank2);
                            bb__Game.g_current.m_SaveValue(t_key2, String.valueOf(t_p));
                        }
                        new bb__Gate().g_new(null, new bb__RankScreen().g_new(f_score, t_p, 100, t_rank2, t_newHighScore));
                    }
                } else if (bb__Level.g_type == bb__Level.g_TOUR) {
                    String t_rank3 = m_GetRank();
                    bb__Game.g_current.f_plays += 1;
                    bb__Game.g_current.f_points += f_score / 689 + 10;
                    bb__Game.g_current.m_SaveValue("points", String.valueOf(bb__Game.g_current.f_points));
                    bb__Game.g_current.m_SaveValue("plays", String.valueOf(bb__Game.g_current.f_plays));
                    int t_p2 = f_truestep * 100 / f_allsteps;
                    if (t_p2 < bb__Level.g_tourReqPts) {
                        t_rank3 = "F";
                    }
                    String t_key3 = "tour." + String.valueOf(bb__SelectPlace.g_tourId) + "." + String.valueOf(bb__Level.g_tourNum) + ".points";
                    String t_test3 = bb__Game.g_current.m_LoadValue(t_key3);
                    if (t_test3.compareTo("") == 0 || Integer.parseInt(t_test3.trim()) < t_p2) {
                        bb__Game.g_current.m_SaveValue("tour." + String.valueOf(bb__SelectPlace.g_tourId) + "." + String.valueOf(bb__Level.g_tourNum) + ".rank", t_rank3);
                        bb__Game.g_current.m_SaveValue(t_key3, String.valueOf(t_p2));
                    }
                    new bb__Gate().g_new(null, new bb__RankScreen().g_new(f_score, t_p2, 100, t_rank3, false));
                } else {
                    // Preview free play saves nothing and returns to song select.
                    new bb__Gate().g_new(new bb__SelectScreen().g_new(), null);
                }
            }
            if (f_combo >= 4) {
                // Eases the pulse 15% toward 1 each update: 1.5 becomes 1.425.
                f_comboScale += (1.0f - f_comboScale) * 0.15f;
            }
            m_UpdateChildren();
            f_back.m_Update();
        }
        return 0;
    }

    public int m_Unpause() {
        // A new ready overlay comes up after a pause rather than play going on at once.
        f_pause = null;
        f_ready = new bb__Ready().g_new();
        m_Add(f_ready);
        return 0;
    }

    /**
     * Must run before m_Load2, which reads the statics set here; tour levels keep the rows, speed
     * and slice rate already stored.
     */
    public bb__Level g_new(int t_musicId, String t_modeName, int t_levelType) {
        super.g_new();
        if (t_levelType == bb__Level.g_FREEPLAY) {
            bb__Level.g_slicerate = bb__Level.g_freeslicerate;
            bb__Level.g_rows = bb__Level.g_freerows;
            bb__Level.g_speed = bb__Level.g_freespeed;
        }
        bb__Level.g_music = t_musicId;
        bb__Level.g_mode = t_modeName.toLowerCase();
        f_modeI = 0;
        boolean t_found = false;
        String[] t_modes = bb__Game.g_current.m_GetMusic(t_musicId).f_modes;
        // The mode match ignores case, and f_modeI ends as the index of the first match.
        for (int t_i = 0; t_i < bb_std_lang.arrayLength(t_modes); t_i++) {
            String t_m = t_modes[t_i];
            if (t_m.toLowerCase().compareTo(t_modeName.toLowerCase()) == 0) {
                t_found = true;
                break;
            }
            f_modeI += 1;
        }
        if (!t_found) {
            f_modeI = -2;
        }
        bb__Level.g_type = t_levelType;
        return this;
    }

    /**
     * Only runs the base setup and sets none of the static level fields.
     */
    public bb__Level g_new2() {
        super.g_new();
        return this;
    }
}
