// Part of the small replacement of com.base.baselibrary, written from the app's calls.
@file:JvmName("ApplicationUtils")

package com.base.baselibrary.utils

import android.app.Application
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

private var initApplication: Application? = null

/**
 * Remembers the application handed to initPrefData, used when the platform can't name it.
 */
internal fun setInitApplication(application: Application) {
    initApplication = application
}

private val currentApplicationMethod by lazy {
    Class.forName("android.app.ActivityThread").getMethod("currentApplication")
}

/**
 * The process's Application: the platform's current one, or the one given to initPrefData.
 */
fun getApplication(): Application {
    val current = try {
        currentApplicationMethod.invoke(null) as Application?
    } catch (e: Exception) {
        null
    }
    return current ?: initApplication ?: throw IllegalStateException("No Application yet")
}

val application: Application
    @JvmName("application")
    get() = getApplication()

fun getAppColor(@ColorRes id: Int): Int = ContextCompat.getColor(getApplication(), id)

fun getAppDimension(@DimenRes id: Int): Float = getApplication().resources.getDimension(id)

fun getAppString(@StringRes id: Int): String = getApplication().getString(id)

@JvmName("getAppStringOf")
fun @receiver:StringRes Int.getAppString(): String = getApplication().getString(this)
