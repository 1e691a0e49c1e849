/*
 * Updates the image-selection cell from its three variables through a small dirty-flag mask.
 * Setters store their value, set a bit and request a rebind. executeBindings clears the mask under
 * the lock, attaches the click callback on a full pass and reloads the image only when the item
 * changed. Position and listener never reach a view; they are read at click time and handed to the
 * listener with the current item. onFieldChange returns false for every input because nothing is
 * observed.
 */
package com.lanvavik.talkinganimal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemImageSelectBindingImpl extends ItemImageSelectBinding implements com.lanvavik.talkinganimal.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes and no id-mapped views; mapBindings fills just two slots, the root and the
        // image.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public ItemImageSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemImageSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields because none of the three variables is observable.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.seeMoreBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.lanvavik.talkinganimal.generated.callback.OnClickListener(this, 1);
        // Sets the invalidate-all bit so the first pass attaches the click handler and loads the
        // image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Returns true only for the three ids this layout declares; any other id leaves state
        // unchanged and returns false.
        if (25 == variableId) {
            setItem((com.lanvavik.talkinganimal.data.models.GalleryImage) variable);
        }
        else if (26 == variableId) {
            setItemPosition((java.lang.Integer) variable);
        }
        else if (6 == variableId) {
            setAdapterListener((com.lanvavik.talkinganimal.interfaces.IAdapterSelectImage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.lanvavik.talkinganimal.data.models.GalleryImage Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setItemPosition(@Nullable java.lang.Integer ItemPosition) {
        this.mItemPosition = ItemPosition;
        synchronized(this) {
            // Example: setItemPosition(3) sets 0x2, which matches neither 0x8 nor 0x9. The next
            // pass changes no view, and only a click reads the new position.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setAdapterListener(@Nullable com.lanvavik.talkinganimal.interfaces.IAdapterSelectImage AdapterListener) {
        this.mAdapterListener = AdapterListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps a setter call made during the pass pending for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.lanvavik.talkinganimal.data.models.GalleryImage item = mItem;
        java.lang.Integer itemPosition = mItemPosition;
        com.lanvavik.talkinganimal.interfaces.IAdapterSelectImage adapterListener = mAdapterListener;

        // mCallback8 is fixed for this binding's lifetime, so only a full invalidation attaches
        // the listener.
        if ((dirtyFlags & 0x8L) != 0) {

            com.lanvavik.talkinganimal.utils.BindingAdaptersKt.onDebouncedClick(this.seeMoreBar, mCallback8);
        }
        // 0x9 is item plus invalidate all, so the image is reloaded on a new item or a full pass,
        // including when the item is null.
        if ((dirtyFlags & 0x9L) != 0) {

            com.lanvavik.talkinganimal.utils.BindingAdaptersKt.glideLoadModelImage(this.seeMoreBar, item);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.lanvavik.talkinganimal.data.models.GalleryImage item = mItem;
        // itemPosition
        java.lang.Integer itemPosition = mItemPosition;
        // adapterListener
        com.lanvavik.talkinganimal.interfaces.IAdapterSelectImage adapterListener = mAdapterListener;
        // adapterListener != null
        boolean adapterListenerJavaLangObjectNull = false;



        // Without a listener the click is dropped. Otherwise the item and the position may each be
        // null when passed on.
        adapterListenerJavaLangObjectNull = (adapterListener) != (null);
        if (adapterListenerJavaLangObjectNull) {


            adapterListener.onImageClick(item, itemPosition);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: item
        0x2L: itemPosition
        0x4L: adapterListener
        0x8L: invalidate all
    flag mapping end*/
}
