/*
 * Callback reporting a non-null template tapped on a template page.
 */
package com.lanvavik.talkinganimal.interfaces

import com.lanvavik.talkinganimal.data.models.project.Template

interface IPageListTemplate {
    fun onTemplateClick(template: Template)
}
