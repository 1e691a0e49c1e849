package com.lanvavik.talkinganimal.interfaces

import com.lanvavik.talkinganimal.data.models.edit.voiceclip.VoiceClip

interface IAdapterListVoiceClip {
    fun onClickFavorite(voiceClip: VoiceClip, position: Int)
    /**
     * isSelected carries the selection state with the click.
     */
    fun onClickVoiceClip(voiceClip: VoiceClip, isSelected: Boolean)
}
