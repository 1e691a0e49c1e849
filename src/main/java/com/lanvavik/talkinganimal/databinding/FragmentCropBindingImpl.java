/*
 * Connects the fragment_crop views to a CropViewModel for click handling only. Three views forward
 * clicks to the model's back, rotate and done actions, and no view shows any value from the model.
 * No LiveData or observable field is read, so the binding registers zero local fields and
 * onFieldChange always returns false. The only bit that leads to work in executeBindings is 0x2,
 * set by invalidateAll, and that work installs the handlers. Setting a model sets 0x1 and
 * schedules a pass that changes no view, since the callbacks read mCropViewModel at click time.
 */
package com.lanvavik.talkinganimal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentCropBindingImpl extends FragmentCropBinding implements com.lanvavik.talkinganimal.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids fill slots 4 to 7. Slots 1 to 3 have no entry; they are the clickable views whose
        // tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lanvavik.talkinganimal.R.id.rlTop, 4);
        sViewsWithIds.put(com.lanvavik.talkinganimal.R.id.cropImageView, 5);
        sViewsWithIds.put(com.lanvavik.talkinganimal.R.id.bannerContainer, 6);
        sViewsWithIds.put(com.lanvavik.talkinganimal.R.id.rlBottom, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Field suffixes do not match source ids: mCallback25 carries 1, mCallback26 carries 2 and
     * mCallback27 carries 3.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;

    public FragmentCropBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-element array. Slot 0 is the root, slots 1 to 3 are the click
        // views and slots 4 to 7 are the views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCropBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, because nothing in this layout is observed.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[6]
            , (com.theartofdev.edmodo.cropper.CropImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Tags the root with this binding, so later lookups on the view return this instance.
        setRootTag(root);
        // listeners
        mCallback27 = new com.lanvavik.talkinganimal.generated.callback.OnClickListener(this, 3);
        mCallback25 = new com.lanvavik.talkinganimal.generated.callback.OnClickListener(this, 1);
        mCallback26 = new com.lanvavik.talkinganimal.generated.callback.OnClickListener(this, 2);
        // Sets 0x2 and schedules the first pass, which attaches the three click handlers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 exactly, which also drops a pending 0x1. Bit 0x1 has no branch in
                // executeBindings, so only 0x2 decides what the pass does.
                mDirtyFlags = 0x2L;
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
        // 17 is the id this binding accepts for the crop view model. Other ids return false and
        // store nothing.
        if (17 == variableId) {
            setCropViewModel((com.lanvavik.talkinganimal.viewmodels.CropViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCropViewModel(@Nullable com.lanvavik.talkinganimal.viewmodels.CropViewModel CropViewModel) {
        // Setting 0x1 keeps hasPendingBindings true until the scheduled pass clears it. The pass
        // itself updates no view for this bit.
        this.mCropViewModel = CropViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is ever registered here, so there is never a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so bits set in the meantime lead to
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanvavik.talkinganimal.viewmodels.CropViewModel cropViewModel = mCropViewModel;
        // Only a full rebind (0x2) attaches the handlers. They stay valid across model changes
        // because each one looks up mCropViewModel when clicked.
        if ((dirtyFlags & 0x2L) != 0) {

            // mboundView1 maps to source id 1 (clickBack), mboundView2 to 2 (clickRotate) and
            // mboundView3 to 3 (clickDone).
            com.lanvavik.talkinganimal.utils.BindingAdaptersKt.onDebouncedClick(this.mboundView1, mCallback25);
            com.lanvavik.talkinganimal.utils.BindingAdaptersKt.onDebouncedClick(this.mboundView2, mCallback26);
            com.lanvavik.talkinganimal.utils.BindingAdaptersKt.onDebouncedClick(this.mboundView3, mCallback27);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads the current model and skips the call while it is null, so clicks before
        // setCropViewModel do nothing.
        switch(sourceId) {
            case 3: {
                // callback 3
                // cropViewModel 
                com.lanvavik.talkinganimal.viewmodels.CropViewModel cropViewModel = mCropViewModel;
                // cropViewModel != null
                boolean cropViewModelJavaLangObjectNull = false;



                cropViewModelJavaLangObjectNull = (cropViewModel) != (null);
                if (cropViewModelJavaLangObjectNull) {


                    cropViewModel.clickDone();
                }
                break;
            }
            case 1: {
                // callback 1
                // cropViewModel 
                com.lanvavik.talkinganimal.viewmodels.CropViewModel cropViewModel = mCropViewModel;
                // cropViewModel != null
                boolean cropViewModelJavaLangObjectNull = false;



                cropViewModelJavaLangObjectNull = (cropViewModel) != (null);
                if (cropViewModelJavaLangObjectNull) {


                    cropViewModel.clickBack();
                }
                break;
            }
            case 2: {
                // callback 2
                // cropViewModel 
                com.lanvavik.talkinganimal.viewmodels.CropViewModel cropViewModel = mCropViewModel;
                // cropViewModel != null
                boolean cropViewModelJavaLangObjectNull = false;



                cropViewModelJavaLangObjectNull = (cropViewModel) != (null);
                if (cropViewModelJavaLangObjectNull) {


                    cropViewModel.clickRotate();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cropViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
