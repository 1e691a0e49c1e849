/*
 * Small Android helpers used across the app: a branch on SDK level, a media duration lookup,
 * snap-aware RecyclerView position tracking, a Gson-based object copy, and showing or hiding the
 * system bars. Each function stands alone and keeps no shared state.
 */
package com.lanvavik.talkinganimal.utils

import android.app.Activity
import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.google.gson.Gson
import java.io.File

fun <T : Any> doWithMultiplePlatform(aboveQ: () -> T, belowQ: (() -> T)): T {
    // Only one lambda runs: aboveQ on Android 10 (API 29) and newer, belowQ otherwise.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        aboveQ()
    } else {
        belowQ()
    }
}

/**
 * Returns 0 when the file is missing and -1 when the duration cannot be read, including when the
 * metadata has no duration, because the null turns into an exception that is caught below;
 * otherwise it returns the retriever's value in milliseconds.
 */
fun File.getMediaDuration(context: Context): Long {
    if (!exists()) {
        return 0
    }
    var duration = -1L
    val mediaMetadataRetriever = MediaMetadataRetriever()
    try {
        mediaMetadataRetriever.setDataSource(context, Uri.fromFile(this))
        val durationStr =
            mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        duration = durationStr?.toLong()!!
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        // The retriever is released in finally so it is freed on both the success and the failure
        // path.
        mediaMetadataRetriever.release()
    }
    return duration
}

fun RecyclerView.attachSnapHelperWithListener(
    snapHelper: SnapHelper,
    behavior: SnapOnScrollListener.Behavior = SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL,
    onSnapPositionChangeListener: SnapOnScrollListener.OnSnapPositionChangeListener
) {
    snapHelper.attachToRecyclerView(this)
    val snapOnScrollListener = SnapOnScrollListener(snapHelper, behavior, onSnapPositionChangeListener)
    addOnScrollListener(snapOnScrollListener)
}

/**
 * Yields NO_POSITION when no layout manager is set or the helper finds no snap view, for example
 * on an empty list.
 */
fun SnapHelper.getSnapPosition(recyclerView: RecyclerView): Int {
    val layoutManager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION
    val snapView = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
    return layoutManager.getPosition(snapView)
}

fun <T> copyObject(obj: Any): T {
    val gson = Gson()
    val jsonElement = gson.toJsonTree(obj)
    // Serializes to a JSON tree and parses it back as the argument's runtime class, giving a
    // separate instance; the object must serialize to a JSON object for asJsonObject to succeed.
    return gson.fromJson(jsonElement.asJsonObject, obj.javaClass) as T
}

fun Activity.fullscreen() {
    val windowInsetsController =
        WindowInsetsControllerCompat(window, window.decorView)
    windowInsetsController.systemBarsBehavior =
        WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
}

fun Activity.exitFullscreen() {
    val windowInsetsController =
        WindowInsetsControllerCompat(window, window.decorView)
    windowInsetsController.show(WindowInsetsCompat.Type.systemBars())
}
