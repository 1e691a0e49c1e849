/*
 * Binds fragment_page_list_template: a FrameLayout root holding a single RecyclerView, whose
 * adapter comes from an AdapterListMenuSection variable. Setting the variable or invalidating the
 * binding marks a dirty bit and schedules a rebind. executeBindings then hands the current adapter
 * to BindingAdaptersKt.applyAdapter. The layout has no includes, no id-only views and no observed
 * fields.
 */
package com.lanvavik.talkinganimal.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvavik.talkinganimal.adapters.AdapterListMenuSection;
import com.lanvavik.talkinganimal.utils.BindingAdaptersKt;

public class FragmentPageListTemplateBindingImpl extends FragmentPageListTemplateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Both are null because every view in this layout is tagged for binding, and no other
        // layout is included.
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Bit 0x1 means the adapter was set and bit 0x2 means a full rebind. The constructor's
     * invalidateAll replaces the starting -1 with 0x2.
     */
    private long mDirtyFlags = -1;

    public FragmentPageListTemplateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two slots: 0 holds the root FrameLayout and 1 holds the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes,
                sViewsWithIds));
    }


    private FragmentPageListTemplateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observable fields, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rcv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Only variable id 4 belongs here. Any other id leaves the binding unchanged and returns
        // false.
        if (4 == variableId) {
            setAdapterListMenuSection((AdapterListMenuSection) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void setAdapterListMenuSection(@Nullable AdapterListMenuSection AdapterListMenuSection) {
        this.mAdapterListMenuSection = AdapterListMenuSection;
        synchronized (this) {
            // OR keeps any pending full-rebind bit, so a setter call before the first pass still
            // leaves 0x2 set, and the pass runs both checks.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter racing with this pass adds its bit to the
        // next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AdapterListMenuSection adapterListMenuSection = mAdapterListMenuSection;
        // Mask 0x3 covers both the adapter change and a full rebind. For example, right after
        // construction the flags are 0x2, and 0x2 & 0x3 = 0x2, so the adapter field is applied
        // even if it is still null.
        if ((dirtyFlags & 0x3L) != 0L) {
            BindingAdaptersKt.applyAdapter(this.rcv, adapterListMenuSection);
        }
    }
}
