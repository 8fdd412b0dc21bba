/*
 * A screen whose m_Load2 only calls bb_std_lang.error with an empty message.
 */
package com.evvivio.crazyconcertstudio;

class bb__ExitScreen extends bb__Screen {
	@Override
	public bb__ExitScreen g_new() {
		super.g_new();
		return this;
	}

	@Override
	public int m_Load2() {
		bb_std_lang.error("");
		return 0;
	}
}
