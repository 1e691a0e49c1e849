/*
 * Builds voice rows sized to a fraction of a given width and keeps an infinite-scroll wrapper
 * around itself for a discrete scroll view. Holders are created here rather than from the base
 * layout. Each holder remembers the VoiceClip bound to it, and selection is shown only by swapping
 * a background drawable.
 */
package com.lanvavik.talkinganimal.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lanvavik.talkinganimal.R
import com.lanvavik.talkinganimal.data.models.edit.voiceclip.VoiceClip
import com.lanvavik.talkinganimal.databinding.ItemVoiceListBinding
import com.base.baselibrary.adapter.BaseAdapter
import com.base.baselibrary.adapter.viewholder.ViewHolderBase
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter
import kotlin.math.roundToInt

class AdapterVoiceChange : BaseAdapter<VoiceClip>(R.layout.item_voice_list) {

    private var inflater: LayoutInflater? = null

    /**
     * Set this before holders are created, because each row is widthItem / 3.6 rounded: 360 gives
     * 100 px. Left at 0, rows get width 0.
     */
    var widthItem = 0

    var infiniteAdapter: InfiniteScrollAdapter<*> = InfiniteScrollAdapter.wrap(this)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoiceViewHolder {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.context)
        }
        val binding: ItemVoiceListBinding =
            ItemVoiceListBinding.inflate(inflater!!, parent, false)
        binding.root.layoutParams.width = (widthItem / 3.6f).roundToInt()
        return VoiceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolderBase, position: Int) {
        super.onBindViewHolder(holder, position)
        val voiceClip = data?.get(position)
        if (holder is VoiceViewHolder)
            holder.voiceClip = voiceClip
    }

    fun usingInfiniteScrollAdapter() = infiniteAdapter

    class VoiceViewHolder(itemBinding: ItemVoiceListBinding) : ViewHolderBase(itemBinding) {
        var voiceClip: VoiceClip? = null
        /**
         * The !! makes holder creation throw if the inflated layout has no flIconVoice view.
         */
        var bgItem = itemBinding.root.findViewById<FrameLayout>(R.id.flIconVoice)!!

        fun selectVoiceClip() {
            bgItem.setBackgroundResource(R.drawable.bg_item_voice_list_selected)
        }

        fun unselectVoiceClip() {
            bgItem.setBackgroundResource(R.drawable.bg_item_voice_list_unselected)
        }
    }
}
