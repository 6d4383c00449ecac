/*
 * Sets up the process: installs MultiDex, applies the saved UI language, and fetches a remote list
 * of promoted apps along with AdMob ids. A caller registers a StartAdListener through
 * setStartAdListener, which immediately sends the request. The response handler fills the static
 * arrAdDataStart list, copies the first entry's ids into Ziontech_Const, and then reports loaded
 * or error to that listener. The list and the Ziontech_Const fields are process-wide state read by
 * other screens.
 */
package com.evronia.freevidownload.videodownload;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.evronia.freevidownload.videodownload.local_Ads.Main_Activitys.Ziontech_Const;
import com.evronia.freevidownload.videodownload.util.AppLangSessionManager;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyApplication extends Application {
    /**
     * Process-wide; cleared when each fetch starts and appended to as entries parse, so readers
     * can see it empty or partly filled while a request is pending.
     */
    public static ArrayList<AdDataStart> arrAdDataStart = new ArrayList<>();
    AppLangSessionManager appLangSessionManager;
    AsyncHttpClient client_start = new AsyncHttpClient();
    /**
     * Set by setStartAdListener; each callback checks it for null before use.
     */
    private StartAdListener startAdListener;
    /**
     * Last "success" value read from the response; only 1 leads to parsing and a loaded callback.
     */
    private int success;

    public interface StartAdListener {
        void onStartAdError();

        void onStartAdLoaded();
    }

    /**
     * One promoted-app entry from the response. Name, package and icon start as empty strings,
     * while the privacy-policy and more-apps values stay null until set.
     */
    public static class AdDataStart {
        String app_icon = "";
        String app_name = "";
        String more_app;
        String package_name = "";
        String privacy_policy;

        public String getApp_name() {
            return this.app_name;
        }

        public void setApp_name(String str) {
            this.app_name = str;
        }

        public String getPackage_name() {
            return this.package_name;
        }

        public void setPackage_name(String str) {
            this.package_name = str;
        }

        public String getApp_icon() {
            return this.app_icon;
        }

        public void setApp_icon(String str) {
            this.app_icon = str;
        }

        public String getPrivacy_policy() {
            return this.privacy_policy;
        }

        public void setPrivacy_policy(String str) {
            this.privacy_policy = str;
        }

        public String getMore_app() {
            return this.more_app;
        }

        public void setMore_app(String str) {
            this.more_app = str;
        }
    }

    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // MultiDex is installed here, before onCreate runs, so classes kept in secondary dex files
        // can be loaded.
        MultiDex.install(this);
    }

    public void onCreate() {
        super.onCreate();
        this.appLangSessionManager = new AppLangSessionManager(getApplicationContext());
        // The stored language is applied at startup so resources resolve in that locale.
        setLocale(this.appLangSessionManager.getLanguage());
    }

    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    public void onLowMemory() {
        super.onLowMemory();
    }

    public void setLocale(String str) {
        // An empty stored language falls back to English.
        if (str.equals("")) {
            str = "en";
        }
        Log.d("Support", "" + str);
        Locale locale = new Locale(str);
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        // updateConfiguration rewrites the shared Resources configuration in place, so later
        // lookups through these resources use the new locale.
        resources.updateConfiguration(configuration, displayMetrics);
    }

    public void FatchStartApps() {
        // Cleared when the request is sent, not when the reply arrives.
        arrAdDataStart.clear();
        RequestParams requestParams = new RequestParams();
        // The server selects the ad set by this app's own package name.
        requestParams.put("packagename", getApplicationContext().getPackageName());
        this.client_start.post("https://ads-service.example/localadservice/getalladsnew.php", requestParams, new JsonHttpResponseHandler() {
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                Log.e("Response : ", response.toString());
                try {
                    // Re-parses the response from its text form; the copy is what gets read below.
                    JSONObject json = new JSONObject(String.valueOf(response));
                    MyApplication.this.success = json.getInt("success");
                    // Any other success value ends here without a listener call, so the caller
                    // receives neither loaded nor error.
                    if (MyApplication.this.success == 1) {
                        JSONArray data = json.getJSONArray("data");
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject object = data.getJSONObject(i);
                            String app_name = object.getString("app_name");
                            String package_name = object.getString("package_name");
                            String app_icon = object.getString("app_icon");
                            String privacy_policy = object.getString("privacypolicy");
                            // getString throws JSONException when a key is missing, which jumps to
                            // the catch below; entries added before the bad one stay in the list.
                            String more_app = object.getString("moreapps");
                            String admob_inter = object.getString("admob_inter");
                            String admob_banner = object.getString("admob_banner");
                            String admob_native = object.getString("admob_native");
                            String admob_appid = object.getString("admob_appid");
                            AdDataStart adDataStart = new AdDataStart();
                            adDataStart.setApp_name(app_name);
                            adDataStart.setPackage_name(package_name);
                            adDataStart.setApp_icon(app_icon);
                            adDataStart.setPrivacy_policy(privacy_policy);
                            adDataStart.setMore_app(more_app);
                            // The first entry supplies the AdMob ids
                            if (i == 0) {
                                Ziontech_Const.ADMOB_INTER_AD = admob_inter;
                                Ziontech_Const.ADMOB_BANNER_AD = admob_banner;
                                Ziontech_Const.ADMOB_NATIVE_AD = admob_native;
                                Ziontech_Const.ADMOB_APP_ID = admob_appid;
                                Ziontech_Const.ADMOB_FETCH_IDS = true;
                            }
                            MyApplication.arrAdDataStart.add(adDataStart);
                        }
                        // Reported once, after the whole array has been added.
                        if (MyApplication.this.startAdListener != null) {
                            MyApplication.this.startAdListener.onStartAdLoaded();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (MyApplication.this.startAdListener != null) {
                        MyApplication.this.startAdListener.onStartAdError();
                    }
                }
            }

            public void onFailure(int i, Header[] headerArr, String str, Throwable th) {
                Log.e("Response : ", str);
                if (MyApplication.this.startAdListener != null) {
                    MyApplication.this.startAdListener.onStartAdError();
                }
            }

            // Each retry also reports an error, so a listener may get onStartAdError before a
            // later success on the same request.
            public void onRetry(int i) {
                super.onRetry(i);
                if (MyApplication.this.startAdListener != null) {
                    MyApplication.this.startAdListener.onStartAdError();
                }
            }

            // Handles failures whose body is a JSON object; the String overload above handles
            // plain-text bodies.
            public void onFailure(int i, Header[] headerArr, Throwable th, JSONObject jSONObject) {
                super.onFailure(i, headerArr, th, jSONObject);
                if (MyApplication.this.startAdListener != null) {
                    MyApplication.this.startAdListener.onStartAdError();
                }
            }
        });
    }

    public void setStartAdListener(StartAdListener startAdListener2) {
        this.startAdListener = startAdListener2;
        // The listener is stored first so callbacks from this request reach it; each call starts a
        // new request.
        FatchStartApps();
    }
}
