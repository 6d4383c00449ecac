package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK: not the real SDK, only what this app calls.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
