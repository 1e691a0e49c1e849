package com.lanvavik.talkinganimal.talking_cat.audio;

/**
 * Receives raw PCM chunks with the running time and volume during playback.
 */
public interface SilentPlayBackStatusListener {

    /**
     * 声音播放进度回调
     * @param mouthValue mouth value of this chunk
     * @param buffer  pcm数据
     * @param read  pcm数据长度
     * @param progress  playback progress, 0 to 1
     */
    void onAudioData(double mouthValue, short[] buffer, int read, float progress);
}
