/*
 * Runs StartActivity against a local AdService that serves the promoted-app answer for this
 * package under APPS. It checks three outcomes of MyApplication's fetch. A full list fills the
 * screen and Ziontech_Const. An answer with no entries calls neither callback. An entry missing a
 * key ends in the error toast. @Before resets the static list and ADMOB_FETCH_IDS, because that
 * state lives on after each activity.
 */
package com.evronia.freevidownload.videodownload.local_Ads.Main_Activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import adservice.AdService;

import com.evronia.freevidownload.videodownload.MainLooper;
import com.evronia.freevidownload.videodownload.MyApplication;
import com.evronia.freevidownload.videodownload.R;
import com.evronia.freevidownload.videodownload.activity.AboutUsActivity;

import java.util.Properties;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    private static final String APPS = "getalladsnew.php/com.evronia.freevidownload.videodownload";

    private Properties data;
    private AdService service;

    @Before
    public void loadData() throws Exception {
        // Both are static, so without this reset one test's results would still be present in the
        // next.
        MyApplication.arrAdDataStart.clear();
        Ziontech_Const.ADMOB_FETCH_IDS = false;
        data = AdService.load();
    }

    @After
    public void stopService() {
        service.stop();
    }

    private StartActivity launch() throws Exception {
        service = new AdService(data);
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    @Test
    public void listsThePromotedAppsAndOpensAbout() throws Exception {
        StartActivity start = launch();
        TextView apps = start.findViewById(R.id.txtApps);
        // The names arrive from the fetch on another thread, so runUntil idles the looper until
        // the text appears.
        MainLooper.runUntil(() -> apps.getText().length() > 0);

        assertEquals("First Example App\nSecond Example App", apps.getText().toString());
        // Both entries are kept in the served order, so get(1) is the second app.
        assertEquals(2, MyApplication.arrAdDataStart.size());
        assertEquals("com.example.secondapp", MyApplication.arrAdDataStart.get(1).getPackage_name());
        assertTrue(Ziontech_Const.ADMOB_FETCH_IDS);
        assertEquals("admob-inter-1", Ziontech_Const.ADMOB_INTER_AD);
        assertEquals("admob-banner-1", Ziontech_Const.ADMOB_BANNER_AD);
        assertEquals("admob-native-1", Ziontech_Const.ADMOB_NATIVE_AD);
        assertEquals("admob-app-1", Ziontech_Const.ADMOB_APP_ID);

        start.findViewById(R.id.btnAbout).performClick();
        assertEquals(AboutUsActivity.class.getName(),
                shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noEntriesForThePackageCallsNoListener() throws Exception {
        // Moves the data to another package's key, so this package gets {"success":0}, which the
        // log check confirms.
        data.setProperty("getalladsnew.php/com.example.other", data.getProperty(APPS));
        data.remove(APPS);
        StartActivity start = launch();
        MainLooper.runUntil(() -> !ShadowLog.getLogsForTag("Response : ").isEmpty());
        assertEquals("{\"success\":0}", ShadowLog.getLogsForTag("Response : ").get(0).msg);

        // Neither callback runs. The text and the list stay empty, no toast appears, and
        // ADMOB_FETCH_IDS stays false.
        assertEquals("", ((TextView) start.findViewById(R.id.txtApps)).getText().toString());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(MyApplication.arrAdDataStart.isEmpty());
        assertFalse(Ziontech_Const.ADMOB_FETCH_IDS);
    }

    @Test
    public void entryMissingAKeyEndsInTheErrorMessage() throws Exception {
        // Removing admob_appid from the second entry makes the answer fail to parse. The error
        // callback then runs and no names are shown.
        data.setProperty(APPS, data.getProperty(APPS).replace(",\"admob_appid\":\"admob-app-2\"", ""));
        StartActivity start = launch();
        MainLooper.runUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("Could not load the apps", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) start.findViewById(R.id.txtApps)).getText().toString());
    }
}
