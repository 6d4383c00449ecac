package com.evronia.freevidownload.videodownload.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads the language the user picked, kept in the app's SharedPreferences.
 */
public class AppLangSessionManager {
    private final SharedPreferences pref;

    public AppLangSessionManager(Context context) {
        this.pref = context.getSharedPreferences("AppLangSession", Context.MODE_PRIVATE);
    }

    /**
     * The saved language code, or "" when none is saved.
     */
    public String getLanguage() {
        return this.pref.getString("language", "");
    }
}
