/*
 * Drives lip sync from audio time. A daemon Timer reads the track's head on its own thread, so it
 * never keeps the process alive, and onFrame is called on that thread rather than the caller's.
 * finish() polls the same head every 10 ms on the calling thread. It cancels the timer however the
 * wait ends.
 */
package com.lanvavik.talkinganimal.talking_cat.sync;

import android.media.AudioTrack;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Follows an AudioTrack's playback head and reports, once per frame period (1 / fps s), the frame
 * that is audible now: playbackHeadPosition * fps / sampleRate. The index may pass frameCount - 1
 * near the end; the listener clamps it. Starts on construction; finish() waits for the end of
 * playback and stops the reports.
 */
public class AudioTrackFrameSync {
    // The head is taken as stopped when it has not moved for this long.
    private static final long STALL_MILLIS = 500;

    private final AudioTrack track;
    private final int frameCount;
    private final int sampleRate;
    private final int fps;
    private final Timer timer = new Timer("AudioTrackFrameSync", true);

    public AudioTrackFrameSync(AudioTrack track, int frameCount, int sampleRate, int fps, final AudioTrackFrameSyncListener listener) {
        this.track = track;
        this.frameCount = frameCount;
        this.sampleRate = sampleRate;
        this.fps = fps;
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                listener.onFrame(currentFrame());
            }
        }, 0, Math.max(1, 1000 / fps));
    }

    private int currentFrame() {
        // The head position is an unsigned 32-bit frame count.
        long head = track.getPlaybackHeadPosition() & 0xFFFFFFFFL;
        // Example: a head at 22050 with 44100 Hz and 30 fps gives 22050*30/44100 = 15. The long
        // product keeps long tracks from overflowing int.
        return (int) (head * fps / sampleRate);
    }

    /**
     * Call after the last write: blocks until the head reaches the last frame or stops moving,
     * then stops the frame reports.
     */
    public void finish() {
        int lastPosition = -1;
        long lastMoveTime = System.currentTimeMillis();
        try {
            // The wait ends as soon as the track is no longer playing or the audible frame reaches
            // the last one.
            while (track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING && currentFrame() < frameCount - 1) {
                int position = track.getPlaybackHeadPosition();
                long now = System.currentTimeMillis();
                // A moved head resets the stall clock, and a head unchanged for over STALL_MILLIS
                // ends the wait even while the track still plays.
                if (position != lastPosition) {
                    lastPosition = position;
                    lastMoveTime = now;
                } else if (now - lastMoveTime > STALL_MILLIS) {
                    break;
                }
                Thread.sleep(10);
            }
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the caller can still see it; the timer is cancelled
            // either way.
            Thread.currentThread().interrupt();
        } finally {
            timer.cancel();
        }
    }
}
