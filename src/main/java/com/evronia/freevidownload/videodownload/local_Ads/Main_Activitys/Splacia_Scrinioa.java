/*
 * Splash screen that, once storage permission is in place, posts the app's package name to a
 * remote config service and at the same time starts a six-second fallback timer that opens
 * StartActivity. The parsed response fills the static list arrhelinative. Its first entry's
 * check_ad_splash value picks one of three paths: load a Google Mobile Ads interstitial, load a
 * com.facebook.ads interstitial (both of which cancel the timer), or move on at once. Fetch
 * failure, ad closed, ad load error and the timer all open StartActivity with no animation and
 * finish this screen. isTimerStarted, set by the timer thread and cleared in onResume, stops an ad
 * from being loaded after the timer has already fired.
 */
package com.evronia.freevidownload.videodownload.local_Ads.Main_Activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.evronia.freevidownload.videodownload.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class Splacia_Scrinioa extends AppCompatActivity {

    /**
     * Created by starttimer. The config callback cancels it once a splash path is chosen, so the
     * timer's navigation does not compete with the ad's own navigation.
     */
    private Timer tm;

    /**
     * Written on the Timer's background thread and read in the HTTP response callback, so volatile
     * is needed for the write to be seen across threads.
     */
    volatile boolean isTimerStarted;
    /**
     * Fully qualified because the com.facebook.ads InterstitialAd import already owns the short
     * name. This one is the Google Mobile Ads splash interstitial.
     */
    com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    /**
     * The com.facebook.ads splash interstitial, built from the fbinter1 id in the config.
     */
    private InterstitialAd interstitialAd;
    /**
     * Sends the single config request. Its handler callbacks decide which splash path runs.
     */
    AsyncHttpClient client_start1 = new AsyncHttpClient();

    /**
     * Public and static so other screens can read the fetched config. This class reads only
     * element 0.
     */
    public static ArrayList<HeliNative> arrhelinative = new ArrayList<>();

    /**
     * Tag passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;

    private Context mContext;
    private Activity activity;
    /**
     * Holds the last response's "success" value. Only 1 leads to parsing the "data" array.
     */
    private int success;

    LinearLayout showingAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before any content is set, so this has to precede
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.splacia_scrinioa);

        // Both refer to this activity and are used by the permission helpers.
        mContext = this;
        activity = this;

        try {
            // On LOLLIPOP (API 21) and older, the fetch and the timer start without a permission
            // check.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {

                // When permission is missing, nothing else starts here. The fetch and the timer
                // resume from onRequestPermissionsResult once the user answers.
                if (!checkPermission()) {

                    requestPermission();

                } else {

                    // The POST is only queued here. starttimer assigns tm right after, and the
                    // later response callback cancels that timer.
                    fatchHeliNative();

                    starttimer();
                }
            } else {

                fatchHeliNative();

                starttimer();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Schedules a single run 6000 ms later on a new Timer thread. For example, if the config
     * response arrives at 7 s, isTimerStarted is already true and no splash ad is loaded.
     */
    public void starttimer() {
        TimerTask task = new TimerTask() {

            public void run() {

                // Set before navigating so a config response that is still in flight sees the
                // timer has won.
                isTimerStarted = true;

                Intent intent = new Intent(Splacia_Scrinioa.this, StartActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                finish();

            }
        };
        // A fresh Timer on each call, so a second call leaves the earlier one scheduled unless it
        // was cancelled.
        tm = new Timer();
        tm.schedule(task, 6000);// 6000 = 6 sec
    }

    // Loads the ad configuration from the server and picks the splash ad network
    private void fatchHeliNative() {

        // Sent as form parameter "packagename", so the server can return config for this app.
        RequestParams param_start = new RequestParams();
        param_start.put("packagename", getApplicationContext().getPackageName());

        client_start1.post("https://adservice.example/adservice/get_config.php", param_start, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // Logs the whole response body at error level under the tag "Response : ".
                Log.e("Response : ", response.toString());

                try {

                    // Rebuilds the object from its string form, producing a separate copy to
                    // parse.
                    JSONObject json = new JSONObject(String.valueOf(response));

                    // A missing or non-numeric "success" throws JSONException, which is caught
                    // below. The timer then navigates as usual.
                    success = json.getInt("success");

                    if (success == 1) {

                        // Each element is one config record. Every key read below must be present.
                        JSONArray data = json.getJSONArray("data");

                        // Each fetch replaces the config that an earlier one left in the list.
                        arrhelinative.clear();

                        for (int i = 0; i < data.length(); i++) {

                            JSONObject object = data.getJSONObject(i);

                            // Any missing key makes getBoolean or getString throw, which ends the
                            // loop. Because the list was cleared first, it keeps only the records
                            // before the bad one. For example, if element 2 lacks a key, elements
                            // 0 and 1 stay, no splash choice is made, and the timer navigates at 6
                            // s.
                            boolean check_native = object.getBoolean("check_native");

                            String packagename = object.getString("packagename");

                            String native_url = object.getString("native_url");

                            String check_ad_splash = object.getString("check_ad_splash");
                            String check_ad_start_inter = object.getString("check_ad_start_inter");

                            String check_ad_mainInter = object.getString("check_ad_mainInter");
                            String check_ad_fb_Inter = object.getString("check_ad_fb_Inter");
                            String check_ad_insta_Inter = object.getString("check_ad_insta_Inter");
                            String check_ad_whats_Inter = object.getString("check_ad_whats_Inter");
                            String check_ad_tiktok_Inter = object.getString("check_ad_tiktok_Inter");
                            String check_ad_like_Inter = object.getString("check_ad_like_Inter");
                            String check_ad_twitter_Inter = object.getString("check_ad_twitter_Inter");
                            String check_ad_galley_Inter = object.getString("check_ad_galley_Inter");
                            String check_ad_guide_Inter = object.getString("check_ad_guide_Inter");

                            String check_ad_main_native = object.getString("check_ad_main_native");
                            String check_ad_about_native = object.getString("check_ad_about_native");
                            String check_ad_fb_native = object.getString("check_ad_fb_native");
                            String check_ad_gallery_native = object.getString("check_ad_gallery_native");
                            String check_ad_insta_native = object.getString("check_ad_insta_native");
                            String check_ad_likee_native = object.getString("check_ad_likee_native");
                            String check_ad_tiktok_native = object.getString("check_ad_tiktok_native");
                            String check_ad_twitter_native = object.getString("check_ad_twitter_native");
                            String check_ad_exit_native = object.getString("check_ad_exit_native");
                            // The JSON key has a capital S ("check_ad_Start_Native"), unlike the
                            // local name.
                            String check_ad_start_native = object.getString("check_ad_Start_Native");

                            String admob_appid = object.getString("admob_appid");
                            String admob_splash_interid = object.getString("admob_splash_interid");
                            String admob_interid = object.getString("admob_interid");
                            String admob_bannerid = object.getString("admob_bannerid");
                            String admob_nativeid = object.getString("admob_nativeid");

                            String startapp = object.getString("startapp");

                            String fbinter1 = object.getString("fbinter1");
                            String fbinter2 = object.getString("fbinter2");

                            String fbnative_banner1 = object.getString("fbnative_banner1");
                            String fbnative_banner2 = object.getString("fbnative_banner2");
                            String fbnative_banner3 = object.getString("fbnative_banner3");
                            String fbnative_banner4 = object.getString("fbnative_banner4");

                            String fbnative1 = object.getString("fbnative1");
                            String fbnative2 = object.getString("fbnative2");
                            String fbnative3 = object.getString("fbnative3");
                            String fbnative4 = object.getString("fbnative4");
                            String fbnative5 = object.getString("fbnative5");
                            String fbnative6 = object.getString("fbnative6");
                            String fbnative7 = object.getString("fbnative7");
                            String fbnative8 = object.getString("fbnative8");

                            String gamezop_url = object.getString("gamezop_url");
                            String check_gamezop_btn = object.getString("check_gamezop_btn");

                            // Filled through setters, while later code reads fields such as
                            // check_ad_splash and admob_appid directly.
                            HeliNative heliNative = new HeliNative();

                            heliNative.setCheck_native(check_native);
                            heliNative.setPackagename(packagename);
                            heliNative.setNative_url(native_url);
                            heliNative.setCheck_ad_splash(check_ad_splash);

                            heliNative.setCheck_ad_mainInter(check_ad_mainInter);
                            heliNative.setCheck_ad_fb_Inter(check_ad_fb_Inter);
                            heliNative.setCheck_ad_start_inter(check_ad_start_inter);
                            heliNative.setCheck_ad_insta_Inter(check_ad_insta_Inter);
                            heliNative.setCheck_ad_whats_Inter(check_ad_whats_Inter);
                            heliNative.setCheck_ad_tiktok_Inter(check_ad_tiktok_Inter);
                            heliNative.setCheck_ad_like_Inter(check_ad_like_Inter);
                            heliNative.setCheck_ad_twitter_Inter(check_ad_twitter_Inter);
                            heliNative.setCheck_ad_galley_Inter(check_ad_galley_Inter);
                            heliNative.setCheck_ad_guide_Inter(check_ad_guide_Inter);

                            heliNative.setCheck_ad_main_native(check_ad_main_native);
                            heliNative.setCheck_ad_Start_Native(check_ad_start_native);
                            heliNative.setCheck_ad_about_native(check_ad_about_native);
                            heliNative.setCheck_ad_fb_native(check_ad_fb_native);
                            heliNative.setCheck_ad_gallery_native(check_ad_gallery_native);
                            heliNative.setCheck_ad_insta_native(check_ad_insta_native);
                            heliNative.setCheck_ad_likee_native(check_ad_likee_native);
                            heliNative.setCheck_ad_tiktok_native(check_ad_tiktok_native);
                            heliNative.setCheck_ad_twitter_native(check_ad_twitter_native);
                            heliNative.setCheck_ad_exit_native(check_ad_exit_native);

                            heliNative.setAdmob_appid(admob_appid);
                            heliNative.setAdmob_interid(admob_interid);
                            heliNative.setAdmob_splash_interid(admob_splash_interid);
                            heliNative.setAdmob_bannerid(admob_bannerid);
                            heliNative.setAdmob_nativeid(admob_nativeid);

                            heliNative.setStartapp(startapp);
                            heliNative.setFbinter1(fbinter1);
                            heliNative.setFbinter2(fbinter2);

                            heliNative.setFbnative_banner1(fbnative_banner1);
                            heliNative.setFbnative_banner2(fbnative_banner2);
                            heliNative.setFbnative_banner3(fbnative_banner3);
                            heliNative.setFbnative_banner4(fbnative_banner4);

                            heliNative.setFbnative1(fbnative1);
                            heliNative.setFbnative2(fbnative2);
                            heliNative.setFbnative3(fbnative3);
                            heliNative.setFbnative4(fbnative4);
                            heliNative.setFbnative5(fbnative5);
                            heliNative.setFbnative6(fbnative6);
                            heliNative.setFbnative7(fbnative7);
                            heliNative.setFbnative8(fbnative8);

                            heliNative.setGamezop_url(gamezop_url);
                            heliNative.setCheck_gamezop_btn(check_gamezop_btn);

                            // Added only after every key in the element parsed.
                            arrhelinative.add(heliNative);
                        }

                        // Only element 0 picks the splash network. An empty "data" array picks
                        // none, and the timer moves on.
                        if (arrhelinative.isEmpty()) {
                            return;
                        }

                        // The match is exact and case-sensitive. A value other than "admob", "fb"
                        // or "off" (for example "AdMob") falls through all branches and leaves the
                        // timer to open StartActivity at 6 s.
                        if (arrhelinative.get(0).check_ad_splash.equals("admob")) {

                            // cancel discards the pending navigation task, and purge drops
                            // cancelled tasks from the timer's queue.
                            if (tm != null) {
                                tm.cancel();
                                tm.purge();
                            }

                            // If the timer already fired, StartActivity has been launched and this
                            // screen finished, so no ad is loaded.
                            if (!isTimerStarted) {
                                Admob_callSplashAd();
                            }

                        } else if (arrhelinative.get(0).check_ad_splash.equals("fb")) {

                            if (tm != null) {
                                tm.cancel();
                                tm.purge();
                            }

                            if (!isTimerStarted) {
                                fb_callSplashAd();
                            }

                        } else if (arrhelinative.get(0).check_ad_splash.equals("off")) {

                            // "off" skips the splash ad and navigates immediately instead of
                            // waiting out the timer.
                            tm.cancel();
                            Intent intent = new Intent(Splacia_Scrinioa.this, StartActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(intent);
                            finish();
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
                // The failure path navigates at once, and cancels the timer rather than waiting for it.
                Log.e("Response : ", res);

                // The failure path navigates at once, so the timer is cancelled to stop a second
                // StartActivity launch.
                tm.cancel();

                Intent intent = new Intent(Splacia_Scrinioa.this, StartActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                finish();
            }

        });

    }

    /**
     * Initializes Mobile Ads with the config's app id, then loads an interstitial for
     * admob_splash_interid. With the timer cancelled, the listener's close and failure callbacks
     * are the only way forward from this screen.
     */
    private void Admob_callSplashAd() {
        try {
            MobileAds.initialize(this, arrhelinative.get(0).admob_appid);

            mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
            mInterstitialAd.setAdUnitId(arrhelinative.get(0).admob_splash_interid);
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
            mInterstitialAd.setAdListener(new AdListener() {

                public void onAdLoaded() {
                    // The showingAd view is shown for 2000 ms as a lead-in, then hidden just
                    // before the interstitial appears.
                    findViewById(R.id.showingAd).setVisibility(View.VISIBLE);

                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            findViewById(R.id.showingAd).setVisibility(View.GONE);
                            // Called only from onAdLoaded's delayed runnable, so the ad is ready
                            // when shown.
                            mInterstitialAd.show();
                        }

                    }, 2000);
                }

                public void onAdOpened() {
                }

                public void onAdLeftApplication() {
                }

                // Fires after the user closes the ad, moving on to StartActivity.
                public void onAdClosed() {

                    Intent intent = new Intent(Splacia_Scrinioa.this, StartActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                    finish();

                }

                // The error code is ignored. Any load failure goes straight to StartActivity so
                // the user is not left on the splash.
                public void onAdFailedToLoad(int errorCode) {
                    Intent intent = new Intent(Splacia_Scrinioa.this, StartActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                    finish();
                }
            });

        } catch (Exception e) {

        }
    }

    /**
     * Same flow as the AdMob path, using the fbinter1 placement. The application context is used
     * to build the ad.
     */
    private void fb_callSplashAd() {

        interstitialAd = new InterstitialAd(getApplicationContext(), arrhelinative.get(0).fbinter1);
        try {
            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {

                    // Dismissing the ad is the normal route onward once it has been shown.
                    Intent intent = new Intent(Splacia_Scrinioa.this, StartActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onError(Ad ad, AdError adError) {

                    // Any load or display error navigates right away, since no timer remains to do
                    // it.
                    Intent intent = new Intent(Splacia_Scrinioa.this, StartActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                    finish();

                }

                @Override
                public void onAdLoaded(Ad ad) {

                    // Same 2000 ms lead-in as the AdMob path before the interstitial is shown.
                    findViewById(R.id.showingAd).setVisibility(View.VISIBLE);

                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            findViewById(R.id.showingAd).setVisibility(View.GONE);
                            interstitialAd.show();
                        }

                    }, 2000);

                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            };
            // The listener is attached before loadAd, so load callbacks reach it.
            interstitialAd.setAdListener(interstitialAdListener);
            interstitialAd.loadAd();
        } catch (Exception e) {
        }
    }

    /**
     * Returns true when either permission is granted. For example, write denied and read granted
     * gives true, so no request is made.
     */
    private boolean checkPermission() {
        int writeResult = ContextCompat.checkSelfPermission(mContext, WRITE_EXTERNAL_STORAGE);
        int readResult = ContextCompat.checkSelfPermission(mContext, READ_EXTERNAL_STORAGE);
        return writeResult == PackageManager.PERMISSION_GRANTED ||
                readResult == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for both permissions in one dialog. The answer comes back to onRequestPermissionsResult
     * under PERMISSION_REQUEST_CODE.
     */
    private void requestPermission() {
        ActivityCompat.requestPermissions(activity, new String[]{WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Proceeds only if the first two results are both granted. A partial grant counts as
            // refusal.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {

                fatchHeliNative();

                starttimer();
            } else {
                // On refusal, the screen closes without opening StartActivity.
                finish();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs after onCreate on each resume, clearing the flag so a config response can still
        // start a splash ad until the timer fires.
        isTimerStarted = false;
    }

}
