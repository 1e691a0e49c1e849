/*
 * Builds the list of usable voice clips from samples.json in FileUtils.voiceClipsFolder, keeping
 * only clips whose audio file is present there and filling in each clip's local audio path and,
 * when its id is in the table, an icon. fetchListVoiceClip replaces the held list each time it
 * runs, and fetchListVoiceChangeFavorite filters any given clips by a per-id flag in the base
 * shared preferences.
 */
package com.lanvavik.talkinganimal.utils

import android.net.Uri
import com.lanvavik.talkinganimal.R
import com.lanvavik.talkinganimal.data.models.edit.voiceclip.VoiceClip
import com.base.baselibrary.utils.getBasePreference
import com.google.gson.Gson
import java.io.File

object VoiceClipsManager {
    /**
     * This is replaced with a new list on each fetch, so a list returned earlier is not changed by
     * a later fetch.
     */
    private var listVoiceClip: ArrayList<VoiceClip> = ArrayList()

    /**
     * Clip ids map to icon drawables; clips with other ids keep the icon they had after parsing.
     */
    private val iconsByClipId = hashMapOf(
        "5c60804ee7eeae0011fcd689" to R.drawable.ic_voice_clip_scared_1,
        "5c608055ccd2c500118ed522" to R.drawable.ic_voice_clip_scared_2,
        "5c60805de7eeae0011fcd68c" to R.drawable.ic_voice_clip_scared_3,
        "5c60826ee7eeae0011fcd6f8" to R.drawable.ic_voice_clip_demon,
        "5c924e07ee79e30012320fa6" to R.drawable.ic_voice_clip_sheep,
        "5c924e1475eb770012926bd8" to R.drawable.ic_voice_clip_baby_boy,
        "5c924e1b75eb770012926bdb" to R.drawable.ic_voice_clip_dog,
        "5c924e26ee79e30012320fa9" to R.drawable.ic_voice_clip_bird,
        "5c924e2e75eb770012926bde" to R.drawable.ic_voice_clip_goofy,
        "5c924e3675eb770012926be1" to R.drawable.ic_voice_clip_teddy_bear,
        "5c924e3eee79e30012320fac" to R.drawable.ic_voice_clip_wolf,
        "5c924e4dee79e30012320faf" to R.drawable.ic_voice_clip_laughing,
        "5c924e54ee79e30012320fb2" to R.drawable.ic_voice_clip_cat,
        "5c924e5e75eb770012926be4" to R.drawable.ic_voice_clip_monkey,
        "5c924e66ee79e30012320fb5" to R.drawable.ic_voice_clip_cow,
        "5c924e72ee79e30012320fb8" to R.drawable.ic_voice_clip_horse,
        "5c924e7a75eb770012926be7" to R.drawable.ic_voice_clip_pig,
        "5c924e81ee79e30012320fbb" to R.drawable.ic_voice_clip_lion,
        "5c924e8975eb770012926bea" to R.drawable.ic_voice_clip_robot_1,
        "5c924e9175eb770012926bed" to R.drawable.ic_voice_clip_robot_2,
        "5c924e99ee79e30012320fbe" to R.drawable.ic_voice_clip_sneezing,
        "5c924e9fee79e30012320fc1" to R.drawable.ic_voice_clip_mouse,
        "5c924eaaee79e30012320fc4" to R.drawable.ic_voice_clip_whistle_1,
        "5c924eb6ee79e30012320fc7" to R.drawable.ic_voice_clip_whistle_2,
        "5c924ebcee79e30012320fca" to R.drawable.ic_voice_clip_whoo

    )

    fun fetchListVoiceClip(): ArrayList<VoiceClip> {
        listVoiceClip = ArrayList()
        val list = listVoiceClipsFromJSON()
        list.forEach {
            try {
                val audioName = it.audio.audioName
                val audioFile = File(FileUtils.voiceClipsFolder, audioName)
                // Clips whose audio file is not in the folder are left out of the result.
                if (audioFile.exists()) {
                    val audioPath = Uri.fromFile(audioFile).path.toString()
                    val iconDrawableLeft = getIconDrawableLeft(it.id)
                    if (iconDrawableLeft != null) {
                        it.iconDrawableLeft = iconDrawableLeft
                    }
                    it.audioPath = audioPath
                    listVoiceClip.add(it)
                }
            } catch (e: Exception) {
                // Any exception while handling one clip ends the scan and returns only the clips
                // added before it.
                return listVoiceClip
            }
        }
        return listVoiceClip
    }

    fun fetchListVoiceChangeFavorite(listVoiceClip: List<VoiceClip>): ArrayList<VoiceClip> {
        val result = ArrayList<VoiceClip>()
        listVoiceClip.forEach {
            // Each clip id is its own preference key, read as false when unset;
            // getBasePreference() must not be null here or !! throws, and the result keeps the
            // input order.
            val isFavorite = getBasePreference()!!.sharePref.getBoolean(it.id, false)
            if (isFavorite) {
                result.add(it)
            }
        }
        return result
    }

    private fun listVoiceClipsFromJSON(): List<VoiceClip> {
        val fileJson = File(FileUtils.voiceClipsFolder, "samples.json")
        // A missing samples.json yields an empty list, so fetchListVoiceClip returns an empty list
        // too.
        if (!fileJson.exists()) {
            return ArrayList()
        }

        val json = FileUtils.readTextJson(fileJson)
        val gson = Gson()
        // An array class keeps its element type at run time, so no TypeToken is needed here.
        val array = gson.fromJson(json, Array<VoiceClip>::class.java)
        return array.toList()
    }

    private fun getIconDrawableLeft(idVoiceClip: String): Int? {
        return iconsByClipId[idVoiceClip]
    }
}
