/*
 * Callback asking to show more templates of a menu section, passing its template adapter and a
 * visible count.
 */
package com.lanvavik.talkinganimal.interfaces

import com.lanvavik.talkinganimal.adapters.AdapterListTemplate
import com.lanvavik.talkinganimal.data.models.project.MenuSection

interface IAdapterMenuSectionTemplate {
    fun onSeeMore(item: MenuSection?, adapter: AdapterListTemplate, visibleTemplate: Int)
}
