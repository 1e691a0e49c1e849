package com.lanvavik.talkinganimal.talking_cat.audio;

/**
 * Receives raw PCM chunks with the running time and volume during playback.
 */
public interface SilentPlayBackStatusListener {

    /**
     * 声音播放进度回调
     * @param currentTime 总进度，播放进程、暂停总时长
     * @param buffer  pcm数据
     * @param read  pcm数据长度
     * @param vol  pcm数据音量
     */
    void onAudioData(double currentTime, short[] buffer, int read, float vol);
}
