/*
 * Binds a talking-pet list row: the root layout gets a debounced click handler, and the image view
 * loads the pet's video image path. Each setter stores its value, sets a dirty bit and requests a
 * rebind. executeBindings takes and clears the bits and applies only the updates whose mask
 * matches. A click goes through the callback made in the constructor to _internalCallbackOnClick,
 * which hands the current item to the listener if one is set.
 */
package com.lanvavik.talkinganimal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemMyTalkingPetBindingImpl extends ItemMyTalkingPetBinding implements com.lanvavik.talkinganimal.generated.callback.OnClickListener.Listener {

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
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public ItemMyTalkingPetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root ConstraintLayout, 1 the image view passed up as seeMoreBar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemMyTalkingPetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, so onFieldChange never reports a change.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.seeMoreBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.lanvavik.talkinganimal.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both masks in executeBindings (0x4 and 0x6), so the first pass binds
                // both the click handler and the image.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unlike the template row, here bit 0x1 is the listener and 0x2 the item; any other id
        // returns false.
        if (7 == variableId) {
            setAdapterMyTalkingPetListener((com.lanvavik.talkinganimal.interfaces.IAdapterMyTalkingPet) variable);
        }
        else if (25 == variableId) {
            setItem((com.lanvavik.talkinganimal.data.models.home.MyTalkingPet) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapterMyTalkingPetListener(@Nullable com.lanvavik.talkinganimal.interfaces.IAdapterMyTalkingPet AdapterMyTalkingPetListener) {
        this.mAdapterMyTalkingPetListener = AdapterMyTalkingPetListener;
        synchronized(this) {
            // No mask includes 0x1, so a new listener updates no view; it is read at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setItem(@Nullable com.lanvavik.talkinganimal.data.models.home.MyTalkingPet Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x2 lies in the 0x6 mask, so a new item reloads the image without reattaching the
            // click handler.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock so that setters called during binding mark work for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.lanvavik.talkinganimal.interfaces.IAdapterMyTalkingPet adapterMyTalkingPetListener = mAdapterMyTalkingPetListener;
        com.lanvavik.talkinganimal.data.models.home.MyTalkingPet item = mItem;
        java.lang.String itemVideoImagePath = null;

        if ((dirtyFlags & 0x6L) != 0) {
                // A null item leaves the path null, and glideLoadPath still receives that null.
                if (item != null) {
                    // read item.videoImagePath
                    itemVideoImagePath = item.getVideoImagePath();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // Only after a full invalidation, since mCallback7 does not change after construction.
            com.lanvavik.talkinganimal.utils.BindingAdaptersKt.onDebouncedClickGlobalBinding(this.mboundView0, mCallback7);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.lanvavik.talkinganimal.utils.BindingAdaptersKt.glideLoadPath(this.seeMoreBar, itemVideoImagePath);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.lanvavik.talkinganimal.interfaces.IAdapterMyTalkingPet adapterMyTalkingPetListener = mAdapterMyTalkingPetListener;
        com.lanvavik.talkinganimal.data.models.home.MyTalkingPet item = mItem;
        // adapterMyTalkingPetListener != null
        boolean adapterMyTalkingPetListenerJavaLangObjectNull = (adapterMyTalkingPetListener) != (null);
        // Without a listener the click is ignored; a null item is passed to onItemClick unchanged.
        if (adapterMyTalkingPetListenerJavaLangObjectNull) {
            adapterMyTalkingPetListener.onItemClick(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapterMyTalkingPetListener
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
