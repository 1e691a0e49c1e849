/*
 * Calls ownerProducer on each invocation and returns that owner's ViewModelStore, deferring the
 * lookup.
 */
package com.lanvavik.talkinganimal.ui.edit

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
