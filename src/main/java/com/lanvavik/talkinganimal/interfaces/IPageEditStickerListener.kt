/*
 * Listener through which the sticker edit page reports overlay edits, accessory application and
 * saving, resets and voice power changes.
 */
package com.lanvavik.talkinganimal.interfaces

import com.lanvavik.talkinganimal.data.models.edit.accessory.Accessory
import info.garrevo.mytalkingpet.ndk.MTPJNILib.OverlayPart
import java.io.File

interface IPageEditStickerListener {

    fun onStickerEdited(overlayPart: OverlayPart?)


    fun onAccessoryApplied(overlayPart: OverlayPart?, accessory: Accessory?)
    /**
     * Every argument is nullable, so implementations must handle a missing overlay, accessory or
     * target file.
     */
    fun onAccessoryImageSaved(overlayPart: OverlayPart?, accessory: Accessory?, target: File?)

    fun onClickButtonResetFromPageEditSticker()
    fun onSetVoicePower(value: Float)
}
