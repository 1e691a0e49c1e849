package com.lanvavik.talkinganimal.viewmodels

import javax.inject.Inject

/**
 * Has no state or actions beyond what BaseViewModel provides.
 */
class PageListTemplateViewModel @Inject constructor() :
    BaseViewModel() {
}
