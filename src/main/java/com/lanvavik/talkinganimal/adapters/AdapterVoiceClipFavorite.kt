/*
 * Lists favorite VoiceClip rows with its own layout and tracks a single selected clip in a
 * LiveData stack that every row binding reads through listSelected.
 */
package com.lanvavik.talkinganimal.adapters

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.lanvavik.talkinganimal.BR
import com.lanvavik.talkinganimal.R
import com.lanvavik.talkinganimal.data.models.edit.voiceclip.VoiceClip
import com.lanvavik.talkinganimal.interfaces.IAdapterListVoiceClip
import com.base.baselibrary.adapter.BaseAdapter
import com.base.baselibrary.adapter.viewholder.ViewHolderBase
import com.base.baselibrary.utils.getBasePreference
import com.base.baselibrary.utils.setSelf
import java.util.Stack

class AdapterVoiceClipFavorite(private val lifecycleOwner: LifecycleOwner) :
    BaseAdapter<VoiceClip>(R.layout.item_voice_clip_favorite) {
    private var adapterVoiceClipListener: IAdapterListVoiceClip? = null
    private var listSelectVoiceClip: MutableLiveData<Stack<VoiceClip>?> =
        MutableLiveData(Stack())

    override fun getDefineLifecycleOwner() = lifecycleOwner

    fun setAdapterListVoiceClipListener(listener: IAdapterListVoiceClip) {
        this.adapterVoiceClipListener = listener
    }

    override fun onBindViewHolder(holder: ViewHolderBase, position: Int) {
        try {
            val voiceClip = data?.get(position)
            // getBoolean returns false for an id with no stored value. An exception anywhere in
            // the try, such as from a null preference, leaves the row partly bound without any
            // signal.
            voiceClip?.isFavorite = getBasePreference()!!.sharePref.getBoolean(voiceClip.id, false)
            holder.binding.setVariable(BR.item, voiceClip)
            holder.binding.setVariable(BR.itemPosition, holder.adapterPosition)
            holder.binding.setVariable(BR.listSelected, listSelectVoiceClip)
            holder.binding.setVariable(BR.adapterVoiceClipListener, adapterVoiceClipListener)
            // Giving the binding a lifecycle owner lets the layout follow changes to listSelected
            // after this bind.
            holder.binding.lifecycleOwner = defineLifecycleOwner
            holder.binding.executePendingBindings()
        } catch (ignore: Exception) {
        }
    }

    fun selectVoiceClipFavorite(voiceClip: VoiceClip) {
        listSelectVoiceClip.value?.clear()
        listSelectVoiceClip.value?.push(voiceClip)
        listSelectVoiceClip.setSelf()
    }

    /**
     * Empties the selection but keeps the same stack object, then emits it again so observers see
     * the empty stack.
     */
    fun clearSelect() {
        listSelectVoiceClip.value?.clear()
        listSelectVoiceClip.setSelf()
    }
}
