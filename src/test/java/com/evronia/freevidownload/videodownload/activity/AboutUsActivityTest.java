/*
 * Drives AboutUsActivity under Robolectric, first through its fixed rows and then through each
 * native-ad choice. Most tests put one HeliNative into the static Splacia_Scrinioa.arrhelinative
 * before opening the screen, because the screen reads its switches from that list. The @Before
 * clear keeps one test's entry out of the next. Where a test changes get(0) and opens a second
 * screen, it checks that the new screen reads the entry afresh.
 */
package com.evronia.freevidownload.videodownload.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evronia.freevidownload.videodownload.R;
import com.evronia.freevidownload.videodownload.local_Ads.Main_Activitys.HeliNative;
import com.evronia.freevidownload.videodownload.local_Ads.Main_Activitys.Splacia_Scrinioa;
import com.facebook.ads.AdChoicesView;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    @Before
    public void clearConfig() {
        // The list is static, so without this step an entry added by one test would still be there
        // in the next.
        Splacia_Scrinioa.arrhelinative.clear();
    }

    /** Stores the config entry that the splash would have fetched. */
    private static void config(String checkAdAboutNative, String checkGamezopBtn, String fbnative3) {
        HeliNative heliNative = new HeliNative();
        heliNative.setCheck_ad_about_native(checkAdAboutNative);
        heliNative.setCheck_gamezop_btn(checkGamezopBtn);
        // Only the three arguments vary between tests. The URL and AdMob ids are fixed, and the fb
        // test reads "admob-bannerid" back from the fallback banner.
        heliNative.setGamezop_url("https://www.example.com/games");
        heliNative.setAdmob_appid("admob-appid");
        heliNative.setAdmob_nativeid("admob-nativeid");
        heliNative.setAdmob_bannerid("admob-bannerid");
        heliNative.setFbnative3(fbnative3);
        Splacia_Scrinioa.arrhelinative.add(heliNative);
    }

    /**
     * setup runs the whole lifecycle up to visible, so all work done in onCreate and onResume has
     * finished before a test looks.
     */
    private static AboutUsActivity open() {
        return Robolectric.buildActivity(AboutUsActivity.class).setup().get();
    }

    @Test
    public void rowsOpenTheWebsiteAndMailAndTheArrowGoesBack() {
        AboutUsActivity about = open();

        about.findViewById(R.id.RLWebsite).performClick();
        // getNextStartedActivity consumes the intent it returns, so each click is checked against
        // its own intent, in order.
        Intent website = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, website.getAction());
        assertEquals(about.getString(R.string.website_tag), website.getDataString());

        about.findViewById(R.id.RLEmail).performClick();
        // The mail row wraps its send intent in a chooser titled "Send mail". The inner intent is
        // tied to the Gmail package and addressed to email_tag.
        Intent chooser = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Send mail", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("com.google.android.gm", mail.getPackage());
        assertArrayEquals(new String[]{about.getString(R.string.email_tag)}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        about.findViewById(R.id.imBack).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void gamesButtonOpensTheGamesPageInAChromeTabAndHidesWhenOff() {
        // The About native ad is off and the games button is on, so only the games button is in
        // play here.
        config("off", "on", "");
        AboutUsActivity about = open();
        View games = about.findViewById(R.id.gamezop);
        assertEquals(View.VISIBLE, games.getVisibility());

        games.performClick();
        Intent tab = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals("https://www.example.com/games", tab.getDataString());
        assertEquals("com.android.chrome", tab.getPackage());
        // The session extra and toolbar colour are extras that a custom-tabs intent carries.
        // Checking them confirms that the page opens through a custom tab and not through a plain
        // VIEW intent.
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
        assertEquals(ContextCompat.getColor(about, R.color.colorPrimary),
                tab.getIntExtra("android.support.customtabs.extra.TOOLBAR_COLOR", 0));

        // Changes the stored entry in place. The next screen must read "off" and set the button to
        // GONE.
        Splacia_Scrinioa.arrhelinative.get(0).setCheck_gamezop_btn("off");
        assertEquals(View.GONE, open().findViewById(R.id.gamezop).getVisibility());
    }

    @Test
    public void admobNativeAdFillsTheTemplate() {
        config("admob", "off", "");
        AboutUsActivity about = open();

        assertEquals(View.VISIBLE, about.findViewById(R.id.card_admobmediumnative).getVisibility());
        assertNotNull(((TemplateView) about.findViewById(R.id.admobmediumnative)).getNativeAd());
    }

    @Test
    public void fbNativeAdIsInflatedBehindAdChoicesOrFallsBackToABanner() {
        // In the fb case with a placement, the container ends up with two children, and the first
        // is an AdChoicesView.
        config("fb", "off", "fbnative3-placement");
        AboutUsActivity about = open();
        LinearLayout container = about.findViewById(R.id.native_ad_container);
        assertEquals(2, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof AdChoicesView);
        assertEquals("Sponsored", ((TextView) about.findViewById(R.id.native_ad_sponsored_label)).getText().toString());
        // The call-to-action is expected to be INVISIBLE, which keeps its layout space, not GONE.
        assertEquals(View.INVISIBLE, about.findViewById(R.id.native_ad_call_to_action).getVisibility());

        // An empty fbnative3 makes the screen skip the Facebook ad. It puts one AdMob banner,
        // using the config's admob_bannerid, into the same container instead.
        Splacia_Scrinioa.arrhelinative.get(0).setFbnative3("");
        container = open().findViewById(R.id.native_ad_container);
        assertEquals(1, container.getChildCount());
        assertEquals("admob-bannerid", ((AdView) container.getChildAt(0)).getAdUnitId());
    }

    @Test
    public void startappNativeAdShowsLoadingThenTheAdsTitle() {
        config("startapp", "off", "");
        // Uses create alone instead of setup, so the loading state can be read before onStart and
        // onResume run.
        ActivityController<AboutUsActivity> controller = Robolectric.buildActivity(AboutUsActivity.class).create();
        TextView title = controller.get().findViewById(R.id.txtFreeAppB);
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.top_adB).getVisibility());
        assertEquals("Loading Native Ad...", title.getText().toString());

        // Once the rest of the lifecycle has run, the loading text must be replaced, and the test
        // expects the title to read "".
        controller.start().resume().visible();
        assertEquals("", title.getText().toString());
    }

    @Test
    public void noConfigShowsNoAd() {
        // With the list empty, every ad view stays hidden and the Facebook container gets no
        // children. The screen also opens without error when there is no config entry at all.
        AboutUsActivity about = open();
        assertEquals(View.GONE, about.findViewById(R.id.top_adB).getVisibility());
        assertEquals(View.GONE, about.findViewById(R.id.card_admobmediumnative).getVisibility());
        assertEquals(0, ((LinearLayout) about.findViewById(R.id.native_ad_container)).getChildCount());
    }
}
