package com.lanvavik.talkinganimal.ui.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

/**
 * TabLayout whose tabs are given as a list of titles: setting title replaces all tabs with one
 * text tab per entry.
 */
class MyTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TabLayout(context, attrs) {

    var title: MutableList<String> = mutableListOf()
        set(value) {
            field = value
            removeAllTabs()
            value.forEach { addTab(newTab().setText(it)) }
        }
}
