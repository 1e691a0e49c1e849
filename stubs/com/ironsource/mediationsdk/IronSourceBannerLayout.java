// Stand-in for the IronSource mediation SDK (com.ironsource.sdk:mediationsdk, not served): the
// banner view, a plain empty FrameLayout. Loading fetches nothing and reports onBannerAdLoaded on
// the main looper unless the banner was destroyed first.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.sdk.BannerListener;

public class IronSourceBannerLayout extends FrameLayout {

    private BannerListener bannerListener;
    private boolean destroyed;

    IronSourceBannerLayout(Activity activity) {
        super(activity);
    }

    public BannerListener getBannerListener() {
        return bannerListener;
    }

    public void setBannerListener(BannerListener bannerListener) {
        this.bannerListener = bannerListener;
    }

    void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && bannerListener != null) {
                    bannerListener.onBannerAdLoaded();
                }
            }
        });
    }

    /**
     * This only marks the banner, so a later load reports nothing. IronSource's destroy also
     * releases the ad the banner holds.
     */
    void destroy() {
        destroyed = true;
    }
}
