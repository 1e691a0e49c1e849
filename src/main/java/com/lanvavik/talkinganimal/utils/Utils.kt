/*
 * Shared helpers for the app: spacing dimensions as text, asset JSON parsed with Gson, the two
 * project tabs, permission arrays per platform, status bar styling and a minutes:seconds
 * formatter. loadListFromStringJson gets its text from getJsonDataFromAsset, so an unreadable
 * asset reaches Gson as null. The permission arrays and defaultStatusBarColor are set once, when
 * Utils is first used, and transparentStatusBar later overwrites defaultStatusBarColor.
 */
package com.lanvavik.talkinganimal.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.lanvavik.talkinganimal.R
import com.lanvavik.talkinganimal.data.models.ProjectTab
import com.base.baselibrary.utils.getApplication
import com.base.baselibrary.utils.getAppDimension
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException

object Utils {

    /**
     * Each of these four helpers reads a dimension resource, drops any fraction with toInt and
     * returns the number as text, so a value of 8.7 becomes "8".
     */
    @JvmStatic
    fun staticDimenSpacing(): String {
        return getAppDimension(R.dimen.rcv_spacing).toInt().toString()
    }

    @JvmStatic
    fun staticDimenRcvAlbumSpacing(): String {
        return getAppDimension(R.dimen.rcv_album_spacing).toInt().toString()
    }

    @JvmStatic
    fun staticDimenRcvAlbumSpacingTop(): String {
        return getAppDimension(R.dimen.rcv_album_spacing_top).toInt().toString()
    }

    @JvmStatic
    fun staticDimenRcvAlbumSpacingBottom(): String {
        return getAppDimension(R.dimen.rcv_album_spacing_bottom).toInt().toString()
    }

    fun getJsonDataFromAsset(context: Context, fileName: String): String? {
        // The whole asset is read as text, and use closes the reader even when reading fails; any
        // IOException, such as a missing file, is printed and turned into null.
        return try {
            //Get json string from file
            context.assets.open(fileName).bufferedReader().use { bufferedReader ->
                bufferedReader.readText()
            }
        } catch (ioException: IOException) {
            ioException.printStackTrace()
            null
        }
    }

    /**
     * T is reified so its class is known at run time; getParameterized builds the List<T> type
     * Gson needs, since a plain class literal would lose the element type.
     */
    inline fun <reified T> loadListFromStringJson(fileName: String): ArrayList<T> {
        val type = TypeToken.getParameterized(
            MutableList::class.java,
            T::class.java
        ).type
        val stringJson = getJsonDataFromAsset(context = getApplication(), fileName = fileName)
        return Gson().fromJson(stringJson, type)
    }

    /**
     * A new list is built on each call, with tab names read from string resources at that moment,
     * so they follow the current locale.
     */
    fun initListProjectTabs() = listOf(
        ProjectTab(
            id = ProjectTab.Ids.ID_PROJECT_TAB_MY_TALKING_PETS,
            name = getApplication().getString(R.string.my_talking_pets)
        ),
        ProjectTab(
            id = ProjectTab.Ids.ID_PROJECT_TAB_LIST_TEMPLATE,
            name = getApplication().getString(R.string.list_template)
        )
    )

    val PERMISSION_RECORD = arrayOf(Manifest.permission.RECORD_AUDIO)

    /**
     * The array is picked once, when Utils is first loaded, by doWithMultiplePlatform from its
     * aboveQ or belowQ lambda.
     */
    val PERMISSION_SELECT_IMAGE = doWithMultiplePlatform(
        aboveQ = { arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE) },
        belowQ = { arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE) }
    )

    val PERMISSION_CAMERA = doWithMultiplePlatform(
        aboveQ = { arrayOf(Manifest.permission.CAMERA) },
        belowQ = {
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
    )

    val PERMISSION_SAVE_FILE = doWithMultiplePlatform(
        aboveQ = { arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE) },
        belowQ = { arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE) }
    )

    fun transparentStatusBar(activity: Activity, isTransparent: Boolean, fullscreen: Boolean) {
        if (isTransparent) {
            // Layout runs under the status bar; assigning systemUiVisibility replaces every
            // earlier flag rather than adding to them.
            activity.window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            defaultStatusBarColor = activity.window.statusBarColor
            // The status bar color only takes effect while the window draws system bar backgrounds
            // and the translucent status flag is off, so both flags are set before the color.
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            activity.window.statusBarColor = Color.TRANSPARENT
        } else {
            if (fullscreen) {
                // Both the navigation and status bars are hidden; window flags and the status bar
                // color stay as they were.
                activity.window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
            } else {
                // Dark status bar icons are requested, and the flags that let content run under or
                // hide the system bars are cleared.
                activity.window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
        }
    }

    private var defaultStatusBarColor: Int = ContextCompat.getColor(getApplication(), R.color.purple_700)

    /**
     * Whole seconds are split into minutes and seconds, each zero-padded to two characters. For
     * example, 65_000 gives "01:05". Seconds come from % 60, so they never need more than two
     * digits; minutes keep all of theirs.
     */
    fun millisecondsToTime(milliseconds: Long): String {
        // Integer division drops leftover milliseconds, so 65_999 also gives "01:05".
        var minute = ((milliseconds / 1000) / 60).toString()
        var second = ((milliseconds / 1000) % 60).toString()
        second =
            if (second.length >= 2) second.substring(0, 2) else "0$second"
        minute = if ((minute.length >= 2)) minute else "0$minute"
        return "$minute:$second"
    }

}
