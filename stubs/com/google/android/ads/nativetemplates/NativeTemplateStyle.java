package com.google.android.ads.nativetemplates;

/**
 * Stand-in for Google's native ad templates: not the real library, only what this app calls.
 */
public class NativeTemplateStyle {
    public static class Builder {
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
