package com.evvivio.crazyconcertstudio;

/**
 * Stands in for the Monkey X runtime: a list link holding a bb__Sprite.
 */
class bb_list_Node4 extends bb_list_Link<bb__Sprite>{
}
