/*
 * Yields the host activity's ViewModelStore on each call; throws while the fragment is unattached.
 */
package com.lanvavik.talkinganimal.ui.edit

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
