package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK: not the real SDK, only what this app calls.
 */
public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
