/*
 * Feeds a DiscreteScrollView of accessory stickers, wrapped once in an InfiniteScrollAdapter for
 * endless scrolling. Adapter position 0 is a fixed "none" slot, and each later position p shows
 * listAccessories[p-1], so the item count is the list size plus one. Every bound row gets the
 * listener, the parent scroll view and its positions through data binding. The view holder
 * switches rows between a selected and an unselected look, with its own style for a selected
 * "none" slot.
 */
package com.lanvavik.talkinganimal.adapters

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner

import com.lanvavik.talkinganimal.BR
import com.lanvavik.talkinganimal.R
import com.lanvavik.talkinganimal.data.models.edit.accessory.Accessory
import com.lanvavik.talkinganimal.databinding.ItemAccessoriesStickerBinding
import com.lanvavik.talkinganimal.interfaces.IAdapterAccessory
import com.base.baselibrary.adapter.BaseAdapter
import com.base.baselibrary.adapter.viewholder.ViewHolderBase
import com.yarolegovich.discretescrollview.DiscreteScrollView
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter

import kotlin.math.roundToInt

class AdapterAccessory(
    private val lifecycleOwner: LifecycleOwner,
    var listAccessories: List<Accessory>,
    var parentDiscreteScrollView: DiscreteScrollView?,
    var adapterAccessoryListener: IAdapterAccessory?
) : BaseAdapter<Accessory>(R.layout.item_accessories_sticker) {

    /**
     * Built once at construction, so usingInfiniteScrollAdapter returns this same wrapper on every
     * call.
     */
    var infiniteAdapter: InfiniteScrollAdapter<*> = InfiniteScrollAdapter.wrap(this)
    /**
     * Created from the first parent's context and reused for every later row.
     */
    private var inflater: LayoutInflater? = null

    override fun getDefineLifecycleOwner(): LifecycleOwner {
        return lifecycleOwner
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccessoryViewHolder {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.context)
        }

        // Rows are square with side parent width / 3.6, rounded; for example, a 1080 px parent
        // gives 300 px items, so about 3.6 items fit across.
        val sizeItem = (parent.width/3.6f).roundToInt()

        val binding: ItemAccessoriesStickerBinding = ItemAccessoriesStickerBinding.inflate(inflater!!, parent, false)

        binding.root.layoutParams.width = sizeItem
        binding.root.layoutParams.height = sizeItem

        return AccessoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolderBase, position: Int) {
        // data-binding variable ids
        holder.binding.setVariable(BR.adapterAccessoryListener, adapterAccessoryListener)
        holder.binding.setVariable(BR.parentDiscreteScrollView, parentDiscreteScrollView)
        // itemPosition comes from adapterPosition and currentPosition from the position argument;
        // they usually match, but adapterPosition can be NO_POSITION (-1) while a layout is
        // pending.
        holder.binding.setVariable(BR.itemPosition, holder.adapterPosition)

        if (holder is AccessoryViewHolder) {
            // Position 0 is the "none" slot, so the holder and the binding both get null; the
            // other positions shift down by one to index listAccessories.
            if (position == 0) {
                holder.accessory = null
                holder.binding.setVariable(BR.item, null)
            } else {
                holder.accessory = listAccessories[position-1]
                holder.binding.setVariable(BR.item, listAccessories[position - 1])
            }
        }

        holder.binding.setVariable(BR.currentPosition, position)
        holder.binding.lifecycleOwner = getDefineLifecycleOwner()
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int {
        // The extra one is the leading "none" slot, so an empty list still yields one row.
        return listAccessories.size+1
    }

    fun usingInfiniteScrollAdapter(): InfiniteScrollAdapter<*> {
        return infiniteAdapter
    }

    class AccessoryViewHolder(itemBinding: ItemAccessoriesStickerBinding) : ViewHolderBase(itemBinding) {
        var accessory: Accessory? = null

        /**
         * Each holder looks these views up once; the !! makes construction throw if the layout
         * lacks any of these ids.
         */
        var noneImage: ImageView = binding.root.findViewById<ImageView>(R.id.accessory_none_image)!!
        var clBgItemAccessory: ConstraintLayout = binding.root.findViewById<ConstraintLayout>(R.id.clBgItemAccessory)!!
        var btnCancelAccessory: ImageView = binding.root.findViewById<ImageView>(R.id.btnCancelAccessory)!!

        /**
         * A null accessory means the "none" slot: its icon is tinted white and the cancel button
         * stays hidden, while a real accessory shows the cancel button on the regular selected
         * background.
         */
        fun selectAccessory() {
            if (accessory == null) {
                noneImage.imageTintList = ColorStateList.valueOf(Color.WHITE)
                btnCancelAccessory.visibility = View.INVISIBLE
                clBgItemAccessory.setBackgroundResource(R.drawable.bg_item_accessory_none_selected)

            } else {
                btnCancelAccessory.visibility = View.VISIBLE
                clBgItemAccessory.setBackgroundResource(R.drawable.bg_item_accessory_selected)

            }
        }

        /**
         * Resets either kind of row to one look by clearing the none-icon tint, hiding the cancel
         * button and applying the unselected background.
         */
        fun unselectAccessory() {
            noneImage.imageTintList = null
            btnCancelAccessory.visibility = View.INVISIBLE
            clBgItemAccessory.setBackgroundResource(R.drawable.bg_item_accessory_unselected)
        }
    }
}
