package com.evvivio.crazyconcertstudio;

public final class R {
    public static final class attr {
        public static final int adSize=0x7f010000;
        public static final int adUnitId=0x7f010001;
        public static final int loadAdOnCreate=0x7f010002;
    }
    public static final class drawable {
        public static final int icon=0x7f020000;
    }
    public static final class id {
        public static final int BANNER=0x7f050000;
        public static final int IAB_BANNER=0x7f050002;
        public static final int IAB_LEADERBOARD=0x7f050003;
        public static final int IAB_MRECT=0x7f050001;
        public static final int main=0x7f050004;
        public static final int monkeyview=0x7f050005;
    }
    public static final class layout {
        public static final int main=0x7f030000;
    }
    public static final class raw {
        public static final int intro=0x7f040000;
    }
    public static final class styleable {
        public static final int[] com_google_ads_AdView = { 0x7f010000, 0x7f010001, 0x7f010002 };
        public static final int com_google_ads_AdView_adSize = 0;
        public static final int com_google_ads_AdView_adUnitId = 1;
        public static final int com_google_ads_AdView_loadAdOnCreate = 2;
    }
}
