/*
 * Binds album images into rows and hands every row the same selected-position LiveData plus the
 * listener through data binding, so rows can reflect the current selection. selectAlbumImage only
 * moves that shared position.
 */
package com.lanvavik.talkinganimal.adapters

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.lanvavik.talkinganimal.BR
import com.lanvavik.talkinganimal.R
import com.lanvavik.talkinganimal.data.models.AlbumImage
import com.lanvavik.talkinganimal.interfaces.IAdapterListAlbum
import com.base.baselibrary.adapter.BaseAdapter
import com.base.baselibrary.adapter.viewholder.ViewHolderBase

class AdapterAlbumImage(
    private val lifecycleOwner: LifecycleOwner
) : BaseAdapter<AlbumImage>(R.layout.item_album_image_select) {

    private var albumImageListener: IAdapterListAlbum? = null
    /**
     * Starts at 0, so the first image counts as selected until selectAlbumImage changes it;
     * setting value must happen on the main thread.
     */
    private var positionAlbumImageSelected: MutableLiveData<Int> = MutableLiveData(0)

    override fun getDefineLifecycleOwner(): LifecycleOwner {
        return lifecycleOwner
    }

    override fun onConfigViewHolder(holder: ViewHolderBase, position: Int) {
        super.onConfigViewHolder(holder, position)
        // data-binding variable ids
        holder.binding.setVariable(BR.positionAlbumImageSelected, positionAlbumImageSelected)
        holder.binding.setVariable(BR.albumImageListener, albumImageListener)
    }

    /**
     * Rows read the listener only when they are bound, so rows bound before this call keep a null
     * listener.
     */
    fun setAdapterAlbumImageListener(listener: IAdapterListAlbum) {
        this.albumImageListener = listener
    }

    fun selectAlbumImage(albumImage: AlbumImage, position: Int) {
        positionAlbumImageSelected.value = position
    }
}
