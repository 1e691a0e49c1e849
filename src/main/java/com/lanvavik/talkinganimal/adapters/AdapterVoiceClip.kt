/*
 * Lists VoiceClip rows and tracks at most one selected clip in a LiveData stack that every row's
 * binding shares. Each bind reloads the clip's favorite flag from preferences, keyed by the clip
 * id. It then gives the layout the clip, its position, the selection and the listener.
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

class AdapterVoiceClip(private val lifecycleOwner: LifecycleOwner) :
    BaseAdapter<VoiceClip>(R.layout.item_voice_clip) {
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
            // The preference read gives false when nothing is stored for the id. Any exception in
            // these steps is swallowed, so the row stays unbound or partly bound.
            voiceClip?.isFavorite = getBasePreference()!!.sharePref.getBoolean(voiceClip.id, false)
            holder.binding.setVariable(BR.item, voiceClip)
            holder.binding.setVariable(BR.itemPosition, holder.adapterPosition)
            holder.binding.setVariable(BR.listSelected, listSelectVoiceClip)
            holder.binding.setVariable(BR.adapterVoiceClipListener, adapterVoiceClipListener)
            holder.binding.lifecycleOwner = defineLifecycleOwner
            holder.binding.executePendingBindings()
        } catch (ignore: Exception) {
        }
    }

    fun selectVoiceClip(voiceClip: VoiceClip) {
        // Clearing before pushing keeps the stack at one element. setSelf runs after this in-place
        // change, because changing the stack does not by itself emit a new LiveData value.
        listSelectVoiceClip.value?.clear()
        listSelectVoiceClip.value?.push(voiceClip)
        listSelectVoiceClip.setSelf()
    }

    fun clearSelect() {
        listSelectVoiceClip.value?.clear()
        listSelectVoiceClip.setSelf()
    }
}
