package com.lanvavik.talkinganimal.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

/**
 * Keeps the empty-state view centred in the space below the AppBarLayout: as the app bar
 * collapses by d pixels that space grows by d, so the view (laid out bottom-aligned with a
 * centring margin) moves up by d / 2.
 */
class EmptyCatBehavior(context: Context?, attrs: AttributeSet?) :
    CoordinatorLayout.Behavior<View>(context, attrs) {

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return dependency is AppBarLayout
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        child.translationY = (dependency.bottom - dependency.height) / 2f
        return true
    }
}
