/*
 * Binds setup-point selections into rows, giving every row the shared LiveData stack of selected
 * points and an optional listener through data binding, so rows can derive their selected state
 * from that one stack.
 */
package com.lanvavik.talkinganimal.adapters

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.lanvavik.talkinganimal.BR
import com.lanvavik.talkinganimal.R
import com.lanvavik.talkinganimal.data.models.edit.SetupPointSelection
import com.lanvavik.talkinganimal.interfaces.IAdapterEditSetupPoint
import com.base.baselibrary.adapter.BaseAdapter
import com.base.baselibrary.adapter.viewholder.ViewHolderBase

import java.util.Stack

class AdapterEditSetupPoint (
    private val lifecycleOwner: LifecycleOwner,
    private val listSelectSetupPoint: MutableLiveData<Stack<SetupPointSelection>>,
): BaseAdapter<SetupPointSelection>(R.layout.item_edit_setup_point) {
    private var adapterEditSetupPointListener: IAdapterEditSetupPoint? = null

    override fun getDefineLifecycleOwner(): LifecycleOwner {
        return lifecycleOwner
    }

    override fun onConfigViewHolder(holder: ViewHolderBase, position: Int) {
        super.onConfigViewHolder(holder, position)
        // data-binding variable ids
        holder.binding.setVariable(BR.listSelected, listSelectSetupPoint)
        holder.binding.setVariable(BR.editSetupPointListener, adapterEditSetupPointListener)
    }

    /**
     * Rows bound before this call keep the null listener until they are rebound.
     */
    fun setAdapterEditSetupPointListener(listener: IAdapterEditSetupPoint) {
        this.adapterEditSetupPointListener = listener
    }
}
