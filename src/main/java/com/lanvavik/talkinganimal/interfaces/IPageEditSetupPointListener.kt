package com.lanvavik.talkinganimal.interfaces

import com.lanvavik.talkinganimal.data.models.edit.SetupPointSelection

interface IPageEditSetupPointListener {

    /**
     * The selection may be null; isSelected reports its new state.
     */
    fun onItemChange(setupPointSelection: SetupPointSelection?, isSelected: Boolean)

    fun onClickButtonResetFromPageEditSetupPoint()
}
