/*
 * Lists MyTalkingPet rows and gives one IAdapterMyTalkingPet to each row's binding, so click
 * handling sits in the layout and the listener rather than in the adapter.
 */
package com.lanvavik.talkinganimal.adapters

import com.lanvavik.talkinganimal.BR
import com.lanvavik.talkinganimal.R
import com.lanvavik.talkinganimal.data.models.home.MyTalkingPet
import com.lanvavik.talkinganimal.interfaces.IAdapterMyTalkingPet
import com.base.baselibrary.adapter.BaseAdapter
import com.base.baselibrary.adapter.viewholder.ViewHolderBase

class AdapterMyTalkingPets : BaseAdapter<MyTalkingPet>(R.layout.item_my_talking_pet) {
    private var adapterListener: IAdapterMyTalkingPet? = null

    fun setListener(listener: IAdapterMyTalkingPet) {
        this.adapterListener = listener
    }

    override fun onConfigViewHolder(holder: ViewHolderBase, adapterPosition: Int) {
        super.onConfigViewHolder(holder, adapterPosition)
        // This is set after the base configuration, and rows configured before setListener keep a
        // null listener until they are configured again.
        holder.binding.setVariable(BR.adapterMyTalkingPetListener, adapterListener)
    }
}
