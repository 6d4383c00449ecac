package com.startapp.sdk.ads.nativead;

import android.graphics.Bitmap;

/**
 * Stand-in for the StartApp SDK: not the real SDK, a blank native ad (no image, no title).
 */
public class NativeAdDetails {
    public Bitmap getImageBitmap() {
        return null;
    }

    public String getTitle() {
        return "";
    }
}
