package com.lanvavik.talkinganimal.talking_cat.shared;

/**
 * Callback for progress updates and a final outcome that carries a Throwable.
 */
public interface ProgressListener {
    /**
     * Returns true to cancel the work (Sound.pitchShift, VideoExporter.export).
     */
    boolean onProgressChanging(float progress);

    void onProgressFinal(Throwable throwable);
}
