/*
 * Application entry point that, on creation, sets the content-provider authority AppPlayer uses,
 * initializes preference data under a fixed name, and starts the AppLovin SDK with MAX mediation,
 * while self() exposes the application object.
 */
package com.lanvavik.talkinganimal

import android.app.Application

import com.applovin.sdk.AppLovinSdk
import com.base.baselibrary.utils.getApplication
import com.base.baselibrary.utils.initPrefData
import com.base.baselibrary.utils.player.AppPlayer

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class MyApp : Hilt_MyApp() {
    override fun onCreate() {
        super.onCreate()
        AppPlayer.URI_AUTHORITY = "com.lanvavik.talkinganimal.provider"

        initPrefData(this, "talking_animal_voice_clip_favorite")

        // AppLovin init
        AppLovinSdk.getInstance(this).mediationProvider = "max"
        // The completion callback is empty, so nothing here waits on or reacts to SDK readiness.
        AppLovinSdk.getInstance(this).initializeSdk { }
    }

    companion object {
        fun self(): Application {
            return getApplication()
        }
    }
}
