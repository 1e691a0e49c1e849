/*
 * Lists GalleryImage rows for picking an image. It passes the listener to each row binding under
 * adapterListener and gives the base adapter the lifecycle owner taken by the constructor.
 */
package com.lanvavik.talkinganimal.adapters

import androidx.lifecycle.LifecycleOwner
import com.lanvavik.talkinganimal.BR
import com.lanvavik.talkinganimal.R
import com.lanvavik.talkinganimal.data.models.GalleryImage
import com.lanvavik.talkinganimal.interfaces.IAdapterSelectImage
import com.base.baselibrary.adapter.BaseAdapter
import com.base.baselibrary.adapter.viewholder.ViewHolderBase

class AdapterSelectImage(private val lifecycleOwner: LifecycleOwner) :
    BaseAdapter<GalleryImage>(R.layout.item_image_select) {

    private var iAdapterSelectImage: IAdapterSelectImage? = null

    /**
     * Overrides the base hook with the owner passed to the constructor instead of a default.
     */
    override fun getDefineLifecycleOwner() = lifecycleOwner

    fun setListener(listener: IAdapterSelectImage) {
        this.iAdapterSelectImage = listener
    }

    override fun onConfigViewHolder(holder: ViewHolderBase, adapterPosition: Int) {
        super.onConfigViewHolder(holder, adapterPosition)
        // A null listener is bound if setListener has not been called yet.
        holder.binding.setVariable(BR.adapterListener, iAdapterSelectImage)
    }
}
