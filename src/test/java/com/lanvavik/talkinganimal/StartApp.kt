/*
 * Runs the app from launch and polls its current navigation destination for up to 30000 ms. Each
 * time the destination changes, it saves a numbered screenshot, then saves one more once Home has
 * settled.
 */
package com.lanvavik.talkinganimal

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): runs the app from MyApp and MainActivity as a user opens it, waits through the splash
 * to Home and saves a PNG of each screen it shows under target/screens/. Not a test: surefire runs it only by name.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val app = AppDriver()
        val dir = File("target/screens")
        // -1 matches no destination, so the first one reached is always captured.
        var shown = -1
        var n = 0
        app.waitFor(30000) {
            val dest = app.nav.currentDestination?.id ?: -1
            if (dest != shown) {
                app.idle(300)
                shown = dest
                val name = app.activity.resources.getResourceEntryName(dest)
                // The running number keeps the files in the order in which the screens appeared.
                app.screenshot(File(dir, "${++n}-$name.png"))
                println("[start] screen ${n}: $name")
            }
            dest == R.id.homeFragment
        }
        app.idle(1500)
        app.screenshot(File(dir, "${++n}-homeFragment-loaded.png"))
        println("[start] saved ${n} screens in ${dir.absolutePath}")
    }
}
