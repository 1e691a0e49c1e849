// Stand-in for the IronSource mediation SDK (com.ironsource.sdk:mediationsdk, not served): only the
// members this app calls. It talks to no ad network: init and the lifecycle calls do nothing, and a
// banner is a plain empty view that reports onBannerAdLoaded on the main looper.
package com.ironsource.mediationsdk;

import android.app.Activity;

public final class IronSource {

    public enum AD_UNIT {
        BANNER
    }

    private IronSource() {
    }

    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
        if (banner != null) {
            banner.load();
        }
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        if (banner != null) {
            banner.destroy();
        }
    }
}
