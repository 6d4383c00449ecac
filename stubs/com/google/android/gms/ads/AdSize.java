package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK: not the real SDK, only what this app calls.
 */
public class AdSize {
    public static final AdSize BANNER = new AdSize();
}
