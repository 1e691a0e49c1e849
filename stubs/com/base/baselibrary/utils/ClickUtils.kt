// Part of the small replacement of com.base.baselibrary, written from the app's calls.
@file:JvmName("ClickUtils")

package com.base.baselibrary.utils

import android.os.SystemClock
import android.view.View

private const val DEBOUNCE_CLICK_MILLIS = 400L

private var lastGlobalClick = -1L

/**
 * Click listener that drops a click on this view arriving within 400 ms of the last one it ran.
 */
fun View.onDebouncedClick(block: (View) -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        private var lastClick = -1L

        override fun onClick(v: View) {
            val now = SystemClock.elapsedRealtime()
            if (lastClick >= 0 && now - lastClick < DEBOUNCE_CLICK_MILLIS) return
            lastClick = now
            block(v)
        }
    })
}

/**
 * Click listener that drops a click arriving within 400 ms of the last click run by any view set
 * up this way.
 */
fun View.onDebouncedClickGlobal(block: (View) -> Unit) {
    setOnClickListener { v ->
        val now = SystemClock.elapsedRealtime()
        if (lastGlobalClick >= 0 && now - lastGlobalClick < DEBOUNCE_CLICK_MILLIS) return@setOnClickListener
        lastGlobalClick = now
        block(v)
    }
}
