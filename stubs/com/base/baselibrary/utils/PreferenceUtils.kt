// Part of the small replacement of com.base.baselibrary, written from the app's calls.
@file:JvmName("PreferenceUtils")

package com.base.baselibrary.utils

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

/**
 * The preference store opened by initPrefData.
 */
class BasePreference(context: Context, name: String) {
    val sharePref: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
}

private var basePreference: BasePreference? = null

/**
 * Opens (or creates) the SharedPreferences named prefName that getBasePreference and putPrefData
 * use. Called from Application.onCreate.
 */
fun initPrefData(context: Context, prefName: String) {
    (context.applicationContext as? Application)?.let { setInitApplication(it) }
    basePreference = BasePreference(context.applicationContext, prefName)
}

fun getBasePreference(): BasePreference? = basePreference

/**
 * Writes value under key with the put method of its type; null removes the key.
 */
fun putPrefData(key: String, value: Any?) {
    val editor = basePreference?.sharePref?.edit() ?: return
    when (value) {
        null -> editor.remove(key)
        is Boolean -> editor.putBoolean(key, value)
        is Int -> editor.putInt(key, value)
        is Long -> editor.putLong(key, value)
        is Float -> editor.putFloat(key, value)
        else -> editor.putString(key, value.toString())
    }
    editor.apply()
}
