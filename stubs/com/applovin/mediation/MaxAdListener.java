// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk, not served): the ad listener as the
// app implements it. Parameters are left unannotated (the Kotlin overrides take nullable types).
package com.applovin.mediation;

public interface MaxAdListener {
    void onAdLoaded(MaxAd ad);

    void onAdDisplayed(MaxAd ad);

    void onAdHidden(MaxAd ad);

    void onAdClicked(MaxAd ad);

    void onAdLoadFailed(String adUnitId, MaxError error);

    void onAdDisplayFailed(MaxAd ad, MaxError error);
}
