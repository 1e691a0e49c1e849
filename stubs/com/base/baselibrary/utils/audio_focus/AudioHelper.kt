// Part of the small replacement of com.base.baselibrary, written from the app's calls.
package com.base.baselibrary.utils.audio_focus

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import com.base.baselibrary.utils.getApplication

/**
 * Requests and abandons audio focus through the platform AudioManager. onAudioFocusChange gets
 * true when focus is lost (for good or for a while) and false when it comes back.
 */
class AudioHelper(private val onAudioFocusChange: (Boolean) -> Unit) {

    private val focusListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        when (focusChange) {
            AudioManager.AUDIOFOCUS_LOSS,
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT,
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> onAudioFocusChange(true)
            AudioManager.AUDIOFOCUS_GAIN -> onAudioFocusChange(false)
        }
    }

    private val focusRequest: AudioFocusRequest? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setAudioAttributes(
                    AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build()
                )
                .setOnAudioFocusChangeListener(focusListener)
                .build()
        } else null
    }

    private val audioManager: AudioManager
        get() = getApplication().getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /**
     * Asks for audio focus for media playback.
     */
    fun requestAudio() {
        val request = focusRequest
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && request != null) {
            audioManager.requestAudioFocus(request)
        } else {
            @Suppress("DEPRECATION")
            audioManager.requestAudioFocus(
                focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN
            )
        }
    }

    /**
     * Gives audio focus back; harmless when none was requested.
     */
    fun stopRequestAudio() {
        val request = focusRequest
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && request != null) {
            audioManager.abandonAudioFocusRequest(request)
        } else {
            @Suppress("DEPRECATION")
            audioManager.abandonAudioFocus(focusListener)
        }
    }
}
