// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk, not served): the reward handed to
// onUserRewarded. The app reads nothing from it.
package com.applovin.mediation;

public interface MaxReward {
}
