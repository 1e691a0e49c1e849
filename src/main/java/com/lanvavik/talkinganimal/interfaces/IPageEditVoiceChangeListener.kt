/*
 * Listener reporting a new voice power value from the voice change page.
 */
package com.lanvavik.talkinganimal.interfaces

interface IPageEditVoiceChangeListener {
    fun onSetVoicePower(value: Float)
}
