// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk, not served): the ad handed to listeners.
// The app reads nothing from it.
package com.applovin.mediation;

public interface MaxAd {
}
