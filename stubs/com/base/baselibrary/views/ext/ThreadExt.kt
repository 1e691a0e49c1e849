// Part of the small replacement of com.base.baselibrary, written from the app's calls.
@file:JvmName("ThreadExt")

package com.base.baselibrary.views.ext

import android.os.Handler
import android.os.Looper

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

/**
 * Runs block on the main thread: at once when called there, otherwise posted to it.
 */
fun doInMainThread(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
}
