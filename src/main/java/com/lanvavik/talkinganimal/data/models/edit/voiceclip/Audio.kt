/*
 * Wraps an audio file name read from the JSON key "name".
 */
package com.lanvavik.talkinganimal.data.models.edit.voiceclip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Audio(
    @SerializedName("name")
    @Expose
    val audioName: String = ""
)
