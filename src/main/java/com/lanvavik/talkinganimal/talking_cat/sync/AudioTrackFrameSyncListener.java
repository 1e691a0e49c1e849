/*
 * Called by AudioTrackFrameSync on its timer thread, once per frame period.
 */
package com.lanvavik.talkinganimal.talking_cat.sync;

/**
 * Receives the index of the animation frame that matches the audio being played right now.
 */
public interface AudioTrackFrameSyncListener {
    void onFrame(int mouthFrameIndex);
}
