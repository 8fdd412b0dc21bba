package com.evvivio.crazyconcertstudio;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
