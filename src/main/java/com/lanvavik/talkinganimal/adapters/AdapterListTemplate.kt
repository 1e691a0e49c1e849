/*
 * Shows Template rows, either all of them or only the first visibleItems, and turns a click from a
 * row's layout into a call on the connect listener. Every configured holder gets the private
 * listener under iAdapterListTemplateListener. That listener drops null items and passes the rest
 * to whichever connect listener was set last, or does nothing if none was set.
 */
package com.lanvavik.talkinganimal.adapters

import com.lanvavik.talkinganimal.BR
import com.lanvavik.talkinganimal.R
import com.lanvavik.talkinganimal.data.models.project.Template
import com.lanvavik.talkinganimal.interfaces.IAdapterListTemplate
import com.lanvavik.talkinganimal.interfaces.IConnectAdapterListTemplateAndAdapterMenuSectionTemplate
import com.base.baselibrary.adapter.BaseAdapter
import com.base.baselibrary.adapter.viewholder.ViewHolderBase

class AdapterListTemplate : BaseAdapter<Template>(R.layout.item_list_template) {
    private var iConnectAdapterListTemplateAndAdapterMenuSectionTemplate: IConnectAdapterListTemplateAndAdapterMenuSectionTemplate? =
        null
    /**
     * When not expandable and not -1, getItemCount returns this value, or the data size when that
     * is smaller.
     */
    var visibleItems = -1
    /**
     * When true, getItemCount returns the full data size and ignores visibleItems: 5 templates
     * with visibleItems 3 give 5, while false gives 3. Changing the flag does not refresh the list
     * by itself.
     */
    var isExpandable = false

    private val iAdapterListTemplateListener = object : IAdapterListTemplate {
        override fun onTemplateClick(item: Template?) {
            item?.let {
                iConnectAdapterListTemplateAndAdapterMenuSectionTemplate?.onTemplateClick(it)
            }
        }
    }

    fun setIConnectAdapterListTemplateAndAdapterMenuSectionTemplate(listener: IConnectAdapterListTemplateAndAdapterMenuSectionTemplate) {
        iConnectAdapterListTemplateAndAdapterMenuSectionTemplate = listener
    }

    override fun onConfigViewHolder(holder: ViewHolderBase, adapterPosition: Int) {
        super.onConfigViewHolder(holder, adapterPosition)
        holder.binding.setVariable(BR.iAdapterListTemplateListener, iAdapterListTemplateListener)
    }

    // visibleItems == -1 means every item is shown when not expanded
    override fun getItemCount(): Int =
        if (isExpandable) data?.size ?: 0 else if (visibleItems == -1) data?.size
            ?: 0 else minOf(visibleItems, data?.size ?: 0)
}
