/*
 * Fixes the activity type of BaseNavigationFragment to MainActivity and leaves the binding type
 * open.
 */
package com.lanvavik.talkinganimal.ui

import androidx.databinding.ViewDataBinding

import com.lanvavik.talkinganimal.MainActivity
import com.base.baselibrary.fragment.BaseNavigationFragment

abstract class BaseMainFragment<BD : ViewDataBinding> : BaseNavigationFragment<BD, MainActivity>()
