/*
 * Callback reporting a tap on one setup-point selection item.
 */
package com.lanvavik.talkinganimal.interfaces

import com.lanvavik.talkinganimal.data.models.edit.SetupPointSelection

interface IAdapterEditSetupPoint {
    fun onClickSetupPointItem(setupPointSelection: SetupPointSelection)
}
