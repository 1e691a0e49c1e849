/*
 * Binds the home fragment layout, whose root includes the empty-pets layout, to a HomeViewModel.
 * It also holds an ActivityViewModel. The first bind pass hooks up two debounced click handlers
 * and turns off swiping on the pager. Both handlers forward to the view model's screen navigation.
 * All pending work is tracked as bits in mDirtyFlags and read back in executeBindings. The nested
 * binding is invalidated, observed, given the lifecycle owner and executed alongside this one.
 */
package com.lanvavik.talkinganimal.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.lanvavik.talkinganimal.R;
import com.lanvavik.talkinganimal.generated.callback.OnClickListener;
import com.lanvavik.talkinganimal.ui.view.MyTabLayout;
import com.lanvavik.talkinganimal.ui.view.RippleView;
import com.lanvavik.talkinganimal.utils.BindingAdaptersKt;
import com.lanvavik.talkinganimal.viewmodels.ActivityViewModel;
import com.lanvavik.talkinganimal.viewmodels.HomeViewModel;
import com.google.android.material.appbar.AppBarLayout;

public class FragmentHomeBindingImpl extends FragmentHomeBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are 15 binding slots. Slot 0, the root, carries the include of
        // layout_empty_template_pets, whose binding lands in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[]{"layout_empty_template_pets"}, new int[]{4},
                new int[]{R.layout.layout_empty_template_pets});
        // Maps views that have an id but no binding expression to their slots, 5 to 14, so
        // mapBindings can collect them for the superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rippleView, 5);
        sViewsWithIds.put(R.id.appBarLayoutHome, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.tvAppName, 8);
        sViewsWithIds.put(R.id.imgIconBtnCreate, 9);
        sViewsWithIds.put(R.id.txtBtnCreate, 10);
        sViewsWithIds.put(R.id.bannerContainer, 11);
        sViewsWithIds.put(R.id.llTablayout, 12);
        sViewsWithIds.put(R.id.tabs, 13);
        sViewsWithIds.put(R.id.ivVip, 14);
    }

    /**
     * mCallback23 carries source id 1 (the fab) and mCallback24 carries source id 2 (mboundView3).
     * Both route to _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback23;
    private final View.OnClickListener mCallback24;
    @NonNull
    private final View mboundView3;
    /**
     * Dirty bits: 0x1 means the included empty layout changed, 0x4 means the home view model was
     * set, and 0x8 means a full rebind. The starting -1 is replaced by 0x8 when the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes,
                sViewsWithIds));
    }


    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed here is the local field count, and slot 0 of it is the observed
        // emptyHomeLayout. Each cast must match the view type at that slot, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 1
                , (AppBarLayout) bindings[6]
                , (RelativeLayout) bindings[11]
                , (CoordinatorLayout) bindings[0]
                , (LayoutEmptyTemplatePetsBinding) bindings[4]
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[9]
                , (ImageView) bindings[14]
                , (RelativeLayout) bindings[12]
                , (RippleView) bindings[5]
                , (MyTabLayout) bindings[13]
                , (ConstraintLayout) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[10]
                , (ViewPager2) bindings[1]
        );
        this.coordinatorLayoutHome.setTag(null);
        // Registers the included binding as a child, so its changes reach onFieldChange as local
        // field 0.
        setContainedBinding(this.emptyHomeLayout);
        this.fab.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        this.viewPager.setTag(null);
        // The listeners are built after the view fields are assigned, and invalidateAll comes
        // last. The first bind pass therefore finds every view and callback in place.
        setRootTag(root);
        // listeners
        mCallback23 = new OnClickListener(this, 1);
        mCallback24 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. Any pending bits are replaced by the single
            // full-rebind bit, which executeBindings checks for the one-time setup.
            mDirtyFlags = 0x8L;
        }
        emptyHomeLayout.invalidateAll();
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock that the setters and executeBindings use. Without
        // it, a half-finished update could be missed.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyHomeLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable ids 1 and 22 are accepted. Any other id returns false, so the caller can tell
        // the variable does not belong to this layout.
        if (1 == variableId) {
            setActivityViewModel((ActivityViewModel) variable);
        } else if (22 == variableId) {
            setHomeViewModel((HomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void setActivityViewModel(@Nullable ActivityViewModel ActivityViewModel) {
        // Only stores the value. It sets no dirty bit and requests no rebind, so executeBindings
        // never reads it.
        this.mActivityViewModel = ActivityViewModel;
    }

    @Override
    public void setHomeViewModel(@Nullable HomeViewModel HomeViewModel) {
        this.mHomeViewModel = HomeViewModel;
        synchronized (this) {
            // Sets bit 0x4 and schedules a rebind. executeBindings checks only 0x8, so this pass
            // runs just the nested binding; the click handlers read the field when a click
            // happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included layout observes with the same lifecycle as this one.
        emptyHomeLayout.setLifecycleOwner(lifecycleOwner);
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeEmptyHomeLayout((LayoutEmptyTemplatePetsBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 on the included binding marks bit 0x1 and reports the change as handled.
     * Other ids return false and trigger nothing.
     */
    private boolean onChangeEmptyHomeLayout(LayoutEmptyTemplatePetsBinding EmptyHomeLayout, int fieldId) {
        switch (fieldId) {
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
        // Takes a snapshot of the flags and clears them under the lock. A setter that runs during
        // this pass then sets fresh bits for the next pass rather than having them wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeViewModel homeViewModel = mHomeViewModel;
        // True only after invalidateAll, so the listeners and the disabled pager input are set
        // once per full invalidation. For example, flags of 0x4 alone skip this block.
        if ((dirtyFlags & 8L) != 0L) {
            BindingAdaptersKt.onDebouncedClickGlobalBinding(this.fab, mCallback23);
            BindingAdaptersKt.onDebouncedClickGlobalBinding(this.mboundView3, mCallback24);
            this.viewPager.setUserInputEnabled(false);
        }
        // Runs on every pass, whatever bits were set, so the included layout's pending bindings
        // are flushed with this one.
        executeBindingsOn(emptyHomeLayout);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Both source ids do the same thing. When no HomeViewModel has been set, the flag stays
        // false and the click is ignored.
        switch (sourceId) {
            case 1: {
                HomeViewModel homeViewModel = this.mHomeViewModel;
                boolean homeViewModelJavaLangObjectNull = false;
                if (homeViewModel != null) {
                    homeViewModelJavaLangObjectNull = true;
                }
                if (homeViewModelJavaLangObjectNull) {
                    homeViewModel.directToSelectScreen();
                }
                break;
            }
            case 2: {
                HomeViewModel homeViewModel = this.mHomeViewModel;
                boolean homeViewModelJavaLangObjectNull = false;
                if (homeViewModel != null) {
                    homeViewModelJavaLangObjectNull = true;
                }
                if (homeViewModelJavaLangObjectNull) {
                    homeViewModel.directToSelectScreen();
                }
                break;
            }
        }
    }
}
