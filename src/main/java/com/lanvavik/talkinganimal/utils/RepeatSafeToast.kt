/*
 * Shows toasts but skips a repeat of the same resource id or message shown within the last
 * DURATION milliseconds. Both overloads are synchronized, so the shared timestamp map is updated
 * under one lock.
 */
package com.lanvavik.talkinganimal.utils

import android.content.Context
import android.widget.Toast
import com.base.baselibrary.utils.getApplication

object RepeatSafeToast {

    private const val DURATION = 4000
    private val lastShown: MutableMap<Any, Long> = HashMap()

    @Synchronized
    fun show(context: Context?, resId: Int, toastLength: Int = Toast.LENGTH_SHORT) {
        if (isRecent(resId)) {
            return
        }
        Toast.makeText(context, resId, toastLength).show()
        // Only a toast that is actually shown records the time, so a skipped call does not extend
        // the 4000 ms window.
        lastShown[resId] = System.currentTimeMillis()
    }

    @Synchronized
    fun show(context: Context?, msg: String, toastLength: Int = Toast.LENGTH_SHORT) {
        if (isRecent(msg)) {
            return
        }
        Toast.makeText(context, msg, toastLength).show()
        lastShown[msg] = System.currentTimeMillis()
    }

    private fun isRecent(obj: Any): Boolean {
        val lastTime = lastShown[obj] ?: return false
        return lastTime + DURATION >= System.currentTimeMillis()
    }

    fun toast(msg: String) {
        show(getApplication(), msg)
    }

    fun toast(resId: Int) {
        show(getApplication(), resId)
    }

    fun toastError() {
        toast("Something went wrong.")
    }
}
