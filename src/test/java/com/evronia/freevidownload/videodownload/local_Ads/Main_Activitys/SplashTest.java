/*
 * Runs Splacia_Scrinioa against a local AdService that serves the Properties loaded from its data
 * file. Each test varies the check_ad_splash value in the served config, the permission answer or
 * the SDK level. Each test then asserts which screens were started and how many times, using
 * START_ONCE to require that StartActivity starts once whichever path gets there first. The fetch
 * answers on another thread, so the tests use MainLooper.runUntil and real sleeps instead of only
 * idling the looper.
 */
package com.evronia.freevidownload.videodownload.local_Ads.Main_Activitys;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.view.View;

import adservice.AdService;

import com.evronia.freevidownload.videodownload.MainLooper;
import com.evronia.freevidownload.videodownload.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * The data key that holds this package's config answer. open edits or removes it before the
     * service starts.
     */
    private static final String CONFIG = "get_config.php/com.evronia.freevidownload.videodownload";
    private static final String[] STORAGE = {WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE};
    /**
     * The expected list of started screens: StartActivity, once, and nothing else.
     */
    private static final List<String> START_ONCE = List.of(StartActivity.class.getName());

    /**
     * Grows across calls to started(), because nextStartedScreen consumes each intent. A later
     * call therefore still sees the screens found earlier.
     */
    private final List<String> started = new ArrayList<>();
    private Properties data;
    private AdService service;

    @Before
    public void loadData() throws Exception {
        Splacia_Scrinioa.arrhelinative.clear();
        data = AdService.load();
    }

    @After
    public void stopService() {
        if (service != null) {
            service.stop();
        }
    }

    /** Serves the shipped config with check_ad_splash set (no config at all for null) and opens the splash. */
    private Splacia_Scrinioa open(String checkAdSplash) throws Exception {
        // null removes the key, so the service has no config for this package. The test that
        // passes null treats the resulting answer as not JSON.
        if (checkAdSplash == null) {
            data.remove(CONFIG);
        } else {
            // replace only touches the exact "check_ad_splash":"admob" pair. If the shipped data
            // spells it differently, the value silently stays admob.
            data.setProperty(CONFIG, data.getProperty(CONFIG)
                    .replace("\"check_ad_splash\":\"admob\"", "\"check_ad_splash\":\"" + checkAdSplash + "\""));
        }
        service = new AdService(data);
        return Robolectric.buildActivity(Splacia_Scrinioa.class).setup().get();
    }

    /** Opens the splash as open does and answers its permission request. */
    private Splacia_Scrinioa launch(String checkAdSplash, int permissionResult) throws Exception {
        Splacia_Scrinioa splash = open(checkAdSplash);
        // The splash asks for storage with request code 1, and the answer below repeats that code.
        assertEquals(1, shadowOf(splash).getLastRequestedPermission().requestCode);
        // The permissions are granted in the shadow application before the callback, so any check
        // the splash makes afterwards sees them as granted.
        if (permissionResult == PackageManager.PERMISSION_GRANTED) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        }
        splash.onRequestPermissionsResult(1, STORAGE, new int[]{permissionResult, permissionResult});
        return splash;
    }

    /** The screens started so far, by class name. */
    private List<String> started() {
        // Drains every started screen that names a component into the running list.
        for (Intent intent; (intent = MainLooper.nextStartedScreen()) != null; ) {
            started.add(intent.getComponent().getClassName());
        }
        return started;
    }

    private void assertSplashAd(String network) throws Exception {
        Splacia_Scrinioa splash = launch(network, PackageManager.PERMISSION_GRANTED);
        View showingAd = splash.findViewById(R.id.showingAd);
        // runUntil idles the looper while the fetch thread answers. The showingAd overlay must
        // become VISIBLE, and no screen may have started yet.
        MainLooper.runUntil(() -> showingAd.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, showingAd.getVisibility());
        assertTrue(started().isEmpty());

        // Two more seconds of looper time end the overlay. It must then be GONE, StartActivity
        // must have started exactly once, and the splash must be finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, showingAd.getVisibility());
        assertEquals(START_ONCE, started());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void admobSplashAdShowsAfterTheOverlayThenStarts() throws Exception {
        assertSplashAd("admob");

        // The stored entry mirrors the served config, including fields that have nothing to do
        // with the splash ad.
        HeliNative config = Splacia_Scrinioa.arrhelinative.get(0);
        assertTrue(config.check_native);
        assertEquals("admob", config.check_ad_splash);
        assertEquals("admob-splash-interid", config.admob_splash_interid);
        assertEquals("https://www.example.com/games", config.gamezop_url);
    }

    @Test
    public void fbSplashAdShowsOnceAndStartsOnce() throws Exception {
        assertSplashAd("fb");
    }

    @Test
    public void offStartsOnceEvenAfterTheTimersTime() throws Exception {
        Splacia_Scrinioa splash = launch("off", PackageManager.PERMISSION_GRANTED);
        MainLooper.runUntil(() -> !started().isEmpty());
        // Waits 6.5 seconds of real time, so a second start from the timer would show up as a
        // second entry.
        Thread.sleep(6500);
        assertEquals(START_ONCE, started());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void undecidedConfigStartsByTheTimer() throws Exception {
        // "none" leads to no immediate start: once the config is stored nothing has started yet,
        // and only the timer then starts StartActivity.
        launch("none", PackageManager.PERMISSION_GRANTED);
        MainLooper.runUntil(() -> !Splacia_Scrinioa.arrhelinative.isEmpty());
        assertTrue(started().isEmpty());

        MainLooper.runUntil(() -> !started().isEmpty());
        assertEquals(START_ONCE, started());
    }

    @Test
    public void emptyConfigStartsByTheTimer() throws Exception {
        // An empty JSON array gives no entry, so the admob value never matters and the timer still
        // starts StartActivity.
        data.setProperty(CONFIG, "[]");
        launch("admob", PackageManager.PERMISSION_GRANTED);
        MainLooper.runUntil(() -> !started().isEmpty());
        assertEquals(START_ONCE, started());
    }

    @Test
    public void lollipopFetchesWithoutAskingAndStarts() throws Exception {
        // Lollipop has no runtime permissions, and the test requires that the splash asks for
        // nothing and still fetches and starts.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.LOLLIPOP);
        Splacia_Scrinioa splash = open("off");
        assertNull(shadowOf(splash).getLastRequestedPermission());
        MainLooper.runUntil(() -> !started().isEmpty());
        assertEquals(START_ONCE, started());
    }

    @Test
    public void answerThatIsNotJsonStartsAtOnceAndOnce() throws Exception {
        Splacia_Scrinioa splash = launch(null, PackageManager.PERMISSION_GRANTED);
        MainLooper.runUntil(() -> !started().isEmpty());
        assertEquals(START_ONCE, started());
        // Waits past the timer's time to show that the early start is not repeated.
        Thread.sleep(6500);
        assertEquals(START_ONCE, started());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refusedPermissionClosesWithoutFetching() throws Exception {
        Splacia_Scrinioa splash = launch("off", PackageManager.PERMISSION_DENIED);
        assertTrue(splash.isFinishing());
        // A short real wait followed by an idle gives any stray fetch a chance to land, yet the
        // list must still be empty.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Splacia_Scrinioa.arrhelinative.isEmpty());
        assertTrue(started().isEmpty());
    }
}
