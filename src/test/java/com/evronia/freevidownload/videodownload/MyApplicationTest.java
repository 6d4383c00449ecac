/*
 * Calls onCreate again on the running application after changing the saved language. It checks
 * that the resources' locale follows the "language" key in "AppLangSession", and that the locale
 * falls back to English once the key is cleared.
 */
package com.evronia.freevidownload.videodownload;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void appliesTheSavedLanguageAndEnglishWhenNoneIsSaved() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        SharedPreferences saved = app.getSharedPreferences("AppLangSession", Context.MODE_PRIVATE);

        saved.edit().putString("language", "fr").commit();
        app.onCreate();
        assertEquals("fr", app.getResources().getConfiguration().locale.getLanguage());

        // clear removes the key, so getLanguage returns "" and the application has to pick
        // English.
        saved.edit().clear().commit();
        app.onCreate();
        assertEquals("en", app.getResources().getConfiguration().locale.getLanguage());
    }
}
