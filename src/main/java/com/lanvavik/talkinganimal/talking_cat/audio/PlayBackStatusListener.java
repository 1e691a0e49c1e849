package com.lanvavik.talkinganimal.talking_cat.audio;

/**
 * Callbacks for playback status text, and for progress with the current level in decibels.
 */
public interface PlayBackStatusListener {
    void onStatusChanged(String status);

    /**
     * 声音播放进度回调
     * @param percentage   进度百分比
     * @param dB        声音音量分贝
     */
    void onProgress(float percentage, double dB);
}
