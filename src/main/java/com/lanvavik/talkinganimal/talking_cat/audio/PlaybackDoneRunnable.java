/*
 * Runnable posted to the main thread when playback ends; it reports completion through the
 * listener as progress 1 with a mouth value of 0.
 */
package com.lanvavik.talkinganimal.talking_cat.audio;

class PlaybackDoneRunnable implements Runnable {

    final PlayBackStatusListener listener;
    final Sound sound;

    PlaybackDoneRunnable(final Sound sound, final PlayBackStatusListener listener) {
        super();
        this.sound = sound;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onProgress(1, 0);
    }
}
