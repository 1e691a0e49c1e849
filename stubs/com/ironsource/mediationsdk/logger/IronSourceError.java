// Stand-in for the IronSource mediation SDK (com.ironsource.sdk:mediationsdk, not served): the error
// type of onBannerAdLoadFailed. The app reads nothing from it (the stand-in banner never fails).
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
}
