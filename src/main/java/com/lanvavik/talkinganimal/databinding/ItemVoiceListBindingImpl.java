/*
 * Concrete binding for item_voice_list that has no variables and no expressions. The constructor
 * maps the root and four views by id into fixed slots and passes them to the base class; rebinding
 * only clears the dirty flags. It therefore does no view updates and exists to give typed access
 * to the layout's views.
 */
package com.lanvavik.talkinganimal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvavik.talkinganimal.R;

public class ItemVoiceListBindingImpl extends ItemVoiceListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array; slot 0 is reserved for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flIconVoice, 1);
        sViewsWithIds.put(R.id.imgIconVoice, 2);
        sViewsWithIds.put(R.id.favorite_space, 3);
        sViewsWithIds.put(R.id.txtTitle, 4);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    @SuppressWarnings("deprecation")
    private long mDirtyFlags = -1L;

    public ItemVoiceListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 5 slots: the root plus the four ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemVoiceListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields; the slot indices passed here must match the ones put into
        // sViewsWithIds.
        super(bindingComponent, root, 0
                , (androidx.legacy.widget.Space) bindings[3]
                , (android.widget.FrameLayout) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because nothing but a full rebind exists here.
            mDirtyFlags = 0x1L;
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
        // No variable is stored; the method returns true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observables there is never a field change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is all a rebind does, after which hasPendingBindings returns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
