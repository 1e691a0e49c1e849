/*
 * Callbacks for recording stopping at its end duration and for the saved audio file path.
 */
package com.lanvavik.talkinganimal.talking_cat.main;

public interface RecordEvent {
    void stopRecordByEndDuration();
    void onRecordSaved(String audioFilePath);
}
