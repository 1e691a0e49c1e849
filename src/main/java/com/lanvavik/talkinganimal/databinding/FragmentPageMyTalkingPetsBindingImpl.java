/*
 * Binds fragment_page_my_talking_pets: a ConstraintLayout root with one RecyclerView, fed from an
 * AdapterMyTalkingPets variable. The adapter is applied on any pass after it is set or after a
 * full invalidation. The item decoration is added only on a full invalidation, so repeated adapter
 * changes do not stack decorations. Dirty bits in mDirtyFlags, guarded by the instance lock, carry
 * each request into executeBindings.
 */
package com.lanvavik.talkinganimal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvavik.talkinganimal.adapters.AdapterMyTalkingPets;
import com.lanvavik.talkinganimal.utils.BindingAdaptersKt;
import com.lanvavik.talkinganimal.utils.Utils;

public class FragmentPageMyTalkingPetsBindingImpl extends FragmentPageMyTalkingPetsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * The RecyclerView sits in slot 1 and is kept private. The base class exposes no field for it,
     * so only this binding touches it directly.
     */
    @NonNull
    private final RecyclerView mboundView1;
    /**
     * Bit 0x1 marks a new adapter and bit 0x2 a full rebind. The starting -1 is overwritten with
     * 0x2 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1;

    public FragmentPageMyTalkingPetsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes,
                sViewsWithIds));
    }


    private FragmentPageMyTalkingPetsBindingImpl(DataBindingComponent bindingComponent, View root,
                                                 Object[] bindings) {
        // The 0 observed fields leave onFieldChange with nothing to react to.
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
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
        // Accepts only variable id 8 and returns false for any other id.
        if (8 == variableId) {
            setAdapterMyTalkingPets((AdapterMyTalkingPets) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void setAdapterMyTalkingPets(@Nullable
                                        AdapterMyTalkingPets AdapterMyTalkingPets) {
        this.mAdapterMyTalkingPets = AdapterMyTalkingPets;
        synchronized (this) {
            // Only the adapter bit is added. A later pass with just 0x1 reapplies the adapter but
            // skips the decoration block.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot then clear under the lock, so bits set while this pass runs survive for the
        // next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AdapterMyTalkingPets adapterMyTalkingPets = mAdapterMyTalkingPets;
        // Runs for either bit. For example, flags 0x1 give 0x1 & 0x3 = 0x1, and 0x2 give 0x2, so
        // both a set and a full rebind refresh the adapter.
        if ((dirtyFlags & 0x3L) != 0L) {
            BindingAdaptersKt.applyAdapter(this.mboundView1, adapterMyTalkingPets);
        }
        // Only a full rebind adds the decoration. A non-numeric string from
        // Utils.staticDimenSpacing makes Integer.parseInt throw NumberFormatException here, during
        // binding.
        if ((dirtyFlags & 0x2L) != 0L) {
            BindingAdaptersKt.setItemDecoration(this.mboundView1,
                    Integer.parseInt("3"),
                    Integer.parseInt(Utils.staticDimenSpacing()), true);
        }
    }
}
