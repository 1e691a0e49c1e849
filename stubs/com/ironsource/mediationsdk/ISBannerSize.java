// Stand-in for the IronSource mediation SDK (com.ironsource.sdk:mediationsdk, not served): the
// banner size the app passes to createBanner.
package com.ironsource.mediationsdk;

public final class ISBannerSize {

    /**
     * This size carries no width or height, unlike IronSource's BANNER, which is 320x50.
     */
    public static final ISBannerSize BANNER = new ISBannerSize();

    private ISBannerSize() {
    }
}
