/*
 * Shows template menu sections, and each row holds a nested AdapterListTemplate whose visibleItems
 * limits how many templates appear. A collapsed section shows templatesVisible templates, or 3
 * when that is null. The see-more callback flips isOpened and grows visibleItems to the full
 * template count or shrinks it back, sending matching insert or remove notifications. Every bind
 * builds a fresh nested adapter, so the saved isOpened flag restores the expanded or collapsed
 * state. Template clicks from the nested adapters are passed on to the page listener.
 */
package com.lanvavik.talkinganimal.adapters

import androidx.lifecycle.LifecycleOwner

import com.lanvavik.talkinganimal.BR
import com.lanvavik.talkinganimal.R
import com.lanvavik.talkinganimal.data.models.project.MenuSection
import com.lanvavik.talkinganimal.data.models.project.Template
import com.lanvavik.talkinganimal.interfaces.IAdapterMenuSectionTemplate
import com.lanvavik.talkinganimal.interfaces.IConnectAdapterListTemplateAndAdapterMenuSectionTemplate
import com.lanvavik.talkinganimal.interfaces.IPageListTemplate
import com.base.baselibrary.adapter.BaseAdapter
import com.base.baselibrary.adapter.viewholder.ViewHolderBase

class AdapterListMenuSection(
    private val lifecycleOwner: LifecycleOwner
) : BaseAdapter<MenuSection>(R.layout.item_menu_section_template) {
    companion object {
        const val VISIBLE_3 = 3
        const val VISIBLE_6 = 6
        const val VISIBLE_9 = 9
    }

    private var iPageListTemplateListener: IPageListTemplate? = null

    /**
     * One instance is shared by all rows; it acts on the section passed in and assumes the adapter
     * is that section's nested adapter.
     */
    private val iAdapterMenuSectionTemplate = object : IAdapterMenuSectionTemplate{
        override fun onSeeMore(item: MenuSection?, adapter: AdapterListTemplate, visibleTemplate: Int) {
            item?.let {
                // The !! makes a section whose isOpened holds null throw here.
                if (it.isOpened.get()!!) {
                    // Collapse: only when every template is visible does it shrink back to
                    // templatesVisible, or 3 when it is null.
                    if (adapter.visibleItems >= (it.templates?.size ?: 0)) {
                        try {
                            adapter.visibleItems = it.templatesVisible ?: VISIBLE_3
                            // For example, 10 templates collapsing to 3 removes 7 items starting
                            // at index 3.
                            adapter.notifyItemRangeRemoved(
                                (it.templatesVisible ?: VISIBLE_3), (it.templates?.size ?: 0) - (it.templatesVisible ?: VISIBLE_3)
                            )
                        } catch (exception: Exception) {
                            // do nothing
                        }
                    }

                    // The flag flips even when no resize happened or a notification threw, so it
                    // decides how later binds restore the row.
                    it.isOpened.set(false)
                } else {
                    // Expands only when some templates are hidden; for example, visibleTemplate 3
                    // with 10 templates inserts 7 items starting at index 3.
                    if (adapter.visibleItems < (it.templates?.size ?: 0)) {
                        try {
                            adapter.visibleItems = it.templates?.size ?: 0
                            adapter.notifyItemRangeInserted(visibleTemplate, (it.templates?.size ?: 0) - visibleTemplate)
                        } catch (exception: Exception) {
                            // do nothing
                        }
                    }

                    it.isOpened.set(true)
                }
            }
        }
    }

    /**
     * Forwards template clicks from the nested adapters to the page listener, and does nothing
     * while none is set.
     */
    private val iConnectAdapter = object : IConnectAdapterListTemplateAndAdapterMenuSectionTemplate{
        override fun onTemplateClick(template: Template) {
            iPageListTemplateListener?.onTemplateClick(template)
        }
    }

    override fun getDefineLifecycleOwner(): LifecycleOwner {
        return lifecycleOwner
    }

    override fun onConfigViewHolder(holder: ViewHolderBase, position: Int) {
        super.onConfigViewHolder(holder, position)

        // Rows with no data item at this position are left as the base class configured them.
        val item: MenuSection? = data?.get(position)
        item ?: return
        // templatesVisible is the collapsed count; the section defaults to VISIBLE_3 when it is null.
        val visibleItems: Int = item.templatesVisible ?: VISIBLE_3

        // A new nested adapter is built on each bind, so its expanded state has to be rebuilt from
        // isOpened below.
        val adapter: AdapterListTemplate = AdapterListTemplate()
        adapter.data = item.templates
        adapter.visibleItems = visibleItems
        adapter.setIConnectAdapterListTemplateAndAdapterMenuSectionTemplate(iConnectAdapter)

        // restore status of item
        if (item.isOpened.get()!!) {
            if (adapter.visibleItems < (item.templates?.size ?: 0)) {
                try {
                    adapter.visibleItems = item.templates?.size ?: 0
                    adapter.notifyItemRangeInserted(visibleItems, (item.templates?.size ?: 1) - 1)
                } catch (exception: Exception) {
                    // do nothing
                }
            }
        } else {
            // For a collapsed section visibleItems already holds templatesVisible (or 3), so this
            // branch only sets the same value again when the section has that many templates or
            // fewer.
            if (adapter.visibleItems >= (item.templates?.size ?: 0)) {
                try {
                    adapter.visibleItems = (item.templatesVisible ?: VISIBLE_3)
                    adapter.notifyItemRangeRemoved((item.templatesVisible ?: VISIBLE_3), item.templates?.size ?: 0)
                } catch (exception: Exception) {
                    // do nothing
                }
            }
        }

        // data-binding variable ids
        holder.binding.setVariable(BR.visibleItem, visibleItems)
        // visibleItem carries the collapsed count, while the nested adapter holds the current
        // count, which may be the full one.
        holder.binding.setVariable(BR.adapterListTemplate, adapter)
        holder.binding.setVariable(BR.iAdapterMenuSectionTemplate, iAdapterMenuSectionTemplate)
    }

    /**
     * Rows use this through the shared forwarder, so a listener set at any time also reaches rows
     * bound earlier.
     */
    fun setIPageListTemplateListener(listener: IPageListTemplate) {
        this.iPageListTemplateListener = listener
    }
}
