/*
 * Callback reporting a tapped template, which may be null.
 */
package com.lanvavik.talkinganimal.interfaces

import com.lanvavik.talkinganimal.data.models.project.Template

interface IAdapterListTemplate {

    fun onTemplateClick(item: Template?)
}
