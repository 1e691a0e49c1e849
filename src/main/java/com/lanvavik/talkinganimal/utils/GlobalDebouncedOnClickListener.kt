/*
 * Base click listener that drops a click arriving within delayBetweenClicks of the previous click
 * on any debounced listener. Subclasses receive the accepted clicks through onDebouncedClick.
 */
package com.lanvavik.talkinganimal.utils

import android.view.View

private var lastClickTimestampGlobal = -1L

// delayBetweenClicks: amount of milliseconds that clicks are limited
abstract class GlobalDebouncedOnClickListener(private val delayBetweenClicks: Long = 400L) : View.OnClickListener {

    // lastClickTimestampGlobal is shared across all debounced listeners
    @Deprecated(
        "onDebouncedClick should be overridden instead.",
        ReplaceWith("onDebouncedClick(v)")
    )
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (lastClickTimestampGlobal == -1L || currentTime >= lastClickTimestampGlobal + delayBetweenClicks) {
            onDebouncedClick(v)
        }
        // This is updated even for dropped clicks, so with a 400 ms delay and clicks at 0, 300 and
        // 600 ms, only the first click fires.
        lastClickTimestampGlobal = currentTime
    }

    abstract fun onDebouncedClick(v: View)
}
