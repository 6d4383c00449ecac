/*
 * Holds a single constant, _all, set to zero.
 */
package com.evronia.freevidownload.videodownload;

public class BR {
    public static final int _all = 0;
}
