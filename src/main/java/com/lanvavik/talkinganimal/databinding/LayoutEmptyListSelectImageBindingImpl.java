/*
 * Binds the empty-state layout so that a click on its text view calls the listener's
 * onClickCreatePhoto. Bit 0x1 marks a new listener and bit 0x2 a full rebind; executeBindings
 * tests only 0x2, and that is when the debounced click handler is attached. The handler reads the
 * listener current at click time, so replacing the listener needs no view update.
 */
package com.lanvavik.talkinganimal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutEmptyListSelectImageBindingImpl extends LayoutEmptyListSelectImageBinding implements com.lanvavik.talkinganimal.generated.callback.OnClickListener.Listener {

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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback34;

    @SuppressWarnings("deprecation")
    private long mDirtyFlags = -1L;

    public LayoutEmptyListSelectImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 2 slots: root LinearLayout and the clickable TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LayoutEmptyListSelectImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields, so onFieldChange always reports no change.
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback34 = new com.lanvavik.talkinganimal.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full rebind bit, the only one executeBindings acts on.
            mDirtyFlags = 0x2L;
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
        // 21 is the same id setEmptyListener passes to notifyPropertyChanged; any other id is
        // reported as not set.
        if (21 == variableId) {
            setEmptyListener((com.lanvavik.talkinganimal.interfaces.IEmptyListSelectImage) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEmptyListener(@Nullable com.lanvavik.talkinganimal.interfaces.IEmptyListSelectImage EmptyListener) {
        this.mEmptyListener = EmptyListener;
        synchronized (this) {
            // Bit 0x1 triggers a rebind pass but no view work, since the new listener is read only
            // on click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanvavik.talkinganimal.interfaces.IEmptyListSelectImage emptyListener = mEmptyListener;

        // The handler object never changes, so it is attached only on full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {

            com.lanvavik.talkinganimal.utils.BindingAdaptersKt.onDebouncedClick(this.mboundView1, mCallback34);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // emptyListener != null
        com.lanvavik.talkinganimal.interfaces.IEmptyListSelectImage emptyListener = mEmptyListener;


        boolean emptyListenerNotNull = false;


        // With no listener set, the click is ignored.
        emptyListenerNotNull = (emptyListener) != (null);
        if (emptyListenerNotNull) {


            emptyListener.onClickCreatePhoto();
        }
    }
}
