/*
 * Connects the fragment_camera views to a CameraViewModel. It locates the views once, turns three
 * LiveData<Boolean> values into the loading overlay's visibility, the flash button's visibility
 * and the flash button's icon, and sends four button clicks to the model. Changes arrive as bits
 * in mDirtyFlags, set by setCameraViewModel, by invalidateAll or by the LiveData observers through
 * onFieldChange. requestRebind later runs executeBindings, which takes and clears those bits and
 * updates only the views whose inputs changed. Invalidation, pending checks, the lifecycle owner
 * and execution are all passed on to the included loading binding.
 */
package com.lanvavik.talkinganimal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentCameraBindingImpl extends FragmentCameraBinding implements com.lanvavik.talkinganimal.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Reserves 14 slots for mapBindings. Slot 0, the root, hosts the layout_loading_cat
        // include, and that include's binding lands in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"layout_loading_cat"},
            new int[] {5},
            new int[] {com.lanvavik.talkinganimal.R.layout.layout_loading_cat});
        // Maps view ids to slots 6 to 13. Slots 1 to 4 have no id entry here; they are the
        // clickable views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lanvavik.talkinganimal.R.id.camera, 6);
        sViewsWithIds.put(com.lanvavik.talkinganimal.R.id.flTop, 7);
        sViewsWithIds.put(com.lanvavik.talkinganimal.R.id.imgFocusTopLeft, 8);
        sViewsWithIds.put(com.lanvavik.talkinganimal.R.id.imgFocusTopRight, 9);
        sViewsWithIds.put(com.lanvavik.talkinganimal.R.id.imgFocusBottomLeft, 10);
        sViewsWithIds.put(com.lanvavik.talkinganimal.R.id.imgFocusBottomRight, 11);
        sViewsWithIds.put(com.lanvavik.talkinganimal.R.id.guide_50, 12);
        sViewsWithIds.put(com.lanvavik.talkinganimal.R.id.clBottom, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;
    /**
     * Each listener wraps this binding with a source id that _internalCallbackOnClick switches on.
     * mCallback38 carries 1, mCallback39 carries 2, mCallback40 carries 3 and mCallback41 carries
     * 4.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;

    public FragmentCameraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 14-element array indexed by slot. The
        // private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the count of observable local fields. Slot 0 is the included binding, and slots 1
        // to 3 are the isLoading, isFlashOn and isBackCamera LiveData, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.otaliastudios.cameraview.CameraView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (com.lanvavik.talkinganimal.databinding.LayoutLoadingCatBinding) bindings[5]
            );
        // Clears the tag that marked this view for lookup. The three unnamed bound views below get
        // the same treatment.
        this.btnCaptureImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        // Makes this binding the container of the included one, so a rebind the included binding
        // requests is handled through this binding.
        setContainedBinding(this.viewLoading);
        // Tags the root with this binding, so a later lookup on the same view returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback39 = new com.lanvavik.talkinganimal.generated.callback.OnClickListener(this, 2);
        mCallback40 = new com.lanvavik.talkinganimal.generated.callback.OnClickListener(this, 3);
        mCallback38 = new com.lanvavik.talkinganimal.generated.callback.OnClickListener(this, 1);
        mCallback41 = new com.lanvavik.talkinganimal.generated.callback.OnClickListener(this, 4);
        // Marks the binding fully dirty and schedules the first executeBindings, and that pass
        // also attaches the click handlers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 alone is enough because every mask tested in
                // executeBindings (0x32, 0x34, 0x38 and the click block) includes it, so one pass
                // re-reads all three LiveData values and rebinds every view.
                mDirtyFlags = 0x20L;
        }
        // Forwards the invalidation so the included binding's views are rebound on the next pass
        // too.
        viewLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x1 from the included binding, means a pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewLoading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the variable id this binding accepts for the camera view model. Any other id
        // returns false and stores nothing.
        if (16 == variableId) {
            setCameraViewModel((com.lanvavik.talkinganimal.viewmodels.CameraViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCameraViewModel(@Nullable com.lanvavik.talkinganimal.viewmodels.CameraViewModel CameraViewModel) {
        // The model is stored before bit 0x10 is set, so the pass that bit triggers reads the new
        // model. Setting the same instance again still forces a rebind.
        this.mCameraViewModel = CameraViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies listeners on this binding of the variable change, then schedules the pass.
        // requestRebind defers executeBindings instead of running it here.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, because LiveData used in binding expressions
        // is only observed while an owner is set.
        viewLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used at registration. Each handler reacts only to fieldId 0, a
        // change to the whole object, and a true result asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewLoading((com.lanvavik.talkinganimal.databinding.LayoutLoadingCatBinding) object, fieldId);
            case 1 :
                return onChangeCameraViewModelIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeCameraViewModelIsFlashOn((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeCameraViewModelIsBackCamera((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 lies outside every mask in executeBindings. It keeps hasPendingBindings true until
     * the next pass clears it.
     */
    private boolean onChangeViewLoading(com.lanvavik.talkinganimal.databinding.LayoutLoadingCatBinding ViewLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, which lies only in mask 0x32, so the next pass recomputes only the loading
     * overlay's visibility.
     */
    private boolean onChangeCameraViewModelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> CameraViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, which lies only in mask 0x34, so the next pass updates only the flash icon.
     */
    private boolean onChangeCameraViewModelIsFlashOn(androidx.lifecycle.MutableLiveData<java.lang.Boolean> CameraViewModelIsFlashOn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8, which lies only in mask 0x38, so the next pass updates only the flash button's
     * visibility.
     */
    private boolean onChangeCameraViewModelIsBackCamera(androidx.lifecycle.MutableLiveData<java.lang.Boolean> CameraViewModelIsBackCamera, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so bits set by another thread during this
        // pass schedule another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are defaults for when a mask is not hit. Each value only reaches a view under the
        // same mask that computes it, so a default never overwrites a view this pass did not
        // recompute.
        java.lang.Boolean cameraViewModelIsLoadingGetValue = null;
        com.lanvavik.talkinganimal.viewmodels.CameraViewModel cameraViewModel = mCameraViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> cameraViewModelIsFlashOn = null;
        int cameraViewModelIsBackCameraViewVISIBLEViewGONE = 0;
        java.lang.Boolean cameraViewModelIsFlashOnGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> cameraViewModelIsBackCamera = null;
        int cameraViewModelIsLoadingGetValueViewVISIBLEViewGONE = 0;
        java.lang.Boolean cameraViewModelIsBackCameraGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> cameraViewModelIsLoading = null;
        android.graphics.drawable.Drawable cameraViewModelIsFlashOnMboundView2AndroidDrawableIcCameraFlashOnMboundView2AndroidDrawableIcCameraFlashOff = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxCameraViewModelIsLoadingGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxCameraViewModelIsFlashOnGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxCameraViewModelIsBackCameraGetValue = false;

        // 0x3e is the union of bits 0x2 through 0x20, so a change that sets only 0x1 (the included
        // binding) skips every read.
        if ((dirtyFlags & 0x3eL) != 0) {


            // Mask 0x32 combines 0x20 for a full rebind, 0x10 for a new model and 0x2 for a
            // changed isLoading. For example, after setCameraViewModel the flags hold 0x10, and
            // 0x10 & 0x32 is non-zero, so isLoading is read again.
            if ((dirtyFlags & 0x32L) != 0) {

                if (cameraViewModel != null) {
                    // read cameraViewModel.isLoading()
                    cameraViewModelIsLoading = cameraViewModel.isLoading();
                }
                // Moves the slot-1 observer to the current LiveData, or drops it when that is
                // null, so a replaced model's old LiveData no longer triggers rebinds.
                updateLiveDataRegistration(1, cameraViewModelIsLoading);


                // With a null model or a null value the Boolean stays null, and safeUnbox reads
                // null as false, so the overlay is GONE until isLoading holds true.
                if (cameraViewModelIsLoading != null) {
                    // read cameraViewModel.isLoading().getValue()
                    cameraViewModelIsLoadingGetValue = cameraViewModelIsLoading.getValue();
                }


                // read cameraViewModel.isLoading().getValue()
                androidxDatabindingViewDataBindingSafeUnboxCameraViewModelIsLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(cameraViewModelIsLoadingGetValue);


                // read cameraViewModel.isLoading().getValue() ? View.VISIBLE : View.GONE
                cameraViewModelIsLoadingGetValueViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxCameraViewModelIsLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // Records the chosen branch as bit 0x80 or 0x40 in the local copy only; mDirtyFlags is
            // not changed.
            if((dirtyFlags & 0x32L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxCameraViewModelIsLoadingGetValue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            }


            // Mask 0x34 combines 0x20, 0x10 and 0x4, and under it the flash icon is chosen. Only
            // the selected drawable is loaded, through AppCompatResources with mboundView2's
            // context.
            if ((dirtyFlags & 0x34L) != 0) {

                if (cameraViewModel != null) {
                    // read cameraViewModel.isFlashOn()
                    cameraViewModelIsFlashOn = cameraViewModel.isFlashOn();
                }
                updateLiveDataRegistration(2, cameraViewModelIsFlashOn);


                // With no model or a null value the icon falls back to ic_camera_flash_off,
                // because safeUnbox reads null as false.
                if (cameraViewModelIsFlashOn != null) {
                    // read cameraViewModel.isFlashOn().getValue()
                    cameraViewModelIsFlashOnGetValue = cameraViewModelIsFlashOn.getValue();
                }


                // read cameraViewModel.isFlashOn().getValue()
                androidxDatabindingViewDataBindingSafeUnboxCameraViewModelIsFlashOnGetValue = androidx.databinding.ViewDataBinding.safeUnbox(cameraViewModelIsFlashOnGetValue);


                // read cameraViewModel.isFlashOn().getValue() ? R.drawable.ic_camera_flash_on : R.drawable.ic_camera_flash_off
                cameraViewModelIsFlashOnMboundView2AndroidDrawableIcCameraFlashOnMboundView2AndroidDrawableIcCameraFlashOff = ((androidxDatabindingViewDataBindingSafeUnboxCameraViewModelIsFlashOnGetValue) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), com.lanvavik.talkinganimal.R.drawable.ic_camera_flash_on)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), com.lanvavik.talkinganimal.R.drawable.ic_camera_flash_off)));
            if((dirtyFlags & 0x34L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxCameraViewModelIsFlashOnGetValue) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            }


            // Mask 0x38 combines 0x20, 0x10 and 0x8, and isBackCamera decides the flash button's
            // visibility. For example, with isBackCamera false or unset, mboundView2 gets
            // View.GONE.
            if ((dirtyFlags & 0x38L) != 0) {

                if (cameraViewModel != null) {
                    // read cameraViewModel.isBackCamera()
                    cameraViewModelIsBackCamera = cameraViewModel.isBackCamera();
                }
                // Slot 3 must match case 3 in onFieldChange; a mismatch would make changes to this
                // LiveData set the wrong dirty bit.
                updateLiveDataRegistration(3, cameraViewModelIsBackCamera);


                if (cameraViewModelIsBackCamera != null) {
                    // read cameraViewModel.isBackCamera().getValue()
                    cameraViewModelIsBackCameraGetValue = cameraViewModelIsBackCamera.getValue();
                }


                // read cameraViewModel.isBackCamera().getValue()
                androidxDatabindingViewDataBindingSafeUnboxCameraViewModelIsBackCameraGetValue = androidx.databinding.ViewDataBinding.safeUnbox(cameraViewModelIsBackCameraGetValue);


                // read cameraViewModel.isBackCamera().getValue() ? View.VISIBLE : View.GONE
                cameraViewModelIsBackCameraViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxCameraViewModelIsBackCameraGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0x38L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxCameraViewModelIsBackCameraGetValue) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            }
        }
        // Click handlers are attached only on a full rebind (0x20), which the constructor's
        // invalidateAll guarantees. A model change needs no reattachment because the callbacks
        // read mCameraViewModel when clicked.
        if ((dirtyFlags & 0x20L) != 0) {

            // btnCaptureImage maps to source id 4 (clickBtnCapture), mboundView1 to 1
            // (clickBtnBack), mboundView2 to 2 (clickBtnFlash) and mboundView3 to 3
            // (clickBtnRotate).
            com.lanvavik.talkinganimal.utils.BindingAdaptersKt.onDebouncedClick(this.btnCaptureImage, mCallback41);
            com.lanvavik.talkinganimal.utils.BindingAdaptersKt.onDebouncedClick(this.mboundView1, mCallback38);
            com.lanvavik.talkinganimal.utils.BindingAdaptersKt.onDebouncedClick(this.mboundView2, mCallback39);
            com.lanvavik.talkinganimal.utils.BindingAdaptersKt.onDebouncedClick(this.mboundView3, mCallback40);
        }
        // mboundView2 takes two bindings: its visibility comes from isBackCamera here and its icon
        // from isFlashOn below. Each is applied only when its own mask is hit.
        if ((dirtyFlags & 0x38L) != 0) {

            this.mboundView2.setVisibility(cameraViewModelIsBackCameraViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, cameraViewModelIsFlashOnMboundView2AndroidDrawableIcCameraFlashOnMboundView2AndroidDrawableIcCameraFlashOff);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The included layout is shown or hidden through its root view, which leaves the
            // included binding's own values untouched.
            this.viewLoading.getRoot().setVisibility(cameraViewModelIsLoadingGetValueViewVISIBLEViewGONE);
        }
        // Runs the included binding's pending work on every pass, whatever this binding's flags
        // were, so its views stay in step.
        executeBindingsOn(viewLoading);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the listener in the constructor. Each case reads
        // mCameraViewModel at click time and skips the call when it is null, so clicks before a
        // model is set do nothing.
        switch(sourceId) {
            case 2: {
                // callback 2
                // cameraViewModel 
                com.lanvavik.talkinganimal.viewmodels.CameraViewModel cameraViewModel = mCameraViewModel;
                // cameraViewModel != null
                boolean cameraViewModelJavaLangObjectNull = false;



                cameraViewModelJavaLangObjectNull = (cameraViewModel) != (null);
                if (cameraViewModelJavaLangObjectNull) {


                    cameraViewModel.clickBtnFlash();
                }
                break;
            }
            // Source id 3 comes from mboundView3.
            case 3: {
                // callback 3
                // cameraViewModel 
                com.lanvavik.talkinganimal.viewmodels.CameraViewModel cameraViewModel = mCameraViewModel;
                // cameraViewModel != null
                boolean cameraViewModelJavaLangObjectNull = false;



                cameraViewModelJavaLangObjectNull = (cameraViewModel) != (null);
                if (cameraViewModelJavaLangObjectNull) {


                    cameraViewModel.clickBtnRotate();
                }
                break;
            }
            // Source id 1 comes from mboundView1.
            case 1: {
                // callback 1
                // cameraViewModel 
                com.lanvavik.talkinganimal.viewmodels.CameraViewModel cameraViewModel = mCameraViewModel;
                // cameraViewModel != null
                boolean cameraViewModelJavaLangObjectNull = false;



                cameraViewModelJavaLangObjectNull = (cameraViewModel) != (null);
                if (cameraViewModelJavaLangObjectNull) {


                    cameraViewModel.clickBtnBack();
                }
                break;
            }
            // Source id 4 comes from btnCaptureImage.
            case 4: {
                // callback 4
                // cameraViewModel 
                com.lanvavik.talkinganimal.viewmodels.CameraViewModel cameraViewModel = mCameraViewModel;
                // cameraViewModel != null
                boolean cameraViewModelJavaLangObjectNull = false;



                cameraViewModelJavaLangObjectNull = (cameraViewModel) != (null);
                if (cameraViewModelJavaLangObjectNull) {


                    cameraViewModel.clickBtnCapture();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewLoading
        flag 1 (0x2L): cameraViewModel.isLoading
        flag 2 (0x4L): cameraViewModel.isFlashOn
        flag 3 (0x8L): cameraViewModel.isBackCamera
        flag 4 (0x10L): cameraViewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): cameraViewModel.isLoading().getValue() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): cameraViewModel.isLoading().getValue() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): cameraViewModel.isFlashOn().getValue() ? R.drawable.ic_camera_flash_on : R.drawable.ic_camera_flash_off
        flag 9 (0x200L): cameraViewModel.isFlashOn().getValue() ? R.drawable.ic_camera_flash_on : R.drawable.ic_camera_flash_off
        flag 10 (0x400L): cameraViewModel.isBackCamera().getValue() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): cameraViewModel.isBackCamera().getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
