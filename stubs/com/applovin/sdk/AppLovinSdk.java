// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk, not served): only the members this app
// calls. It talks to no ad network; initializeSdk just reports back on the main looper.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppLovinSdk {

    public interface SdkInitializationListener {
        /**
         * Takes no argument here; AppLovin's callback receives an AppLovinSdkConfiguration.
         */
        void onSdkInitialized();
    }

    private static AppLovinSdk instance;

    private String mediationProvider;

    private AppLovinSdk() {
    }

    /**
     * The context is ignored.
     */
    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public String getMediationProvider() {
        return mediationProvider;
    }

    public void setMediationProvider(String mediationProvider) {
        this.mediationProvider = mediationProvider;
    }

    public void initializeSdk(final SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onSdkInitialized();
                }
            }
        });
    }
}
