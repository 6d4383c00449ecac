package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads SDK: not the real SDK, only what this app calls.
 */
public class MobileAds {
    public static void initialize(Context context, String appId) {
    }
}
