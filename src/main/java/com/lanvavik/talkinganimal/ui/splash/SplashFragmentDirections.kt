/*
 * Exposes the single navigation action from the splash screen to the home screen, which carries no
 * arguments.
 */
package com.lanvavik.talkinganimal.ui.splash

import androidx.annotation.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanvavik.talkinganimal.R

public class SplashFragmentDirections private constructor() {
  public companion object {
    @CheckResult
    public fun actionSplashFragmentToHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashFragment_to_homeFragment)
  }
}
