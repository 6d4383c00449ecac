/*
 * Shows the About screen: applies the stored language before inflating the layout, then wires the
 * website, email, back and game buttons. The first entry of Splacia_Scrinioa.arrhelinative drives
 * the ads: its check_ad_about_native value picks an AdMob template, a Facebook native ad or a
 * StartApp native ad, and its check_gamezop_btn value toggles the game button. A Facebook load
 * error falls back to an AdMob banner placed in the container the Facebook ad would have used. Ad
 * ids and the game URL all come from that same first entry.
 */
package com.evronia.freevidownload.videodownload.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.evronia.freevidownload.videodownload.IntentBundle;
import com.evronia.freevidownload.videodownload.R;
import com.evronia.freevidownload.videodownload.local_Ads.Main_Activitys.Splacia_Scrinioa;
import com.evronia.freevidownload.videodownload.util.AppLangSessionManager;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.startapp.sdk.ads.nativead.NativeAdDetails;
import com.startapp.sdk.ads.nativead.NativeAdPreferences;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AboutUsActivity extends AppCompatActivity {
    AppLangSessionManager appLangSessionManager;
    RelativeLayout RLEmail;
    public RelativeLayout RLPrivacyPolicy;
    RelativeLayout RLWebsite;
    /**
     * Holds the inflated Facebook ad-unit layout, not an AdMob AdView; onError declares its own
     * local AdView.
     */
    private LinearLayout adView;
    ImageView imBack;
    private ImageView gamezop;
    private NativeAd nativeAd;
    private LinearLayout nativeAdContainer;

    /**
     * Built when the activity object is constructed, before onCreate, and used for the single
     * StartApp load.
     */
    private StartAppNativeAd startAppNativeAdB = new StartAppNativeAd(this);

    /**
     * First StartApp ad received; stays null until onReceiveAd finds one.
     */
    private NativeAdDetails nativeAdB = null;

    /**
     * These views are looked up only in the StartApp branch of onCreate, which is why the listener
     * checks them for null.
     */
    private ImageView imgFreeAppB = null;

    private TextView txtFreeAppB = null;

    private AdEventListener nativeAdListenerB = new AdEventListener() {
        public void onReceiveAd(Ad ad) {
            ArrayList<NativeAdDetails> nativeAds = AboutUsActivity.this.startAppNativeAdB.getNativeAds();
            // Only the first ad is used, matching the request for one ad.
            if (nativeAds.size() > 0) {
                AboutUsActivity.this.nativeAdB = nativeAds.get(0);
            }
            // Fills the image and title only when an ad and both views exist; otherwise the text
            // keeps its loading message.
            if (!(AboutUsActivity.this.nativeAdB == null || AboutUsActivity.this.imgFreeAppB == null || AboutUsActivity.this.txtFreeAppB == null)) {
                AboutUsActivity.this.imgFreeAppB.setEnabled(true);
                AboutUsActivity.this.txtFreeAppB.setEnabled(true);
                AboutUsActivity.this.imgFreeAppB.setImageBitmap(AboutUsActivity.this.nativeAdB.getImageBitmap());
                AboutUsActivity.this.txtFreeAppB.setText(AboutUsActivity.this.nativeAdB.getTitle());
            }
        }

        public void onFailedToReceiveAd(Ad ad) {
            if (AboutUsActivity.this.txtFreeAppB != null) {
                // Only the text changes; the image view is left as it was.
                AboutUsActivity.this.txtFreeAppB.setText("Error while loading Native Ad");
            }
        }
    };

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.appLangSessionManager = new AppLangSessionManager(this);
        // The locale is set before setContentView so the inflated layout resolves strings in that
        // language.
        setLocale(this.appLangSessionManager.getLanguage());
        setContentView(R.layout.activity_about_us);
        this.RLWebsite = (RelativeLayout) findViewById(R.id.RLWebsite);
        this.RLEmail = (RelativeLayout) findViewById(R.id.RLEmail);
        this.imBack = (ImageView) findViewById(R.id.imBack);
        this.gamezop = (ImageView) findViewById(R.id.gamezop);
        CardView cardView = (CardView) findViewById(R.id.top_adB);
        // With no remote entries no ad branch runs, and a value other than the three provider
        // names also loads nothing.
        if (Splacia_Scrinioa.arrhelinative != null && Splacia_Scrinioa.arrhelinative.size() > 0) {
            if (Splacia_Scrinioa.arrhelinative.get(0).check_ad_about_native.equals("admob")) {
                loadAdmobMediumlNativeTemplate();
            } else if (Splacia_Scrinioa.arrhelinative.get(0).check_ad_about_native.equals("fb")) {
                loadNativeAd();
            } else if (Splacia_Scrinioa.arrhelinative.get(0).check_ad_about_native.equals("startapp")) {
                // This branch alone makes the StartApp card visible.
                cardView.setVisibility(View.VISIBLE);
                this.imgFreeAppB = (ImageView) findViewById(R.id.imgFreeAppB);
                this.txtFreeAppB = (TextView) findViewById(R.id.txtFreeAppB);
                if (this.txtFreeAppB != null) {
                    this.txtFreeAppB.setText("Loading Native Ad...");
                }
                // Requests one ad with its bitmap downloaded automatically, so onReceiveAd can
                // read getImageBitmap directly.
                this.startAppNativeAdB.loadAd(new NativeAdPreferences().setAdsNumber(1).setAutoBitmapDownload(true).setPrimaryImageSize(4), this.nativeAdListenerB);
            }
        }
        if (Splacia_Scrinioa.arrhelinative != null && Splacia_Scrinioa.arrhelinative.size() > 0) {
            // Compared case-insensitively; values other than "on" or "off" leave the button's
            // layout visibility unchanged.
            if (Splacia_Scrinioa.arrhelinative.get(0).check_gamezop_btn.equalsIgnoreCase("on")) {
                this.gamezop.setVisibility(View.VISIBLE);
            } else if (Splacia_Scrinioa.arrhelinative.get(0).check_gamezop_btn.equalsIgnoreCase("off")) {
                this.gamezop.setVisibility(View.GONE);
            }
        }
        this.gamezop.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Opens the Gamezop page in a Chrome custom tab
                Intent intent = new Intent("android.intent.action.VIEW");
                Bundle bundle = new Bundle();
                // Putting the session extra, even as null, is what marks the intent as a
                // custom-tab request to the browser.
                bundle.putBinder("android.support.customtabs.extra.SESSION", null);
                intent.putExtras(bundle);
                intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(AboutUsActivity.this, R.color.colorPrimary));
                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                IntentBundle intentBundle = new IntentBundle(intent, null);
                // The package is pinned to Chrome, so no other browser handles the link.
                intentBundle.intent.setPackage("com.android.chrome");
                intentBundle.intent.setData(Uri.parse(Splacia_Scrinioa.arrhelinative.get(0).gamezop_url));
                // The bundle is null, so no activity options are applied.
                ContextCompat.startActivity(AboutUsActivity.this, intentBundle.intent, intentBundle.bundle);
            }
        });
        this.imBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AboutUsActivity.this.onBackPressed();
            }
        });
        this.RLWebsite.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    // A failure to start, such as no app able to open the URL, is only logged.
                    AboutUsActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(AboutUsActivity.this.getResources().getString(R.string.website_tag))));
                } catch (Exception e) {
                    Log.d("WebsiteTag", "onClick: " + e);
                }
            }
        });
        this.RLEmail.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                String email = AboutUsActivity.this.getResources().getString(R.string.email_tag);
                Intent intent = new Intent("android.intent.action.SEND");
                // EXTRA_EMAIL expects an array of addresses, hence the one-element array.
                intent.putExtra("android.intent.extra.EMAIL", new String[]{email});
                intent.setType("text/html");
                // Restricts the send to the Gmail package; the chooser wraps that intent.
                intent.setPackage("com.google.android.gm");
                AboutUsActivity.this.startActivity(Intent.createChooser(intent, "Send mail"));
            }
        });
    }

    public void setLocale(String str) {
        // Unlike the application's setLocale, an empty language is passed on as is rather than
        // replaced with "en".
        Locale locale = new Locale(str);
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, displayMetrics);
    }

    private void loadAdmobMediumlNativeTemplate() {
        // Any exception while setting up the load is swallowed, so no ad is shown.
        try {
            // Both the app id and the native unit id come from the first remote entry.
            MobileAds.initialize(this, Splacia_Scrinioa.arrhelinative.get(0).admob_appid);
            new AdLoader.Builder(this, Splacia_Scrinioa.arrhelinative.get(0).admob_nativeid).forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                    // The card is revealed only once an ad arrives, so a failed load leaves it in
                    // its layout state.
                    AboutUsActivity.this.findViewById(R.id.card_admobmediumnative).setVisibility(View.VISIBLE);
                    // Uses the template's default style.
                    NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                    TemplateView templateView = (TemplateView) AboutUsActivity.this.findViewById(R.id.admobmediumnative);
                    templateView.setStyles(styles);
                    templateView.setNativeAd(unifiedNativeAd);
                }
            }).build().loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
        }
    }

    private void loadNativeAd() {
        // Placement id fbnative3 is read from the first remote entry.
        this.nativeAd = new NativeAd(this, Splacia_Scrinioa.arrhelinative.get(0).fbnative3);
        this.nativeAd.setAdListener(new NativeAdListener() {
            public void onLoggingImpression(com.facebook.ads.Ad ad) {
            }

            public void onMediaDownloaded(com.facebook.ads.Ad ad) {
            }

            public void onAdClicked(com.facebook.ads.Ad ad) {
            }

            public void onError(com.facebook.ads.Ad ad, AdError adError) {
                // Fall back to an AdMob banner when the Facebook ad fails
                LinearLayout linearLayout = (LinearLayout) AboutUsActivity.this.findViewById(R.id.native_ad_container);
                // The banner is built on the application context.
                AdView adView = new AdView(AboutUsActivity.this.getApplicationContext());
                adView.setAdSize(AdSize.BANNER);
                // Banner unit id is read from the first remote entry.
                adView.setAdUnitId(Splacia_Scrinioa.arrhelinative.get(0).admob_bannerid);
                adView.loadAd(new AdRequest.Builder().build());
                // Fills the container's width and wraps its height.
                linearLayout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }

            public void onAdLoaded(com.facebook.ads.Ad ad) {
                // Ignores callbacks for any ad object other than the one this screen holds.
                if (AboutUsActivity.this.nativeAd != null && AboutUsActivity.this.nativeAd == ad) {
                    AboutUsActivity.this.inflateAd(AboutUsActivity.this.nativeAd);
                }
            }
        });
        this.nativeAd.loadAd();
    }

    private void inflateAd(NativeAd nativeAd) {
        // Drops any earlier view registration before the ad is bound to new views.
        nativeAd.unregisterView();
        this.nativeAdContainer = (LinearLayout) findViewById(R.id.native_ad_container);
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // attachToRoot is false so the layout params come from the container, and the view is
        // added explicitly on the next line.
        this.adView = (LinearLayout) layoutInflater.inflate(R.layout.fb_ad_unit, this.nativeAdContainer, false);
        this.nativeAdContainer.addView(this.adView);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.native_ad_container);
        // Index 0 puts the AdChoices badge before the ad unit in the container.
        linearLayout.addView(new AdChoicesView(this, nativeAd, true), 0);
        // These lookups search the whole activity and find the views inside the unit just added.
        AdIconView nativeAdIcon = (AdIconView) findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView) findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = (MediaView) findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = (TextView) findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = (TextView) findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = (TextView) findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = (Button) findViewById(R.id.native_ad_call_to_action);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE, so a missing call to action still keeps its space.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and call-to-action button are registered as clickable; the media and icon
        // views are passed for rendering.
        nativeAd.registerViewForInteraction(this.adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }
}
