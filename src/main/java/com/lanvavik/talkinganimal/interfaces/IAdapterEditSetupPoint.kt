package com.lanvavik.talkinganimal.interfaces

import com.lanvavik.talkinganimal.data.models.edit.SetupPointSelection

interface IAdapterEditSetupPoint {
    /**
     * The selection is nullable, so implementers must handle a null click.
     */
    fun onClickSetupPointItem(setupPointSelection: SetupPointSelection?)
}
