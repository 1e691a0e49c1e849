// Part of the small replacement of com.base.baselibrary, written from the app's calls.
package com.base.baselibrary.utils.player

import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import com.base.baselibrary.utils.audio_focus.AudioHelper
import com.base.baselibrary.utils.getApplication
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import java.io.File

/**
 * Plays one local video with ExoPlayer in playerView. Use on the main thread.
 */
class AppPlayer {

    enum class State { NONE, PLAYING, PAUSED, ENDED }

    interface IAppPlayerListener {
        /** The media is prepared and ready to play. Called once per init. */
        fun onLoadComplete()

        /** The playing position in ms, about every 100 ms while playing. */
        fun onProgressChange(progress: Long)
    }

    val liveState: MutableLiveData<State> = MutableLiveData(State.NONE)

    var listener: IAppPlayerListener? = null

    /** Asked for audio focus on play and told to give it back on pause, end and release. */
    var audioHelper: AudioHelper? = null

    var playerView: PlayerView? = null
        set(value) {
            if (field !== value) field?.player = null
            field = value
            value?.player = exoPlayer
        }

    /** One of Player.REPEAT_MODE_*. */
    var repeatMode: Int = Player.REPEAT_MODE_OFF
        set(value) {
            field = value
            exoPlayer?.repeatMode = value
        }

    private var exoPlayer: ExoPlayer? = null
    private var loadCompleted = false
    private val handler = Handler(Looper.getMainLooper())

    private val progressTask = object : Runnable {
        override fun run() {
            val player = exoPlayer ?: return
            listener?.onProgressChange(player.currentPosition)
            handler.postDelayed(this, PROGRESS_INTERVAL_MILLIS)
        }
    }

    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
                Player.STATE_READY -> if (!loadCompleted) {
                    loadCompleted = true
                    listener?.onLoadComplete()
                }
                Player.STATE_ENDED -> {
                    handler.removeCallbacks(progressTask)
                    audioHelper?.stopRequestAudio()
                    liveState.value = State.ENDED
                }
            }
        }
    }

    /**
     * Prepares the video at path (a file path, turned into a content URI of URI_AUTHORITY, or a
     * URI string), paused at the start.
     */
    fun init(path: String) {
        val context = getApplication()
        val player = exoPlayer ?: ExoPlayer.Builder(context).build().also {
            it.addListener(playerListener)
            exoPlayer = it
        }
        player.repeatMode = repeatMode
        playerView?.player = player
        loadCompleted = false
        val uri = if (Uri.parse(path).scheme != null) Uri.parse(path)
        else FileProvider.getUriForFile(context, URI_AUTHORITY, File(path))
        player.setMediaItem(MediaItem.fromUri(uri))
        player.playWhenReady = false
        player.prepare()
        liveState.value = State.PAUSED
    }

    fun play() {
        val player = exoPlayer ?: return
        if (player.playbackState == Player.STATE_ENDED) player.seekTo(0)
        audioHelper?.requestAudio()
        player.play()
        liveState.value = State.PLAYING
        handler.removeCallbacks(progressTask)
        handler.post(progressTask)
    }

    fun pause() {
        val player = exoPlayer ?: return
        player.pause()
        handler.removeCallbacks(progressTask)
        audioHelper?.stopRequestAudio()
        if (liveState.value == State.PLAYING) liveState.value = State.PAUSED
    }

    /**
     * Moves to position (ms); playAfterSeek starts playing from there.
     */
    fun seek(position: Long, playAfterSeek: Boolean) {
        val player = exoPlayer ?: return
        player.seekTo(position)
        if (playAfterSeek) play()
        else if (liveState.value == State.ENDED) liveState.value = State.PAUSED
    }

    /**
     * Frees the player; safe before init and when called twice.
     */
    fun release() {
        handler.removeCallbacks(progressTask)
        val player = exoPlayer ?: return
        audioHelper?.stopRequestAudio()
        playerView?.player = null
        player.removeListener(playerListener)
        player.release()
        exoPlayer = null
        loadCompleted = false
        liveState.value = State.NONE
    }

    companion object {
        private const val PROGRESS_INTERVAL_MILLIS = 100L

        /** Authority of the app's FileProvider, through which init reads file paths. */
        @JvmStatic
        var URI_AUTHORITY: String = ""
    }
}
