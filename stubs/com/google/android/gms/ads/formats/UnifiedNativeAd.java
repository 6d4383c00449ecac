package com.google.android.gms.ads.formats;

/**
 * Stand-in for the Google Mobile Ads SDK: not the real SDK, a blank native ad.
 */
public class UnifiedNativeAd {
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }
}
