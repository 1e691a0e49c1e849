/*
 * Callbacks reporting that an accessory was picked or cancelled inside a discrete scroll view.
 */
package com.lanvavik.talkinganimal.interfaces

import com.lanvavik.talkinganimal.data.models.edit.accessory.Accessory
import com.yarolegovich.discretescrollview.DiscreteScrollView

interface IAdapterAccessory {
    fun onClickAccessoryItem(
        accessory: Accessory?,
        currentPosition: Int,
        parentDiscreteScrollView: DiscreteScrollView
    )

    /**
     * Unlike the pick callback, this one requires a non-null accessory and carries no position.
     */
    fun onClickCancelAccessoryItem(
        accessory: Accessory,
        parentDiscreteScrollView: DiscreteScrollView
    )
}
