package com.evronia.freevidownload.videodownload.local_Ads.Main_Activitys;

/**
 * AdMob ids that MyApplication takes from the first promoted-app entry.
 */
public class Ziontech_Const {
    public static String ADMOB_INTER_AD = "";
    public static String ADMOB_BANNER_AD = "";
    public static String ADMOB_NATIVE_AD = "";
    public static String ADMOB_APP_ID = "";
    public static boolean ADMOB_FETCH_IDS = false;
}
