/*
 * Binds one voice-clip row: a title with an optional left icon, a favorite image that shows the
 * clip's favorite state, and a root background that marks whether the clip is in the selected
 * stack. Each setter stores its variable, sets a dirty bit and requests a rebind. executeBindings
 * takes those bits, clears them, and updates only the views whose inputs changed. The
 * selected-stack LiveData is watched through local field slot 0, so a change to its value sets the
 * list bit again and causes a rebind. Clicks on the row and on the favorite image come back into
 * _internalCallbackOnClick, which passes the variables current at click time to the adapter
 * listener.
 */
package com.lanvavik.talkinganimal.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.lanvavik.talkinganimal.R;

/**
 * Implements the generated click Listener so that both click callbacks created in the constructor
 * call back into this binding with their source id.
 */
public class ItemVoiceClipFavoriteBindingImpl extends ItemVoiceClipFavoriteBinding implements com.lanvavik.talkinganimal.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts and no views looked up by id; mapBindings finds the three bound views by
     * their binding tags alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Title text view, filled from the item's title and its optional left icon.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * mCallback4 carries source id 2 (favorite image) and mCallback3 carries source id 1 (whole
     * row); both are final, so they are attached once, on full invalidation only.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Starts at -1 but is replaced with 0x10 by invalidateAll in the constructor. Bits: 0x1
     * selected list, 0x2 item, 0x4 position, 0x8 listener, 0x10 full rebind.
     */
    @SuppressWarnings("deprecation")
    private long mDirtyFlags = -1L;

    public ItemVoiceClipFavoriteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 3 is the size of the bindings array: slot 0 is the root, 1 the title, 2 the favorite
        // image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemVoiceClipFavoriteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, used for the selected-list LiveData; bindings[2] is passed up
        // as imgFavorite.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        );
        // Each bound view's tag is cleared once it has been mapped, then the root gets the
        // binding's own tag.
        this.imgFavorite.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.lanvavik.talkinganimal.generated.callback.OnClickListener(this, 2);
        // The callbacks must exist before invalidateAll, because the first executeBindings
        // attaches them and would otherwise pass null.
        mCallback3 = new com.lanvavik.talkinganimal.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x10 is set, yet every mask tested in executeBindings (0x10, 0x12, 0x13)
            // contains it, so a full invalidation redoes all view updates.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including position or listener bits that drive no view, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each id is the same one the matching setter passes to notifyPropertyChanged; an unknown
        // id is left alone and reported as false.
        if (25 == variableId) {
            setItem((com.lanvavik.talkinganimal.data.models.edit.voiceclip.VoiceClip) variable);
        } else if (26 == variableId) {
            setItemPosition((java.lang.Integer) variable);
        } else if (27 == variableId) {
            setListSelected((androidx.lifecycle.MutableLiveData<java.util.Stack<com.lanvavik.talkinganimal.data.models.edit.voiceclip.VoiceClip>>) variable);
        } else if (14 == variableId) {
            setAdapterVoiceClipListener((com.lanvavik.talkinganimal.interfaces.IAdapterListVoiceClip) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.lanvavik.talkinganimal.data.models.edit.voiceclip.VoiceClip Item) {
        this.mItem = Item;
        synchronized (this) {
            // Bit 0x2 is in masks 0x12 and 0x13, so a new item refreshes icon, title, favorite
            // image and background.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setItemPosition(@Nullable java.lang.Integer ItemPosition) {
        this.mItemPosition = ItemPosition;
        synchronized (this) {
            // Bit 0x4 is in no mask in executeBindings; the position is read only when the
            // favorite image is clicked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setListSelected(@Nullable androidx.lifecycle.MutableLiveData<java.util.Stack<com.lanvavik.talkinganimal.data.models.edit.voiceclip.VoiceClip>> ListSelected) {
        // The LiveData is registered in slot 0 before it is stored, so later changes to its value
        // reach onFieldChange. A null argument leaves slot 0 with nothing to observe.
        updateLiveDataRegistration(0, ListSelected);
        this.mListSelected = ListSelected;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setAdapterVoiceClipListener(@Nullable com.lanvavik.talkinganimal.interfaces.IAdapterListVoiceClip AdapterVoiceClipListener) {
        this.mAdapterVoiceClipListener = AdapterVoiceClipListener;
        synchronized (this) {
            // Bit 0x8 drives no view update; the listener is read only inside the click handler.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeListSelected((androidx.lifecycle.MutableLiveData<java.util.Stack<com.lanvavik.talkinganimal.data.models.edit.voiceclip.VoiceClip>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeListSelected(androidx.lifecycle.MutableLiveData<java.util.Stack<com.lanvavik.talkinganimal.data.models.edit.voiceclip.VoiceClip>> ListSelected, int fieldId) {
        switch (fieldId) {
            // Field id 0 is a change of the LiveData's value. Setting 0x1 makes the next pass
            // recompute the background, and returning true asks for that pass.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared under the lock, so a setter called during binding sets fresh
        // bits for the next pass rather than losing them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanvavik.talkinganimal.data.models.edit.voiceclip.VoiceClip item = mItem;
        java.lang.Integer itemPosition = mItemPosition;
        androidx.lifecycle.MutableLiveData<java.util.Stack<com.lanvavik.talkinganimal.data.models.edit.voiceclip.VoiceClip>> listSelected = mListSelected;
        Drawable itemIsFavoriteImgFavoriteAndroidDrawableIcFavoriteSelectImgFavoriteAndroidDrawableIcFavoriteUnselect = null;
        java.lang.String itemTitle = null;
        java.lang.Integer itemIconDrawableLeft = null;
        android.graphics.drawable.Drawable listSelectedHasItemMboundView0AndroidDrawableBgItemVoiceListSelectedMboundView0AndroidDrawableRippleBg = null;
        boolean itemIsFavorite = false;
        java.util.Stack<com.lanvavik.talkinganimal.data.models.edit.voiceclip.VoiceClip> listSelectedGetValue = null;
        boolean listSelectedHasItem = false;
        boolean itemIconDrawableLeftNotNull = false;

        // 0x13 is full rebind, item or selected list; 0x12 inside it leaves out the list. Example:
        // only 0x1 set gives 0x1 & 0x13 = 1 but 0x1 & 0x12 = 0, so only the background is redone.
        if ((dirtyFlags & 0x13L) != 0) {



            // With a null item, title and icon stay null and isFavorite stays false, so the
            // unselected favorite drawable is shown.
            if ((dirtyFlags & 0x12L) != 0) {

                    // read item != null

                    if (item != null) {
                        // read item.iconDrawableLeft and item.title
                        itemIconDrawableLeft = item.getIconDrawableLeft();
                        itemTitle = item.getTitle();
                        // read item.isFavorite()
                        itemIsFavorite = item.isFavorite();
                    }

                if((dirtyFlags & 0x12L) != 0) {
                    if(itemIsFavorite) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read item.iconDrawableLeft != null
                    itemIconDrawableLeftNotNull = (itemIconDrawableLeft) != (null);
                if((dirtyFlags & 0x12L) != 0) {
                    if(itemIconDrawableLeftNotNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                // read item.isFavorite() ? R.drawable.ic_favorite_select : R.drawable.ic_favorite_unselect
                itemIsFavoriteImgFavoriteAndroidDrawableIcFavoriteSelectImgFavoriteAndroidDrawableIcFavoriteUnselect = AppCompatResources.getDrawable(this.imgFavorite.getContext(), itemIsFavorite ? R.drawable.ic_favorite_select : R.drawable.ic_favorite_unselect);
            }
            // The background depends on both item and list, because membership comes from
            // searching the stack for the item.
            if ((dirtyFlags & 0x13L) != 0) {


                    // read listSelected.getValue()
                    listSelectedGetValue = listSelected != null ? listSelected.getValue() : null;


                    // read listSelected.getValue().search(item) != -1
                    listSelectedHasItem = (listSelectedGetValue != null ? listSelectedGetValue.search(item) : -1) != -1;
                    // Stack.search returns the 1-based distance from the top, or -1 if absent.
                    // Example: item on top gives 1, so the selected background is used; an empty
                    // stack gives -1, so the ripple. A null LiveData or null value is also treated
                    // as -1.
                    if((dirtyFlags & 0x13L) != 0) {
                        if(listSelectedHasItem) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }

                    // read listSelected.getValue().search(item) != -1 ? @drawable/bg_item_voice_list_selected : @drawable/ripple_bg
                    listSelectedHasItemMboundView0AndroidDrawableBgItemVoiceListSelectedMboundView0AndroidDrawableRippleBg = AppCompatResources.getDrawable(this.mboundView0.getContext(), listSelectedHasItem ? R.drawable.bg_item_voice_list_selected : R.drawable.ripple_bg);
            }
        }
        // Click handlers are attached only on full invalidation, since the callback objects never
        // change.
        if ((dirtyFlags & 0x10L) != 0) {

            com.lanvavik.talkinganimal.utils.BindingAdaptersKt.onDebouncedClick(this.imgFavorite, mCallback4);
            com.lanvavik.talkinganimal.utils.BindingAdaptersKt.onDebouncedClick(this.mboundView0, mCallback3);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgFavorite, itemIsFavoriteImgFavoriteAndroidDrawableIcFavoriteSelectImgFavoriteAndroidDrawableIcFavoriteUnselect);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemTitle);
            // The non-null flag goes with the icon id so the adapter can decide whether a left
            // drawable is set at all.
            com.lanvavik.talkinganimal.utils.BindingAdaptersKt.setDrawableLeftWithCondition(this.mboundView1, itemIconDrawableLeftNotNull, itemIconDrawableLeft);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // Applied whenever the item or the list changes, so the row reflects selection after
            // either one is replaced.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, listSelectedHasItemMboundView0AndroidDrawableBgItemVoiceListSelectedMboundView0AndroidDrawableRippleBg);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {


        // Source id 1 comes from mCallback3 (row) and 2 from mCallback4 (favorite image).
        switch (sourceId) {
            case 1: {
                com.lanvavik.talkinganimal.data.models.edit.voiceclip.VoiceClip item = mItem;
                androidx.lifecycle.MutableLiveData<java.util.Stack<com.lanvavik.talkinganimal.data.models.edit.voiceclip.VoiceClip>> listSelected = mListSelected;
                com.lanvavik.talkinganimal.interfaces.IAdapterListVoiceClip adapterVoiceClipListener = mAdapterVoiceClipListener;


                boolean adapterVoiceClipListenerNotNullListSelectedNotNull = false;
                java.util.Stack<com.lanvavik.talkinganimal.data.models.edit.voiceclip.VoiceClip> listSelectedGetValue = null;


                // adapterVoiceClipListener != null && listSelected != null
                adapterVoiceClipListenerNotNullListSelectedNotNull = ((adapterVoiceClipListener) != (null)) && ((listSelected) != (null));
                // A row click is passed on only when listener, LiveData and its value are all
                // non-null; otherwise it is dropped.
                if (adapterVoiceClipListenerNotNullListSelectedNotNull) {


                    listSelectedGetValue = listSelected.getValue();
                    // listSelected.getValue() != null
                    boolean listSelectedGetValueNotNull = false;


                    listSelectedGetValueNotNull = (listSelectedGetValue) != (null);
                    if (listSelectedGetValueNotNull) {


                        // The flag tells the listener whether the item is already in the selected
                        // stack at click time, using the same search test as the background.
                        adapterVoiceClipListener.onClickVoiceClip(item, listSelectedGetValue.search(item) != -1);
                    }
                }
                break;
            }
            case 2: {
                com.lanvavik.talkinganimal.data.models.edit.voiceclip.VoiceClip item = mItem;
                java.lang.Integer itemPosition = mItemPosition;
                com.lanvavik.talkinganimal.interfaces.IAdapterListVoiceClip adapterVoiceClipListener = mAdapterVoiceClipListener;


                boolean adapterVoiceClipListenerNotNull = false;


                // adapterVoiceClipListener != null
                adapterVoiceClipListenerNotNull = (adapterVoiceClipListener) != (null);
                // Item and position are passed through as they are, so either may be null if never
                // set.
                if (adapterVoiceClipListenerNotNull) {


                    adapterVoiceClipListener.onClickFavorite(item, itemPosition);
                }
                break;
            }
        }
    }
}
