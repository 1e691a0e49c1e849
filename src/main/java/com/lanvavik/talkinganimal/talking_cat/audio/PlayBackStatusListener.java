package com.lanvavik.talkinganimal.talking_cat.audio;

/**
 * Callbacks for playback status text, and for progress with the current level in decibels.
 */
public interface PlayBackStatusListener {
    void onStatusChanged(String status);

    /**
     * 声音播放进度回调
     * @param progress   playback progress, 0 to 1
     * @param mouthValue  mouth value of the current frame
     */
    void onProgress(float progress, double mouthValue);
}
