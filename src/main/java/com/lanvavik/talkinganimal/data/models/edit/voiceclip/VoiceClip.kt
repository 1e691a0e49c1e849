/*
 * Models a voice clip that Gson reads from JSON; the six annotated fields map to keys of the same
 * name.
 */
package com.lanvavik.talkinganimal.data.models.edit.voiceclip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VoiceClip(
    @SerializedName("id")
    @Expose
    val id: String = "",
    @SerializedName("language")
    @Expose
    val language: String = "",
    @SerializedName("title")
    @Expose
    val title: String = "",
    @SerializedName("audio")
    @Expose
    val audio: Audio = Audio(),
    @SerializedName("locked")
    @Expose
    val locked: Int = 0,
    @SerializedName("isSynthesized")
    @Expose
    val isSynthesized: Int = 0,
    val icon: Int? = -1,
    var audioPath: String = "",
    var isFavorite: Boolean = false,
    var iconDrawableLeft: Int? = null
)
