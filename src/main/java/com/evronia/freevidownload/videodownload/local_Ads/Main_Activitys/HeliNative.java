/*
 * A plain holder with no logic. Every field is public and each setter only assigns its argument,
 * so writing a field directly or through its setter has the same effect. Nothing validates or
 * defaults the values: an unset String stays null and check_native stays false. The tests build
 * entries with the setters and add them to Splacia_Scrinioa.arrhelinative, and screens read the
 * fields from that list. AboutUsActivityTest changes an entry already in the list, and the next
 * About screen it opens reflects the change.
 */
package com.evronia.freevidownload.videodownload.local_Ads.Main_Activitys;

/**
 * One entry of the ad config that Splacia_Scrinioa fetches, a field for each config key.
 */
public class HeliNative {
    /**
     * This is the only boolean switch, and a new instance leaves it false. SplashTest expects the
     * served config to set it to true.
     */
    public boolean check_native;
    public String packagename;
    public String native_url;
    /**
     * The check_ad_* fields hold switch words, not booleans. For the splash the tests serve
     * "admob", "fb", "off" and "none". With "off" StartActivity starts at once. With "none" no ad
     * is shown and StartActivity starts only when the timer runs out.
     */
    public String check_ad_splash;
    public String check_ad_mainInter;
    public String check_ad_fb_Inter;
    public String check_ad_start_inter;
    public String check_ad_insta_Inter;
    public String check_ad_whats_Inter;
    public String check_ad_tiktok_Inter;
    public String check_ad_like_Inter;
    public String check_ad_twitter_Inter;
    public String check_ad_galley_Inter;
    public String check_ad_guide_Inter;
    public String check_ad_main_native;
    public String check_ad_Start_Native;
    /**
     * Chooses the About screen's native ad. In AboutUsActivityTest, "admob" fills a template, "fb"
     * builds a Facebook native ad, "startapp" shows a loading title, and "off" shows none of
     * these.
     */
    public String check_ad_about_native;
    public String check_ad_fb_native;
    public String check_ad_gallery_native;
    public String check_ad_insta_native;
    public String check_ad_likee_native;
    public String check_ad_tiktok_native;
    public String check_ad_twitter_native;
    public String check_ad_exit_native;
    /**
     * These are AdMob ids. The About test reads admob_bannerid back as the unit id of the fallback
     * banner.
     */
    public String admob_appid;
    public String admob_interid;
    public String admob_splash_interid;
    public String admob_bannerid;
    public String admob_nativeid;
    public String startapp;
    public String fbinter1;
    public String fbinter2;
    public String fbnative_banner1;
    public String fbnative_banner2;
    public String fbnative_banner3;
    public String fbnative_banner4;
    public String fbnative1;
    public String fbnative2;
    /**
     * The About screen's Facebook native placement. When it is empty, the test expects a single
     * AdMob banner with admob_bannerid in its place.
     */
    public String fbnative3;
    public String fbnative4;
    public String fbnative5;
    public String fbnative6;
    public String fbnative7;
    public String fbnative8;
    /**
     * The page that the About games button opens in a Chrome custom tab.
     */
    public String gamezop_url;
    /**
     * With "on" the About games button is shown, and with "off" it is set to GONE.
     */
    public String check_gamezop_btn;

    /**
     * Each setter below only assigns and checks nothing, so null and "" are stored as given and
     * left for the reading screen to handle.
     */
    public void setCheck_native(boolean check_native) {
        this.check_native = check_native;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }

    public void setNative_url(String native_url) {
        this.native_url = native_url;
    }

    public void setCheck_ad_splash(String check_ad_splash) {
        this.check_ad_splash = check_ad_splash;
    }

    public void setCheck_ad_mainInter(String check_ad_mainInter) {
        this.check_ad_mainInter = check_ad_mainInter;
    }

    public void setCheck_ad_fb_Inter(String check_ad_fb_Inter) {
        this.check_ad_fb_Inter = check_ad_fb_Inter;
    }

    public void setCheck_ad_start_inter(String check_ad_start_inter) {
        this.check_ad_start_inter = check_ad_start_inter;
    }

    public void setCheck_ad_insta_Inter(String check_ad_insta_Inter) {
        this.check_ad_insta_Inter = check_ad_insta_Inter;
    }

    public void setCheck_ad_whats_Inter(String check_ad_whats_Inter) {
        this.check_ad_whats_Inter = check_ad_whats_Inter;
    }

    public void setCheck_ad_tiktok_Inter(String check_ad_tiktok_Inter) {
        this.check_ad_tiktok_Inter = check_ad_tiktok_Inter;
    }

