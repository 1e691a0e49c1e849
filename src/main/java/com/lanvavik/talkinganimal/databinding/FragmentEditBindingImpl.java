/*
 * Binds the fragment_edit layout to an ActivityViewModel and an EditViewModel. It keeps view
 * visibility, the loading overlay's text and the save control's state in step with their LiveData
 * values. The setters and the onChange methods only OR bits into mDirtyFlags under the object lock
 * and request a rebind. executeBindings later takes and clears those bits and recomputes only the
 * view properties whose masks they hit. Bits 0–7 stand for observed LiveData slots, bits 8 and 9
 * for the two view models, and bit 10 for a full refresh that also applies the one-time click
 * handlers. Clicks on the two text views return through _internalCallbackOnClick and are forwarded
 * to the edit view model.
 */
package com.lanvavik.talkinganimal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvavik.talkinganimal.R;

public class FragmentEditBindingImpl extends FragmentEditBinding implements com.lanvavik.talkinganimal.generated.callback.OnClickListener.Listener {

    /**
     * Describes one included layout. The root at slot 0 contains layout_loading_cat, whose binding
     * object lands in slot 6 of the 16-slot bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots 7 to 15 for views reached by id. Slots 1 to 5 hold views used in
     * expressions, and their tags are set to null in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"layout_loading_cat"},
            new int[] {6},
            new int[] {R.layout.layout_loading_cat});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlToolBar, 7);
        sViewsWithIds.put(R.id.surface_view_container, 8);
        sViewsWithIds.put(R.id.surface_view, 9);
        sViewsWithIds.put(R.id.img_preview, 10);
        sViewsWithIds.put(R.id.feature_selection_view, 11);
        sViewsWithIds.put(R.id.centerView, 12);
        sViewsWithIds.put(R.id.flTabs, 13);
        sViewsWithIds.put(R.id.tabs, 14);
        sViewsWithIds.put(R.id.magnifying_image_view, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView1 is the cancel control, whose click reaches clickCancelScreen. mboundView2 is the
     * save control; its background, clickable and focusable state follow RecordState.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // callbacks
    private final android.view.View.OnClickListener mCallback11;
    /**
     * Carries source id 1 and is attached to mboundView1. mCallback11 carries id 2 for
     * mboundView2. Both listeners end in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback10;
    // dirty flag bits, see the flag mapping at the end of the class
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 16-entry array. The private constructor then reads views out of it
        // by slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 matches the localFieldId cases 0–7 handled in onFieldChange. Each cast assumes the
        // slot holds that exact view type; a slot holding another type throws ClassCastException
        // here.
        super(bindingComponent, root, 8
            , (android.view.View) bindings[12]
            , (com.lanvavik.talkinganimal.talking_cat.features.FeatureSelectionView) bindings[11]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.lanvavik.talkinganimal.talking_cat.opengl.MTPJNIView) bindings[9]
            , (android.widget.FrameLayout) bindings[8]
            , (com.google.android.material.tabs.TabLayout) bindings[14]
            , (com.lanvavik.talkinganimal.databinding.LayoutLoadingCatBinding) bindings[6]
            , (android.view.View) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        this.magnifyingBackground.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Registers viewLoading as a child binding. Its own bindings are then run at the end of
        // each pass through executeBindingsOn.
        setContainedBinding(this.viewLoading);
        this.viewRecording.setTag(null);
        this.vpEdit.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.lanvavik.talkinganimal.generated.callback.OnClickListener(this, 2);
        mCallback10 = new com.lanvavik.talkinganimal.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass. Without it the click handlers and the ViewPager2 input
        // setting, which are applied only under bit 0x400, would never be set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 10 alone is enough because every mask tested in
                // executeBindings contains 0x400, so every property is recomputed.
                mDirtyFlags = 0x400L;
        }
        // The included binding is refreshed separately because none of this object's bits cover
        // its own views.
        viewLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Takes the same lock that every writer of mDirtyFlags uses. Pending work is reported if
        // any own bit is set or if the included loading binding still has work.
        synchronized(this) {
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
        // 30 and 20 are the same ids the two setters pass to notifyPropertyChanged. Any other id
        // changes nothing and returns false; a value of the wrong class for a known id fails in
        // the cast.
        if (30 == variableId) {
            setMainViewModel((com.lanvavik.talkinganimal.viewmodels.ActivityViewModel) variable);
        }
        else if (20 == variableId) {
            setEditViewModel((com.lanvavik.talkinganimal.viewmodels.EditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMainViewModel(@Nullable com.lanvavik.talkinganimal.viewmodels.ActivityViewModel MainViewModel) {
        // The reference is stored before bit 0x100 is set, so the next pass reads the new model.
        // Example: with only 0x100 set, 0x100 & 0x5e2 is nonzero, so loading, loading text,
        // playing and recording state are re-read. 0x100 & 0x615 is zero, so views driven by the
        // edit view model are left alone.
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public void setEditViewModel(@Nullable com.lanvavik.talkinganimal.viewmodels.EditViewModel EditViewModel) {
        // Bit 0x200 is part of masks 0x601, 0x604 and 0x610. magnifyingBackground, vpEdit and the
        // save control are recomputed, but nothing driven by the main view model.
        this.mEditViewModel = EditViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the included loading binding observes its LiveData with the same owner as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        viewLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings.
        // Each case sets the bit with that number; for example, slot 6 (TextLoadingEdit) sets
        // 0x40. A true result means a rebind is needed, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeEditViewModelIsMagnifying((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeMainViewModelIsLoadingEdit((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeEditViewModelIsInitViewPager((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewLoading((com.lanvavik.talkinganimal.databinding.LayoutLoadingCatBinding) object, fieldId);
            case 4 :
                return onChangeEditViewModelRecordState((androidx.lifecycle.MutableLiveData<com.lanvavik.talkinganimal.viewmodels.PageVoiceChangeEditViewModel.RecordState>) object, fieldId);
            case 5 :
                return onChangeMainViewModelIsRecordingPageVoiceChange((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeMainViewModelTextLoadingEdit((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeMainViewModelIsPlayingAudioEdit((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEditViewModelIsMagnifying(androidx.lifecycle.MutableLiveData<java.lang.Boolean> EditViewModelIsMagnifying, int fieldId) {
        // Only fieldId 0 marks the value dirty; any other id returns false and schedules no
        // rebind. Each following onChange method uses the same pattern with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelIsLoadingEdit(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MainViewModelIsLoadingEdit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEditViewModelIsInitViewPager(androidx.lifecycle.MutableLiveData<java.lang.Boolean> EditViewModelIsInitViewPager, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewLoading(com.lanvavik.talkinganimal.databinding.LayoutLoadingCatBinding ViewLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 feeds only mask 0x610, so a RecordState change touches nothing but the save
     * control.
     */
    private boolean onChangeEditViewModelRecordState(androidx.lifecycle.MutableLiveData<com.lanvavik.talkinganimal.viewmodels.PageVoiceChangeEditViewModel.RecordState> EditViewModelRecordState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelIsRecordingPageVoiceChange(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MainViewModelIsRecordingPageVoiceChange, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelTextLoadingEdit(androidx.lifecycle.MutableLiveData<java.lang.String> MainViewModelTextLoadingEdit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelIsPlayingAudioEdit(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MainViewModelIsPlayingAudioEdit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock. A change that arrives while views are being
        // written then sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both view models are read once into locals, so the whole pass works from the same pair
        // even if a setter runs meanwhile.
        com.lanvavik.talkinganimal.viewmodels.ActivityViewModel mainViewModel = mMainViewModel;
        com.lanvavik.talkinganimal.viewmodels.EditViewModel editViewModel = mEditViewModel;
        int mainViewModelIsLoadingEditViewVISIBLEViewGONE = 0;
        java.lang.String mainViewModelTextLoadingEditGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxMainViewModelIsLoadingEditGetValue = false;
        java.lang.Boolean mainViewModelIsLoadingEditGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mainViewModelIsLoadingEdit = null;
        java.lang.Boolean mainViewModelIsPlayingAudioEditGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mainViewModelIsPlayingAudioEdit = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxMainViewModelIsPlayingAudioEditGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> mainViewModelTextLoadingEdit = null;

        // 0x5e2 is the union of the three main-view-model masks below. Each mask combines bit 10,
        // bit 8 and the bits of the LiveData it reads; for example, 0x502 = 0x400 | 0x100 | 0x2
        // for isLoadingEdit.
        if ((dirtyFlags & 0x5e2L) != 0) {


            if ((dirtyFlags & 0x502L) != 0) {
                        if (mainViewModel != null) {
                            // read mainViewModel.isLoadingEdit
                            mainViewModelIsLoadingEdit = mainViewModel.isLoadingEdit();
                        }
                        // Registers slot 1 with the current LiveData, which is null when
                        // mainViewModel is null. This slot number is what routes later value
                        // changes to onFieldChange case 1.
                        updateLiveDataRegistration(1, mainViewModelIsLoadingEdit);


                        if (mainViewModelIsLoadingEdit != null) {
                            // read mainViewModel.isLoadingEdit.getValue()
                            mainViewModelIsLoadingEditGetValue = mainViewModelIsLoadingEdit.getValue();
                        }


                        // read ViewDataBinding.safeUnbox(mainViewModel.isLoadingEdit.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxMainViewModelIsLoadingEditGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mainViewModelIsLoadingEditGetValue);
                    if((dirtyFlags & 0x502L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxMainViewModelIsLoadingEditGetValue) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                // safeUnbox turns a null Boolean into false. A missing model or an unset value
                // therefore hides the loading overlay with GONE.
                if (!androidxDatabindingViewDataBindingSafeUnboxMainViewModelIsLoadingEditGetValue) {
                    mainViewModelIsLoadingEditViewVISIBLEViewGONE = android.view.View.GONE;
                } else {
                    mainViewModelIsLoadingEditViewVISIBLEViewGONE = android.view.View.VISIBLE;
                }
            }
            if ((dirtyFlags & 0x540L) != 0) {


                        if (mainViewModel != null) {
                            // read mainViewModel.TextLoadingEdit
                            mainViewModelTextLoadingEdit = mainViewModel.getTextLoadingEdit();
                        }
                        // Slot 6 follows TextLoadingEdit. Its value is passed on unchanged, so a
                        // null model or null value gives the loading binding null text.
                        updateLiveDataRegistration(6, mainViewModelTextLoadingEdit);


                        if (mainViewModelTextLoadingEdit != null) {
                            // read mainViewModel.TextLoadingEdit.getValue()
                            mainViewModelTextLoadingEditGetValue = mainViewModelTextLoadingEdit.getValue();
                        }
            }
            if ((dirtyFlags & 0x5a0L) != 0) {


                        if (mainViewModel != null) {
                            // read mainViewModel.isPlayingAudioEdit
                            mainViewModelIsPlayingAudioEdit = mainViewModel.isPlayingAudioEdit();
                        }
                        updateLiveDataRegistration(7, mainViewModelIsPlayingAudioEdit);


                        if (mainViewModelIsPlayingAudioEdit != null) {
                            // read mainViewModel.isPlayingAudioEdit.getValue()
                            mainViewModelIsPlayingAudioEditGetValue = mainViewModelIsPlayingAudioEdit.getValue();
                        }


                        // read ViewDataBinding.safeUnbox(mainViewModel.isPlayingAudioEdit.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxMainViewModelIsPlayingAudioEditGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mainViewModelIsPlayingAudioEditGetValue);
                    // When playing audio is false, bit 0x80000 is set in the local copy. The
                    // isRecordingPageVoiceChange read below depends on that bit, mirroring the
                    // short-circuit of the || that decides viewRecording.
                    if((dirtyFlags & 0x5a0L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxMainViewModelIsPlayingAudioEditGetValue) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }
            }
        }

        int editViewModelIsMagnifyingViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> editViewModelIsMagnifying = null;
        java.lang.Boolean editViewModelIsMagnifyingGetValue = null;
        int editViewModelIsInitViewPagerViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> editViewModelIsInitViewPager = null;
        java.lang.Boolean editViewModelIsInitViewPagerGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxEditViewModelIsInitViewPagerGetValue = false;
        androidx.lifecycle.MutableLiveData<com.lanvavik.talkinganimal.viewmodels.PageVoiceChangeEditViewModel.RecordState> editViewModelRecordState = null;
        com.lanvavik.talkinganimal.viewmodels.PageVoiceChangeEditViewModel.RecordState editViewModelRecordStateGetValue = null;
        boolean editViewModelRecordStateRecordStatePLAYING = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxEditViewModelIsMagnifyingGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mainViewModelIsRecordingPageVoiceChange = null;
        android.graphics.drawable.Drawable editViewModelRecordStateRecordStatePLAYINGMboundView2AndroidDrawableRippleBgBtnSaveEditFragmentEnableMboundView2AndroidDrawableRippleBgBtnSaveEditFragmentDisable = null;
        java.lang.Boolean mainViewModelIsRecordingPageVoiceChangeGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxMainViewModelIsRecordingPageVoiceChangeGetValue = false;
        boolean mainViewModelIsRecordingPageVoiceChangeMainViewModelIsPlayingAudioEdit = false;
        int mainViewModelIsRecordingPageVoiceChangeMainViewModelIsPlayingAudioEditViewVISIBLEViewGONE = 0;

        // 0x615 is the union of the edit-view-model masks: 0x601 for isMagnifying, 0x604 for
        // isInitViewPager and 0x610 for RecordState. Each of these also contains bits 9 and 10.
        if ((dirtyFlags & 0x615L) != 0) {


            if ((dirtyFlags & 0x601L) != 0) {
                        if (editViewModel != null) {
                            // read editViewModel.isMagnifying
                            editViewModelIsMagnifying = editViewModel.isMagnifying();
                        }
                        updateLiveDataRegistration(0, editViewModelIsMagnifying);


                        if (editViewModelIsMagnifying != null) {
                            // read editViewModel.isMagnifying.getValue()
                            editViewModelIsMagnifyingGetValue = editViewModelIsMagnifying.getValue();
                        }


                        // read ViewDataBinding.safeUnbox(editViewModel.isMagnifying.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxEditViewModelIsMagnifyingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(editViewModelIsMagnifyingGetValue);
                    if((dirtyFlags & 0x601L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxEditViewModelIsMagnifyingGetValue) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                    }
                // With no model or a null value, safeUnbox yields false, so magnifyingBackground
                // stays GONE until isMagnifying is true.
                if (!androidxDatabindingViewDataBindingSafeUnboxEditViewModelIsMagnifyingGetValue) {
                    editViewModelIsMagnifyingViewVISIBLEViewGONE = android.view.View.GONE;
                } else {
                    editViewModelIsMagnifyingViewVISIBLEViewGONE = android.view.View.VISIBLE;
                }
            }
            if ((dirtyFlags & 0x604L) != 0) {


                        if (editViewModel != null) {
                            // read editViewModel.isInitViewPager
                            editViewModelIsInitViewPager = editViewModel.isInitViewPager();
                        }
                        updateLiveDataRegistration(2, editViewModelIsInitViewPager);


                        if (editViewModelIsInitViewPager != null) {
                            // read editViewModel.isInitViewPager.getValue()
                            editViewModelIsInitViewPagerGetValue = editViewModelIsInitViewPager.getValue();
                        }


                        // read ViewDataBinding.safeUnbox(editViewModel.isInitViewPager.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxEditViewModelIsInitViewPagerGetValue = androidx.databinding.ViewDataBinding.safeUnbox(editViewModelIsInitViewPagerGetValue);
                    if((dirtyFlags & 0x604L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxEditViewModelIsInitViewPagerGetValue) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }
                // vpEdit stays GONE until isInitViewPager becomes true.
                if (!androidxDatabindingViewDataBindingSafeUnboxEditViewModelIsInitViewPagerGetValue) {
                    editViewModelIsInitViewPagerViewVISIBLEViewGONE = android.view.View.GONE;
                } else {
                    editViewModelIsInitViewPagerViewVISIBLEViewGONE = android.view.View.VISIBLE;
                }
            }
            if ((dirtyFlags & 0x610L) != 0) {


                        if (editViewModel != null) {
                            // read editViewModel.RecordState
                            editViewModelRecordState = editViewModel.getRecordState();
                        }
                        updateLiveDataRegistration(4, editViewModelRecordState);


                        if (editViewModelRecordState != null) {
                            // read editViewModel.RecordState.getValue()
                            editViewModelRecordStateGetValue = editViewModelRecordState.getValue();
                        }


                        // read (editViewModel.RecordState.getValue()) == (RecordState.PLAYING)
                        editViewModelRecordStateRecordStatePLAYING = (editViewModelRecordStateGetValue) == (com.lanvavik.talkinganimal.viewmodels.PageVoiceChangeEditViewModel.RecordState.PLAYING);
                    // A null RecordState is not equal to PLAYING. The save control then gets the
                    // disable drawable and is neither clickable nor focusable.
                    if((dirtyFlags & 0x610L) != 0) {
                        if(editViewModelRecordStateRecordStatePLAYING) {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x8000L;
                        }
                    }
                // read (editViewModel.RecordState.getValue()) == (RecordState.PLAYING) ? @drawable/ripple_bg_btn_save_edit_fragment_enable : @drawable/ripple_bg_btn_save_edit_fragment_disable
                editViewModelRecordStateRecordStatePLAYINGMboundView2AndroidDrawableRippleBgBtnSaveEditFragmentEnableMboundView2AndroidDrawableRippleBgBtnSaveEditFragmentDisable = editViewModelRecordStateRecordStatePLAYING ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.ripple_bg_btn_save_edit_fragment_enable) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.ripple_bg_btn_save_edit_fragment_disable);
            }
        }

        // Reached only when playing audio was computed as false in this pass (bit 0x80000).
        // Example: recording true, playing false sets 0x80000, so recording is read as true and
        // viewRecording becomes VISIBLE. With playing true, 0x100000 is set instead, this read is
        // skipped and the OR below is already true.
        if ((dirtyFlags & 0x80000L) != 0) {


                    if (mainViewModel != null) {
                        // read mainViewModel.isRecordingPageVoiceChange
                        mainViewModelIsRecordingPageVoiceChange = mainViewModel.isRecordingPageVoiceChange();
                    }
                    // Registers slot 5, so a later recording change sets bit 0x20. That bit sits
                    // in mask 0x5a0 and brings this block back on the next pass.
                    updateLiveDataRegistration(5, mainViewModelIsRecordingPageVoiceChange);


                    if (mainViewModelIsRecordingPageVoiceChange != null) {
                        // read mainViewModel.isRecordingPageVoiceChange.getValue()
                        mainViewModelIsRecordingPageVoiceChangeGetValue = mainViewModelIsRecordingPageVoiceChange.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(mainViewModel.isRecordingPageVoiceChange.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxMainViewModelIsRecordingPageVoiceChangeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mainViewModelIsRecordingPageVoiceChangeGetValue);
        }

        // Uses the same mask as the playing-audio block, so a change to recording (0x20) or to
        // playing (0x80) recomputes viewRecording. The view is shown while either value is true.
        if ((dirtyFlags & 0x5a0L) != 0) {


            // read (ViewDataBinding.safeUnbox(mainViewModel.isRecordingPageVoiceChange.getValue())) || (ViewDataBinding.safeUnbox(mainViewModel.isPlayingAudioEdit.getValue()))
                mainViewModelIsRecordingPageVoiceChangeMainViewModelIsPlayingAudioEdit = (androidxDatabindingViewDataBindingSafeUnboxMainViewModelIsRecordingPageVoiceChangeGetValue) || (androidxDatabindingViewDataBindingSafeUnboxMainViewModelIsPlayingAudioEditGetValue);
            if((dirtyFlags & 0x5a0L) != 0) {
                if(mainViewModelIsRecordingPageVoiceChangeMainViewModelIsPlayingAudioEdit) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
                if (!mainViewModelIsRecordingPageVoiceChangeMainViewModelIsPlayingAudioEdit) {
                    mainViewModelIsRecordingPageVoiceChangeMainViewModelIsPlayingAudioEditViewVISIBLEViewGONE = android.view.View.GONE;
                } else {
                    mainViewModelIsRecordingPageVoiceChangeMainViewModelIsPlayingAudioEditViewVISIBLEViewGONE = android.view.View.VISIBLE;
                }
        }
        // Views are written only after every value has been computed. Each write is guarded by the
        // mask of the inputs it depends on.
        if ((dirtyFlags & 0x601L) != 0) {

            this.magnifyingBackground.setVisibility(editViewModelIsMagnifyingViewVISIBLEViewGONE);
        }
        // Applied only on a full refresh (bit 10). It sets the debounced click handlers and turns
        // off user swiping on vpEdit, so pages change only from code.
        if ((dirtyFlags & 0x400L) != 0) {

            com.lanvavik.talkinganimal.utils.BindingAdaptersKt.onDebouncedClickGlobalBinding(this.mboundView1, mCallback10);
            com.lanvavik.talkinganimal.utils.BindingAdaptersKt.onDebouncedClickGlobalBinding(this.mboundView2, mCallback11);
            this.vpEdit.setUserInputEnabled(false);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // Background, clickable and focusable all follow the one PLAYING test. This block runs
            // after the click-handler block, so on a full refresh these are the last values
            // written.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, editViewModelRecordStateRecordStatePLAYINGMboundView2AndroidDrawableRippleBgBtnSaveEditFragmentEnableMboundView2AndroidDrawableRippleBgBtnSaveEditFragmentDisable);
            this.mboundView2.setClickable(editViewModelRecordStateRecordStatePLAYING);
            this.mboundView2.setFocusable(editViewModelRecordStateRecordStatePLAYING);
        }
        if ((dirtyFlags & 0x502L) != 0) {

            // Visibility is applied to the root of the included loading layout, not to a view
            // inside it.
            this.viewLoading.getRoot().setVisibility(mainViewModelIsLoadingEditViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x540L) != 0) {

            this.viewLoading.setTextLoading(mainViewModelTextLoadingEditGetValue);
        }
        if ((dirtyFlags & 0x5a0L) != 0) {

            this.viewRecording.setVisibility(mainViewModelIsRecordingPageVoiceChangeMainViewModelIsPlayingAudioEditViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            this.vpEdit.setVisibility(editViewModelIsInitViewPagerViewVISIBLEViewGONE);
        }
        // Runs the included binding's pending work, including the loading text just set, within
        // this same pass.
        executeBindingsOn(viewLoading);
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 2 comes from mCallback11 on mboundView2 (save), and 1 from mCallback10 on
        // mboundView1 (cancel). When no EditViewModel is set, a click does nothing.
        switch(sourceId) {
            case 2: {
                com.lanvavik.talkinganimal.viewmodels.EditViewModel editViewModel = mEditViewModel;
                boolean editViewModelJavaLangObjectNull = false;



                editViewModelJavaLangObjectNull = (editViewModel) != (null);
                if (editViewModelJavaLangObjectNull) {




                    editViewModel.clickBtnSave();
                }
                break;
            }
            case 1: {
                com.lanvavik.talkinganimal.viewmodels.EditViewModel editViewModel = mEditViewModel;
                boolean editViewModelJavaLangObjectNull = false;



                editViewModelJavaLangObjectNull = (editViewModel) != (null);
                if (editViewModelJavaLangObjectNull) {




                    editViewModel.clickCancelScreen();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): editViewModel.isMagnifying
        flag 1 (0x2L): mainViewModel.isLoadingEdit
        flag 2 (0x4L): editViewModel.isInitViewPager
        flag 3 (0x8L): viewLoading
        flag 4 (0x10L): editViewModel.RecordState
        flag 5 (0x20L): mainViewModel.isRecordingPageVoiceChange
        flag 6 (0x40L): mainViewModel.TextLoadingEdit
        flag 7 (0x80L): mainViewModel.isPlayingAudioEdit
        flag 8 (0x100L): mainViewModel
        flag 9 (0x200L): editViewModel
        flag 10 (0x400L): invalidateAll, one-time bindings
    flag mapping end*/
}
