package com.evvivio.crazyconcertstudio;

/**
 * Stands in for the Monkey X runtime: a list link holding a bb__Bitmap.
 */
class bb_list_Node3 extends bb_list_Link<bb__Bitmap>{
}