    public void setCheck_ad_like_Inter(String check_ad_like_Inter) {
        this.check_ad_like_Inter = check_ad_like_Inter;
    }

    public void setCheck_ad_twitter_Inter(String check_ad_twitter_Inter) {
        this.check_ad_twitter_Inter = check_ad_twitter_Inter;
    }

    public void setCheck_ad_galley_Inter(String check_ad_galley_Inter) {
        this.check_ad_galley_Inter = check_ad_galley_Inter;
    }

    public void setCheck_ad_guide_Inter(String check_ad_guide_Inter) {
        this.check_ad_guide_Inter = check_ad_guide_Inter;
    }

    public void setCheck_ad_main_native(String check_ad_main_native) {
        this.check_ad_main_native = check_ad_main_native;
    }

    public void setCheck_ad_Start_Native(String check_ad_Start_Native) {
        this.check_ad_Start_Native = check_ad_Start_Native;
    }

    public void setCheck_ad_about_native(String check_ad_about_native) {
        this.check_ad_about_native = check_ad_about_native;
    }

    public void setCheck_ad_fb_native(String check_ad_fb_native) {
        this.check_ad_fb_native = check_ad_fb_native;
    }

    public void setCheck_ad_gallery_native(String check_ad_gallery_native) {
        this.check_ad_gallery_native = check_ad_gallery_native;
    }

    public void setCheck_ad_insta_native(String check_ad_insta_native) {
        this.check_ad_insta_native = check_ad_insta_native;
    }

    public void setCheck_ad_likee_native(String check_ad_likee_native) {
        this.check_ad_likee_native = check_ad_likee_native;
    }

    public void setCheck_ad_tiktok_native(String check_ad_tiktok_native) {
        this.check_ad_tiktok_native = check_ad_tiktok_native;
    }

    public void setCheck_ad_twitter_native(String check_ad_twitter_native) {
        this.check_ad_twitter_native = check_ad_twitter_native;
    }

    public void setCheck_ad_exit_native(String check_ad_exit_native) {
        this.check_ad_exit_native = check_ad_exit_native;
    }

    public void setAdmob_appid(String admob_appid) {
        this.admob_appid = admob_appid;
    }

    public void setAdmob_interid(String admob_interid) {
        this.admob_interid = admob_interid;
    }

    public void setAdmob_splash_interid(String admob_splash_interid) {
        this.admob_splash_interid = admob_splash_interid;
    }

    public void setAdmob_bannerid(String admob_bannerid) {
        this.admob_bannerid = admob_bannerid;
    }

    public void setAdmob_nativeid(String admob_nativeid) {
        this.admob_nativeid = admob_nativeid;
    }

    public void setStartapp(String startapp) {
        this.startapp = startapp;
    }

    public void setFbinter1(String fbinter1) {
        this.fbinter1 = fbinter1;
    }

    public void setFbinter2(String fbinter2) {
        this.fbinter2 = fbinter2;
    }

    public void setFbnative_banner1(String fbnative_banner1) {
        this.fbnative_banner1 = fbnative_banner1;
    }

    public void setFbnative_banner2(String fbnative_banner2) {
        this.fbnative_banner2 = fbnative_banner2;
    }

    public void setFbnative_banner3(String fbnative_banner3) {
        this.fbnative_banner3 = fbnative_banner3;
    }

    public void setFbnative_banner4(String fbnative_banner4) {
        this.fbnative_banner4 = fbnative_banner4;
    }

    public void setFbnative1(String fbnative1) {
        this.fbnative1 = fbnative1;
    }

    public void setFbnative2(String fbnative2) {
        this.fbnative2 = fbnative2;
    }

    public void setFbnative3(String fbnative3) {
        this.fbnative3 = fbnative3;
    }

    public void setFbnative4(String fbnative4) {
        this.fbnative4 = fbnative4;
    }

    public void setFbnative5(String fbnative5) {
        this.fbnative5 = fbnative5;
    }

    public void setFbnative6(String fbnative6) {
        this.fbnative6 = fbnative6;
    }

    public void setFbnative7(String fbnative7) {
        this.fbnative7 = fbnative7;
    }

    public void setFbnative8(String fbnative8) {
        this.fbnative8 = fbnative8;
    }

    public void setGamezop_url(String gamezop_url) {
        this.gamezop_url = gamezop_url;
    }

    public void setCheck_gamezop_btn(String check_gamezop_btn) {
        this.check_gamezop_btn = check_gamezop_btn;
    }
}
