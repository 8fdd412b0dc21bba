package com.evvivio.crazyconcertstudio;

/**
 * Stands in for the Monkey X runtime: a list link holding a bb__BeamSolve.
 */
class bb_list_Node6 extends bb_list_Link<bb__BeamSolve>{
}
