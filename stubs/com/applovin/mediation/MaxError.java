// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk, not served): the error type of the
// failure callbacks. The app reads nothing from it (the stand-in ads never fail).
package com.applovin.mediation;

public interface MaxError {
}
