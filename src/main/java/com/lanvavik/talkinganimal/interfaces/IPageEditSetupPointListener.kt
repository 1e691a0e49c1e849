/*
 * Listener through which the setup-point edit page reports selection changes and reset requests.
 */
package com.lanvavik.talkinganimal.interfaces

import com.lanvavik.talkinganimal.data.models.edit.SetupPointSelection

interface IPageEditSetupPointListener {

    /**
     * isSelected reports the selection's new state.
     */
    fun onItemChange(setupPointSelection: SetupPointSelection, isSelected: Boolean)

    /**
     * Takes no arguments, so the listener must know itself what state to reset.
     */
    fun onClickButtonResetFromPageEditSetupPoint()
}
