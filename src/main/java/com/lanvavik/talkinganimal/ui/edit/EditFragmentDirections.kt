/*
 * Supplies the argument-free navigation action from the edit screen to home; only the companion
 * factory is reachable.
 */
package com.lanvavik.talkinganimal.ui.edit

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanvavik.talkinganimal.R

class EditFragmentDirections private constructor() {
  companion object {
    fun actionEditFragmentToHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_editFragment_to_homeFragment)
  }
}
