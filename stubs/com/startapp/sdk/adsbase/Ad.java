package com.startapp.sdk.adsbase;

/**
 * Stand-in for the StartApp SDK: not the real SDK, only what this app calls.
 */
public class Ad {
}
