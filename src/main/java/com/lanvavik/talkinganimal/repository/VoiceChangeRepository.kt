/*
 * Exposes voice clips and filters favourites from them, delegating both steps to the edit utility
 * helpers.
 */
package com.lanvavik.talkinganimal.repository

import com.lanvavik.talkinganimal.data.models.edit.voiceclip.VoiceClip
import com.lanvavik.talkinganimal.utils.PageEditUtils
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class VoiceChangeRepository @Inject constructor() {

    fun fetchVoiceClip(): List<VoiceClip>? {
        return PageEditUtils.getListVoiceChange()
    }

    /**
     * The caller passes the full clip list, so favourites are filtered from whatever list it
     * already holds.
     */
    fun fetchVoiceClipFavorite(listVoiceClip: List<VoiceClip>): List<VoiceClip> {
        return PageEditUtils.getListVoiceChangeFavorite(listVoiceClip)
    }
}
