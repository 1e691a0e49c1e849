/*
 * Callback passing a tapped, non-null template from the template list up to the section level.
 */
package com.lanvavik.talkinganimal.interfaces

import com.lanvavik.talkinganimal.data.models.project.Template

interface IConnectAdapterListTemplateAndAdapterMenuSectionTemplate {
    fun onTemplateClick(template: Template)
}
