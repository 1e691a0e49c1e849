/*
 * Binds the setup-point edit layout to an adapter and a view model. The adapter is applied to a
 * RecyclerView, and a debounced click on a TextView is passed on to the view model's
 * clickResetSetupPoint. Each setter sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the instance lock and updates only the
 * views whose bits are set. The click goes through an OnClickListener from the callback package
 * into _internalCallbackOnClick, which reads the view model at click time.
 */
package com.lanvavik.talkinganimal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvavik.talkinganimal.R;

public class FragmentPageSetupPointEditBindingImpl extends FragmentPageSetupPointEditBinding implements com.lanvavik.talkinganimal.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 5 hold views reached only by id. Slots 0 to 2 hold the views whose tags are
        // cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvSetupPoint, 3);
        sViewsWithIds.put(R.id.flView, 4);
        sViewsWithIds.put(R.id.bannerContainer, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentPageSetupPointEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 to 5, match the highest index read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentPageSetupPointEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag was only needed to locate the view while mapping, so it is reset once the view
        // is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.rcvSetupPoint.setTag(null);
        // Stores this binding on the root so the root view can be mapped back to it.
        setRootTag(root);
        // listeners
        mCallback1 = new com.lanvavik.talkinganimal.generated.callback.OnClickListener(this, 1);
        // Must run after mCallback1 exists, because the first executeBindings attaches it to the
        // TextView.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x4 appears in both masks tested in
                // executeBindings, so it alone reruns every binding. It also replaces the all-ones
                // value that the field initializer set before this constructor body ran.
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
        // Id 11 selects the adapter and 32 the view model. Any other id changes nothing and
        // returns false.
        if (11 == variableId) {
            setAdapterSetupPoint((com.lanvavik.talkinganimal.adapters.AdapterEditSetupPoint) variable);
        }
        else if (32 == variableId) {
            setPageSetupPointEditViewModel((com.lanvavik.talkinganimal.viewmodels.PageSetupPointEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapterSetupPoint(@Nullable com.lanvavik.talkinganimal.adapters.AdapterEditSetupPoint AdapterSetupPoint) {
        this.mAdapterSetupPoint = AdapterSetupPoint;
        synchronized(this) {
            // Bit 0x1 makes executeBindings reapply the adapter to the RecyclerView.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setPageSetupPointEditViewModel(@Nullable com.lanvavik.talkinganimal.viewmodels.PageSetupPointEditViewModel PageSetupPointEditViewModel) {
        this.mPageSetupPointEditViewModel = PageSetupPointEditViewModel;
        synchronized(this) {
            // Bit 0x2 is in neither mask tested in executeBindings, so no view is updated. The new
            // model is reached through the click callback instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable field is registered, so no change event ever marks this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a concurrent setter either lands in this pass
        // or sets a fresh bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanvavik.talkinganimal.adapters.AdapterEditSetupPoint adapterSetupPoint = mAdapterSetupPoint;
        com.lanvavik.talkinganimal.viewmodels.PageSetupPointEditViewModel pageSetupPointEditViewModel = mPageSetupPointEditViewModel;
        // The listener is attached only on a full invalidation, that is, after construction or
        // invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            com.lanvavik.talkinganimal.utils.BindingAdaptersKt.onDebouncedClickGlobalBinding(this.mboundView1, mCallback1);
        }
        // Mask 0x5 is 0x4 or 0x1, so the adapter is applied on a full invalidation or after
        // setAdapterSetupPoint. A null adapter is passed on as is.
        if ((dirtyFlags & 0x5L) != 0) {

            com.lanvavik.talkinganimal.utils.BindingAdaptersKt.applyAdapter(this.rcvSetupPoint, adapterSetupPoint);
        }
    }
    // callback functions
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // pageSetupPointEditViewModel
        com.lanvavik.talkinganimal.viewmodels.PageSetupPointEditViewModel pageSetupPointEditViewModel = mPageSetupPointEditViewModel;
        // pageSetupPointEditViewModel != null
        boolean pageSetupPointEditViewModelJavaLangObjectNull = false;



        // A click that arrives before the view model is set does nothing. sourceId is not checked
        // because mCallback1 is the only callback.
        pageSetupPointEditViewModelJavaLangObjectNull = (pageSetupPointEditViewModel) != (null);
        if (pageSetupPointEditViewModelJavaLangObjectNull) {




            pageSetupPointEditViewModel.clickResetSetupPoint();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapterSetupPoint
        flag 1 (0x2L): pageSetupPointEditViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
