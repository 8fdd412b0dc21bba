package com.evvivio.crazyconcertstudio;

/**
 * Stands in for the Monkey X runtime: a list link holding a bb__Beam.
 */
class bb_list_Node5 extends bb_list_Link<bb__Beam>{
}
