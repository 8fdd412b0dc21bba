package com.evvivio.crazyconcertstudio;

/**
 * Stands in for the Monkey X runtime: a list link holding a bb__SFX.
 */
class bb_list_Node extends bb_list_Link<bb__SFX>{
}
