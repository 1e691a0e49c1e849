/*
 * Holds one selectable setup option, keyed by an id, with optional on and off icons.
 */
package com.lanvavik.talkinganimal.data.models.edit

data class SetupPointSelection(
    val id: SetupPointSelectionId = SetupPointSelectionId.NONE,
    val title: String = "",
    val iconOn: Int? = null,
    val iconOff: Int? = null) {

    override fun toString(): String {
        return "SetupPointSelection(id=$id, title='$title', iconOn=$iconOn, iconOff=$iconOff)"
    }

    /**
     * NONE is the id a default-built selection gets.
     */
    enum class SetupPointSelectionId {
        NONE, BLINKING, HEAD_MOVEMENT, POINTY_EARS
    }
}
