// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk, not served): the rewarded-ad listener
// as WatchVideoActivity implements it.
package com.applovin.mediation;

public interface MaxRewardedAdListener extends MaxAdListener {
    void onRewardedVideoStarted(MaxAd ad);

    void onRewardedVideoCompleted(MaxAd ad);

    void onUserRewarded(MaxAd ad, MaxReward reward);
}
