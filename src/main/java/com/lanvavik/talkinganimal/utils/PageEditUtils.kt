/*
 * Holds fixed data and helpers for the edit screen: the setup-point options, the sticker tab
 * definitions, and pass-through access to voice clips kept by VoiceClipsManager. The lists are
 * built once, when the object is first used, and every caller shares them.
 */
package com.lanvavik.talkinganimal.utils

import android.content.Context
import com.lanvavik.talkinganimal.R
import com.lanvavik.talkinganimal.data.models.edit.SetupPointSelection
import com.lanvavik.talkinganimal.data.models.edit.StickerTab
import com.lanvavik.talkinganimal.data.models.edit.voiceclip.VoiceClip

object PageEditUtils {

    /**
     * Three options, each pairing an id and a label with two drawables named for the on and off
     * states.
     */
    val listSetupPointOptions = listOf(
        SetupPointSelection(
            id = SetupPointSelection.SetupPointSelectionId.BLINKING,
            "Blinking",
            R.drawable.ic_edit_setup_point_blinking_on,
            R.drawable.ic_edit_setup_point_blinking_off
        ),
        SetupPointSelection(
            id = SetupPointSelection.SetupPointSelectionId.HEAD_MOVEMENT,
            "Head\nMovement",
            R.drawable.ic_edit_setup_point_head_movement_on,
            R.drawable.ic_edit_setup_point_head_movement_off
        ),
        SetupPointSelection(
            id = SetupPointSelection.SetupPointSelectionId.POINTY_EARS,
            "Pointy Ears",
            R.drawable.ic_edit_setup_point_point_ears_on,
            R.drawable.ic_edit_setup_point_point_ears_off
        ),

    )

    /**
     * Tab ids run from 0 to 3 in list order, and every tab starts with an empty item list.
     */
    val stickerTabs: List<StickerTab> = arrayListOf(
        StickerTab(
            id = 0,
            "Hat",
            icon = R.drawable.selector_tab_sticker_hat,
            listOf<Any>()
        ),
        StickerTab(
            id = 1,
            "Glass",
            icon = R.drawable.selector_tab_sticker_glass,
            listOf<Any>()
        ),
        StickerTab(
            id = 2,
            "Beard",
            icon = R.drawable.selector_tab_sticker_bread,
            listOf<Any>()
        ),
        StickerTab(
            id = 3,
            "Bow",
            icon = R.drawable.selector_tab_sticker_bow,
            listOf<Any>()
        )
    )

    fun getListVoiceChange(): List<VoiceClip> {
        return VoiceClipsManager.fetchListVoiceClip()
    }

    /**
     * Delegates the choice of favorites to VoiceClipsManager and passes it the given list
     * unchanged.
     */
    fun getListVoiceChangeFavorite(listVoiceClip: List<VoiceClip>): List<VoiceClip> {
        return VoiceClipsManager.fetchListVoiceChangeFavorite(
            listVoiceClip
        )
    }

    /**
     * Walks the asset tree depth first and returns leaf paths: an entry with no children is added
     * as it is, otherwise its descendants are added. For example, "sounds" holding "dog/bark.mp3"
     * yields "sounds/dog/bark.mp3". An empty directory is also returned as a leaf.
     */
    private fun getListOfFilesFromAsset(path: String, context: Context): ArrayList<String> {
        val result = ArrayList<String>()
        context.assets.list(path)?.let { listing ->
            listing.forEach {
                val files = getListOfFilesFromAsset("$path/$it", context)
                if (files.isEmpty()) result.add("$path/$it") else result.addAll(files)
            }
        }
        return result
    }

}
