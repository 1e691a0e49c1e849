/*
 * Test helper that starts MainActivity under Robolectric and exposes the current activity, its
 * NavController and the fragment the nav host shows. Tests act on views and then call idle or
 * waitFor, which advance the main looper in virtual time while real time passes for background
 * threads.
 */
package com.lanvavik.talkinganimal

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration

/** Drives the app as a user would: MainActivity from its launcher start, idling the main looper between steps. */
class AppDriver {
    /**
     * setup() takes the activity through create, start and resume before any test step, so the
     * splash is already the destination.
     */
    val controller: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()

    /** The activity now shown: a new one after [controller] recreates it, as a rotation does. */
    val activity: MainActivity get() = controller.get()

    val nav: NavController
        get() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    val currentFragment: Fragment?
        get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment

    /** Lets the main looper and the app's background work run for [millis] of real time. */
    fun idle(millis: Long = 200) {
        val end = System.currentTimeMillis() + millis
        // A do-while, so even idle(0) advances the looper once; each pass moves the looper clock
        // 50 ms and sleeps 10 ms of real time.
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        } while (System.currentTimeMillis() < end)
    }

    /** Idles until [done] holds or [timeoutMs] of real time pass; returns whether it held. */
    fun waitFor(timeoutMs: Long = 20000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            if (done()) return true
            idle(50)
        }
        // One last check after the deadline, so a condition met during the final idle still
        // counts.
        return done()
    }

    /** Waits through the splash (its 6 s delay and the interstitial stand-in) to Home. */
    fun toHome(): AppDriver {
        check(waitFor(30000) { nav.currentDestination?.id == R.id.homeFragment }) { "Home was not reached" }
        idle(500)
        return this
    }

    fun screenshot(file: File, from: Activity = activity) {
        val view = from.window.decorView
        // Width and height are kept at least 1 because createBitmap throws on a zero size, which a
        // view not yet laid out has.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
