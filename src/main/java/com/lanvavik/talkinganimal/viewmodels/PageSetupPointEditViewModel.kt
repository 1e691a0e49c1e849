/*
 * Exposes the repository's setup-point lists to the edit page and toggles one point in or out of
 * the selected list, reporting the new state through a callback. The reset button only raises a
 * one-shot event for the view to act on.
 */
package com.lanvavik.talkinganimal.viewmodels

import com.lanvavik.talkinganimal.data.models.edit.SetupPointSelection
import com.lanvavik.talkinganimal.repository.EditRepository
import com.lanvavik.talkinganimal.utils.SingleLiveEvent
import com.base.baselibrary.utils.setSelf
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PageSetupPointEditViewModel @Inject constructor(
    private val editRepository: EditRepository
) : BaseViewModel() {
    /**
     * Both lists are the repository's own objects, so changes here are seen by anything else
     * reading them from the same repository.
     */
    val listSetupPointSelection = editRepository.listSetupPointSelection
    val listSelectPointSelection = editRepository.listSelectPointSelection
    var eventClickResetSetupPoint: SingleLiveEvent<Boolean>? = SingleLiveEvent()
    fun clickResetSetupPoint() {
        eventClickResetSetupPoint?.value = true
    }

    fun selectItemSetupPointSelection(
        setupPointSelection: SetupPointSelection,
        onSelectionChanged: (Boolean) -> Unit
    ) {
        // The `== true` is needed because `contains` on a null list gives null, which sends a null
        // list to the else branch.
        if (listSelectPointSelection.value?.contains(setupPointSelection) == true) {
            listSelectPointSelection.value?.remove(setupPointSelection)
            onSelectionChanged(false)
        } else {
            listSelectPointSelection.value?.push(setupPointSelection)
            onSelectionChanged(true)
        }
        // The list is changed in place, so `setSelf` runs after either branch.
        listSelectPointSelection.setSelf()
    }
}
