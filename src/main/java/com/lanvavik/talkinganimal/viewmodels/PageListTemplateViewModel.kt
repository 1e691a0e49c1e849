/*
 * A Hilt view model with no state or behaviour beyond BaseViewModel.
 */
package com.lanvavik.talkinganimal.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PageListTemplateViewModel @Inject constructor() :
    BaseViewModel() {
}
