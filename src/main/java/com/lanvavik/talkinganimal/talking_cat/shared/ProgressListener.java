package com.lanvavik.talkinganimal.talking_cat.shared;

/**
 * Callback for progress updates and a final outcome that carries a Throwable.
 */
public interface ProgressListener {
    boolean onProgressChanging(float progress);

    void onProgressFinal(Throwable throwable);
}
