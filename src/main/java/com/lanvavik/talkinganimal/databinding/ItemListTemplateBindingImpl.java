/*
 * Binds one template list row: a debounced click handler goes on the root layout, and the image
 * view loads the template's image path. Each setter stores its value, sets a dirty bit under the
 * object lock and requests a rebind. executeBindings later takes the bits, clears them and runs
 * only the updates whose mask matches. A click reaches _internalCallbackOnClick, which passes the
 * current item to the listener if one is set.
 */
package com.lanvavik.talkinganimal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemListTemplateBindingImpl extends ItemListTemplateBinding implements com.lanvavik.talkinganimal.generated.callback.OnClickListener.Listener {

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
    private final android.view.View.OnClickListener mCallback33;

    public ItemListTemplateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array from the inflated root: slot 0 is the root
        // ConstraintLayout and slot 1 is the image view, which becomes seeMoreBar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemListTemplateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches; none are registered, so
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.seeMoreBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback33 = new com.lanvavik.talkinganimal.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flags with only the initial-pass bit, so the first binding
        // runs even before any setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both masks in executeBindings (0x4 and 0x5), so the click handler
                // and the image are both bound.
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
        // Any other id returns false, telling the caller this layout has no such variable.
        if (25 == variableId) {
            setItem((com.lanvavik.talkinganimal.data.models.project.Template) variable);
        }
        else if (23 == variableId) {
            setIAdapterListTemplateListener((com.lanvavik.talkinganimal.interfaces.IAdapterListTemplate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.lanvavik.talkinganimal.data.models.project.Template Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 lies inside the 0x5 mask, so a new item reloads the image but does not
            // reattach the click handler.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setIAdapterListTemplateListener(@Nullable com.lanvavik.talkinganimal.interfaces.IAdapterListTemplate IAdapterListTemplateListener) {
        this.mIAdapterListTemplateListener = IAdapterListTemplateListener;
        synchronized(this) {
            // No mask in executeBindings includes 0x2, so a new listener updates no view; the
            // click handler reads the field at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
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
            // Bits are copied and cleared under the lock, so a setter called during binding marks
            // work for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.lanvavik.talkinganimal.data.models.project.Template item = mItem;
        com.lanvavik.talkinganimal.interfaces.IAdapterListTemplate iAdapterListTemplateListener = mIAdapterListTemplateListener;
        java.lang.String itemImage = null;

        if ((dirtyFlags & 0x5L) != 0) {
                // With a null item the path stays null, and glideLoadPath still receives that
                // null.
                if (item != null) {
                    // read item.image
                    itemImage = item.getImage();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only after a full invalidation, because mCallback33 never changes after
            // construction.
            com.lanvavik.talkinganimal.utils.BindingAdaptersKt.onDebouncedClickGlobalBinding(this.mboundView0, mCallback33);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            com.lanvavik.talkinganimal.utils.BindingAdaptersKt.glideLoadPath(this.seeMoreBar, itemImage);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.lanvavik.talkinganimal.data.models.project.Template item = mItem;
        // iAdapterListTemplateListener != null
        boolean iAdapterListTemplateListenerJavaLangObjectNull = false;
        // iAdapterListTemplateListener
        com.lanvavik.talkinganimal.interfaces.IAdapterListTemplate iAdapterListTemplateListener = mIAdapterListTemplateListener;

        // Both fields are read when the click happens; without a listener the click does nothing,
        // and a null item is passed as is.
        iAdapterListTemplateListenerJavaLangObjectNull = (iAdapterListTemplateListener) != (null);
        if (iAdapterListTemplateListenerJavaLangObjectNull) {
            iAdapterListTemplateListener.onTemplateClick(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): iAdapterListTemplateListener
        flag 2 (0x4L): null
    flag mapping end*/
}
