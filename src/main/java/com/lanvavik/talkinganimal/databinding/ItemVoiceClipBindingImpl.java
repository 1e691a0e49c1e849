/*
 * Implements the item_voice_clip binding: each setter stores its variable, sets a dirty bit and
 * requests a rebind, and executeBindings later applies only the view updates whose bits are set.
 * The clip drives the title, left icon and favorite image, and the clip plus the selection
 * LiveData drive the row background. Position and listener touch no views and are read only when a
 * click arrives. The selection LiveData is observed, so a new value posted to it marks the row
 * dirty without a setter call.
 */
package com.lanvavik.talkinganimal.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.lanvavik.talkinganimal.R;
import com.lanvavik.talkinganimal.data.models.edit.voiceclip.VoiceClip;
import com.lanvavik.talkinganimal.generated.callback.OnClickListener;
import com.lanvavik.talkinganimal.interfaces.IAdapterListVoiceClip;
import com.lanvavik.talkinganimal.utils.BindingAdaptersKt;

import java.util.Stack;

public class ItemVoiceClipBindingImpl extends ItemVoiceClipBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Dirty bits: 0x1 selection LiveData, 0x2 clip, 0x4 position, 0x8 listener, 0x10 full refresh.
     * executeBindings ORs higher branch bits only into its local copy.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Title text view, which also carries the optional left icon.
     */
    @NonNull
    private final TextView mboundView1;
    // listeners
    private final View.OnClickListener mCallback6;
    /**
     * mCallback5 (source id 1) handles taps on the whole row and mCallback6 (source id 2) handles
     * taps on the favorite icon; both are created once here.
     */
    private final View.OnClickListener mCallback5;

    public ItemVoiceClipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the three views the layout declares: index 0 is the root ConstraintLayout, 1
        // the title TextView, 2 the favorite image. Both lookup tables are null because no
        // includes or extra ids are needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemVoiceClipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field, slot 0, reserved for the selection LiveData.
        super(bindingComponent, root, 1
                , (AppCompatImageView) bindings[2]
        );
        // Clears the binding tags that mapBindings used to locate each view, then setRootTag links
        // the root view back to this binding.
        this.imgFavorite.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 2);
        mCallback5 = new OnClickListener(this, 1);
        // Starts with only the full-refresh bit, so the first executeBindings reads every variable
        // and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x10 alone suffices because every update mask in
            // executeBindings includes it.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // These ids match the ones the setters pass to notifyPropertyChanged; any other id returns
        // false so the caller knows this layout has no such variable.
        if (25 == variableId) {
            setItem((VoiceClip) variable);
        } else if (26 == variableId) {
            setItemPosition((Integer) variable);
        } else if (27 == variableId) {
            setListSelected((MutableLiveData<Stack<VoiceClip>>) variable);
        } else if (14 == variableId) {
            setAdapterVoiceClipListener((IAdapterListVoiceClip) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x2 makes the next pass recompute the title, icon, favorite image and background.
     */
    public void setItem(@Nullable VoiceClip Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    /**
     * Bit 0x4 is in none of the update masks, so a new position changes no view and only affects
     * the next favorite tap.
     */
    public void setItemPosition(@Nullable Integer ItemPosition) {
        this.mItemPosition = ItemPosition;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    /**
     * Re-registers slot 0 before storing, moving the observer from the previous LiveData to this
     * one, or to none for null. Later value changes on it then reach onFieldChange.
     */
    public void setListSelected(@Nullable MutableLiveData<Stack<VoiceClip>> ListSelected) {
        updateLiveDataRegistration(0, ListSelected);
        this.mListSelected = ListSelected;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    /**
     * Like the position, the listener affects no views; bit 0x8 only schedules a rebind.
     */
    public void setAdapterVoiceClipListener(@Nullable IAdapterListVoiceClip AdapterVoiceClipListener) {
        this.mAdapterVoiceClipListener = AdapterVoiceClipListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeListSelected((MutableLiveData<Stack<VoiceClip>>) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 means the LiveData value itself changed. Setting bit 0x1 and returning true makes
     * the base class schedule a rebind, which refreshes just the background.
     */
    private boolean onChangeListSelected(MutableLiveData<Stack<VoiceClip>> ListSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter running during binding sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        Drawable backgroundDrawable = null;
        Stack<VoiceClip> listSelectedValue = null;
        boolean isSelected = false;
        String itemTitle = null;
        VoiceClip item = mItem;
        Integer itemPosition = mItemPosition;
        MutableLiveData<Stack<VoiceClip>> listSelected = mListSelected;
        IAdapterListVoiceClip adapterVoiceClipListener = mAdapterVoiceClipListener;
        boolean itemNotNull = false;
        Integer itemIconDrawableLeft = null;
        boolean itemIsFavorite = false;
        boolean hasIconDrawableLeft = false;
        Drawable favoriteDrawable = null;

        // 0x13 combines the selection list, the clip and full refresh; only the background depends
        // on all three.
        if ((dirtyFlags & 0x13L) != 0) {


            // Clip fields are read only when the clip changed or on full refresh. A null clip
            // leaves the title and icon null and the favorite flag false, so the unselect drawable
            // is chosen.
            if ((dirtyFlags & 0x12L) != 0) {
                // read item != null
                itemNotNull = (item) != (null);
                if (itemNotNull) {
                    // read item.iconDrawableLeft
                    itemIconDrawableLeft = item.getIconDrawableLeft();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.isFavorite
                    itemIsFavorite = item.isFavorite();
                }
                if ((dirtyFlags & 0x12L) != 0) {
                    if (itemIsFavorite) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                // A null icon id leaves hasIconDrawableLeft false; setDrawableLeftWithCondition
                // receives both the flag and the id.
                if (itemIconDrawableLeft != null) {
                    // read item.iconDrawableLeft != null
                    hasIconDrawableLeft = true;
                }
                // read item.isFavorite ? @drawable/ic_favorite_select : @drawable/ic_favorite_unselect
                favoriteDrawable = AppCompatResources.getDrawable(imgFavorite.getContext(), itemIsFavorite ? R.drawable.ic_favorite_select : R.drawable.ic_favorite_unselect);
            }
            if ((dirtyFlags & 0x12L) != 0) {
                if (hasIconDrawableLeft) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }

            // read listSelected.getValue()
            listSelectedValue = listSelected != null ? listSelected.getValue() : null;

            // read listSelected.getValue().search(item) != -1
            isSelected = (listSelectedValue != null ? listSelectedValue.search(item) : -1) != -1;
            // isSelected comes from Stack.search, which compares with equals and returns the
            // 1-based distance from the top, or -1. A clip at the top gives 1 and counts as
            // selected; a null LiveData or a null value counts as not selected.
            if ((dirtyFlags & 0x13L) != 0) {
                if (isSelected) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }

            // listSelected.getValue().search(item) != -1 ? @drawable/bg_item_voice_list_selected : @drawable/ripple_bg
            backgroundDrawable = AppCompatResources.getDrawable(mboundView0.getContext(), isSelected ? R.drawable.bg_item_voice_list_selected : R.drawable.ripple_bg);
        }
        // Only a full refresh, after construction or invalidateAll, attaches the debounced click
        // listeners, so ordinary variable changes do not reattach them.
        if ((dirtyFlags & 0x10L) != 0) {
            BindingAdaptersKt.onDebouncedClick(this.imgFavorite, mCallback6);
            BindingAdaptersKt.onDebouncedClick(this.mboundView0, mCallback5);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.imgFavorite, favoriteDrawable);
            TextViewBindingAdapter.setText(this.mboundView1, itemTitle);
            BindingAdaptersKt.setDrawableLeftWithCondition(this.mboundView1, hasIconDrawableLeft, itemIconDrawableLeft);
        }
        // The background also updates after a list-only change, using the current mItem even
        // though the clip-field block was skipped.
        if ((dirtyFlags & 0x13L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView0, backgroundDrawable);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            // Row tap calls onClickVoiceClip only when a listener exists and the selection
            // LiveData holds a non-null stack. The boolean is whether the clip is in that stack
            // before the listener reacts, for example false for a clip not yet selected.
            case 1: {
                // localize variables for thread safety
                VoiceClip item = mItem;
                boolean canNotify = false;
                MutableLiveData<Stack<VoiceClip>> listSelected = mListSelected;
                IAdapterListVoiceClip adapterVoiceClipListener = mAdapterVoiceClipListener;
                Stack<VoiceClip> listSelectedValue = null;


                // adapterVoiceClipListener != null
                canNotify = (adapterVoiceClipListener) != (null);
                if (canNotify) {


                    // read listSelected.getValue()
                    listSelectedValue = listSelected != null ? listSelected.getValue() : null;

                    // read listSelected.getValue() != null
                    canNotify = (listSelectedValue) != (null);
                }
                if (canNotify) {


                    adapterVoiceClipListener.onClickVoiceClip(item, listSelectedValue.search(item) != -1);
                }
                break;
            }
            // Favorite tap needs only the listener; the clip and position are passed as they are,
            // either of which may be null.
            case 2: {
                // localize variables for thread safety
                IAdapterListVoiceClip adapterVoiceClipListener = mAdapterVoiceClipListener;
                VoiceClip item = mItem;
                Integer itemPosition = mItemPosition;
                boolean hasListener = false;


                // adapterVoiceClipListener != null
                hasListener = (adapterVoiceClipListener) != (null);
                if (hasListener) {


                    adapterVoiceClipListener.onClickFavorite(item, itemPosition);
                }
                break;
            }
        }
    }
}
