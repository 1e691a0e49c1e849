// Part of the small replacement of com.base.baselibrary, written from the app's calls.
package com.base.baselibrary.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.annotation.IdRes
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * Fragment base for screens in a navigation graph. The layout getLayoutId() is inflated as a data
 * binding; initBinding() runs after it is inflated and initView() once the view exists. While
 * setHandleBack() is true, system back calls onBackPressed(). The host activity is rootActivity.
 */
abstract class BaseNavigationFragment<BD : ViewDataBinding, A> : Fragment() {

    lateinit var binding: BD

    @Suppress("UNCHECKED_CAST")
    val rootActivity: A
        get() = requireActivity() as A

    abstract fun getLayoutId(): Int

    /** Status-bar colour applied on resume when isSetCustomColorStatusBar() is true. */
    open fun getStatusBarColor(): Int = Color.WHITE

    /** Dark status-bar icons (light status bar) when true. */
    open fun isDarkText(): Boolean = true

    open fun isSetCustomColorStatusBar(): Boolean = false

    /** Whether this fragment takes system back presses (pages inside a pager return false). */
    open fun setHandleBack(): Boolean = true

    open fun initBinding() {}

    open fun initView() {}

    /** System back while setHandleBack() is true; leaves the screen by default. */
    open fun onBackPressed() {
        navigateUp()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        initBinding()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (setHandleBack()) {
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        onBackPressed()
                    }
                })
        }
        initView()
    }

    override fun onResume() {
        super.onResume()
        if (isSetCustomColorStatusBar()) {
            val window = requireActivity().window
            window.statusBarColor = getStatusBarColor()
            WindowCompat.getInsetsController(window, window.decorView)
                .isAppearanceLightStatusBars = isDarkText()
        }
    }

    /**
     * Follows the navigation action actionId when the current destination has it, so a second
     * call after the screen has already moved on does nothing.
     */
    fun navigateTo(@IdRes actionId: Int) {
        val navController = findNavController()
        if (navController.currentDestination?.getAction(actionId) != null) {
            navController.navigate(actionId)
        }
    }

    fun navigateUp() {
        findNavController().navigateUp()
    }

    fun finishActivity() {
        requireActivity().finish()
    }
}
