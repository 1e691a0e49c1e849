/*
 * Keeps the sticker edit screen's play button and reset image in step with a view model. The view
 * model's recordState and isPlayingAudio LiveData are registered as local fields 0 and 1. When
 * either changes, onFieldChange sets its dirty bit, and executeBindings then reads the current
 * values. It swaps the play button between pause and play drawables and enables or dims the
 * button. Both click listeners are attached on a full invalidation and look up the view model only
 * when clicked, then call clickBtnPlay or clickResetSticker.
 */
package com.lanvavik.talkinganimal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvavik.talkinganimal.R;

public class FragmentPageStickerEditBindingImpl extends FragmentPageStickerEditBinding implements com.lanvavik.talkinganimal.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 3 to 10. Slots 0 to 2 are the root, btnPlay and the reset image, whose
        // tags are cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvSetupPoint, 3);
        sViewsWithIds.put(R.id.flTop, 4);
        sViewsWithIds.put(R.id.tabsSticker, 5);
        sViewsWithIds.put(R.id.hat_carousel, 6);
        sViewsWithIds.put(R.id.eyes_carousel, 7);
        sViewsWithIds.put(R.id.moustache_carousel, 8);
        sViewsWithIds.put(R.id.neck_carousel, 9);
        sViewsWithIds.put(R.id.flBottom, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;

    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;

    public FragmentPageStickerEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, indices 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentPageStickerEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, matching the LiveData registrations at indices 0 and 1 in
        // executeBindings.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.yarolegovich.discretescrollview.DiscreteScrollView) bindings[7]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[4]
            , (com.yarolegovich.discretescrollview.DiscreteScrollView) bindings[6]
            , (com.yarolegovich.discretescrollview.DiscreteScrollView) bindings[8]
            , (com.yarolegovich.discretescrollview.DiscreteScrollView) bindings[9]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.btnPlay.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        // Lets the root view be mapped back to this binding.
        setRootTag(root);
        // listeners
        mCallback29 = new com.lanvavik.talkinganimal.generated.callback.OnClickListener(this, 2);
        // Source ids select the branch in _internalCallbackOnClick: 1 is btnPlay and 2 is the
        // reset image.
        mCallback28 = new com.lanvavik.talkinganimal.generated.callback.OnClickListener(this, 1);
        // Must follow both callbacks, because the first executeBindings attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is in every mask tested in executeBindings (0x19, 0x1a and 0x10), so it
                // alone reruns all bindings. Assigning it also replaces the all-ones initial
                // value.
                mDirtyFlags = 0x10L;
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
        // Id 11 selects the adapter and 33 the view model. Other ids return false.
        if (11 == variableId) {
            setAdapterSetupPoint((com.lanvavik.talkinganimal.adapters.AdapterEditSetupPoint) variable);
        }
        else if (33 == variableId) {
            setPageStickerEditViewModel((com.lanvavik.talkinganimal.viewmodels.PageStickerEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapterSetupPoint(@Nullable com.lanvavik.talkinganimal.adapters.AdapterEditSetupPoint AdapterSetupPoint) {
        // Only stores the adapter so getAdapterSetupPoint can return it. No dirty bit is set, no
        // rebind is requested, and executeBindings reads no adapter.
        this.mAdapterSetupPoint = AdapterSetupPoint;
    }
    public void setPageStickerEditViewModel(@Nullable com.lanvavik.talkinganimal.viewmodels.PageStickerEditViewModel PageStickerEditViewModel) {
        this.mPageStickerEditViewModel = PageStickerEditViewModel;
        synchronized(this) {
            // Bit 0x8 is in both 0x19 and 0x1a, so a new view model rereads both LiveData fields
            // and moves the observers to the new model's LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the index given to updateLiveDataRegistration: 0 is recordState and
        // 1 is isPlayingAudio. Other ids are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangePageStickerEditViewModelRecordState((androidx.lifecycle.MutableLiveData<com.lanvavik.talkinganimal.viewmodels.PageVoiceChangeEditViewModel.RecordState>) object, fieldId);
            case 1 :
                return onChangePageStickerEditViewModelIsPlayingAudio((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePageStickerEditViewModelRecordState(androidx.lifecycle.MutableLiveData<com.lanvavik.talkinganimal.viewmodels.PageVoiceChangeEditViewModel.RecordState> PageStickerEditViewModelRecordState, int fieldId) {
        switch (fieldId) {
            // fieldId 0 means the whole value changed. Returning true makes the base class
            // schedule a rebind.
            case 0: {
                synchronized(this) {
                        // Bit 0x1 is covered only by mask 0x19, so only the enabled state and
                        // alpha are refreshed.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePageStickerEditViewModelIsPlayingAudio(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PageStickerEditViewModelIsPlayingAudio, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x2 is covered only by mask 0x1a, so only the play drawable is
                        // refreshed.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under the lock means a change during this pass sets a new bit
            // and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float pageStickerEditViewModelRecordPlayBtnAlpha = 0f;
        android.graphics.drawable.Drawable pageStickerEditViewModelIsPlayingAudioDrawable = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> pageStickerEditViewModelIsPlayingAudio = null;
        androidx.lifecycle.MutableLiveData<com.lanvavik.talkinganimal.viewmodels.PageVoiceChangeEditViewModel.RecordState> pageStickerEditViewModelRecordState = null;
        com.lanvavik.talkinganimal.viewmodels.PageStickerEditViewModel pageStickerEditViewModel = mPageStickerEditViewModel;
        boolean pageStickerEditViewModelRecordPlayBtnEnable = false;

        // Mask 0x19 covers a full invalidation (0x10), a new view model (0x8) or a recordState
        // change (0x1).
        if ((dirtyFlags & 0x19L) != 0) {



                if (pageStickerEditViewModel != null) {
                    // read pageStickerEditViewModel.recordState
                    pageStickerEditViewModelRecordState = pageStickerEditViewModel.getRecordState();
                }
                // Called even with null, so a previous model's LiveData stops being observed and
                // index 0 follows the current model.
                updateLiveDataRegistration(0, pageStickerEditViewModelRecordState);


                // read pageStickerEditViewModel.recordState.getValue() != com.lanvavik.talkinganimal.viewmodels.PageVoiceChangeEditViewModel.RecordState.PLAYING
                pageStickerEditViewModelRecordPlayBtnEnable = (pageStickerEditViewModelRecordState != null ? pageStickerEditViewModelRecordState.getValue() : null) != com.lanvavik.talkinganimal.viewmodels.PageVoiceChangeEditViewModel.RecordState.PLAYING;
            // The flag above is true for any state except PLAYING, including a null model,
            // LiveData or value. It then picks alpha 0.5 when true and 1.0 when false, and is
            // inverted. So a null or non-PLAYING state gives a disabled button at 0.5, and PLAYING
            // gives an enabled button at 1.0. The bits set here stay in the local copy only.
            if((dirtyFlags & 0x19L) != 0) {
                if(pageStickerEditViewModelRecordPlayBtnEnable) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
            }


            // read pageStickerEditViewModel.recordState.getValue() != com.lanvavik.talkinganimal.viewmodels.PageVoiceChangeEditViewModel.RecordState.PLAYING ? 0.5f : 1.0f
            pageStickerEditViewModelRecordPlayBtnAlpha = ((pageStickerEditViewModelRecordPlayBtnEnable) ? (0.5f) : (1.0f));


            // read !(pageStickerEditViewModel.recordState.getValue() != com.lanvavik.talkinganimal.viewmodels.PageVoiceChangeEditViewModel.RecordState.PLAYING)
            pageStickerEditViewModelRecordPlayBtnEnable = !pageStickerEditViewModelRecordPlayBtnEnable;
        }
        // Mask 0x1a covers a full invalidation, a new view model or an isPlayingAudio change.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (pageStickerEditViewModel != null) {
                    // read pageStickerEditViewModel.isPlayingAudio
                    pageStickerEditViewModelIsPlayingAudio = pageStickerEditViewModel.isPlayingAudio();
                }
                // As with index 0, a null argument drops the old registration.
                updateLiveDataRegistration(1, pageStickerEditViewModelIsPlayingAudio);


                // read pageStickerEditViewModel.isPlayingAudio.getValue() == true
                boolean pageStickerEditViewModelIsPlayingAudioValue = androidx.databinding.ViewDataBinding.safeUnbox(pageStickerEditViewModelIsPlayingAudio != null ? pageStickerEditViewModelIsPlayingAudio.getValue() : null);
            // safeUnbox above turns a missing LiveData or a null value into false, which selects
            // the play drawable. Only true selects pause.
            if((dirtyFlags & 0x1aL) != 0) {
                if(pageStickerEditViewModelIsPlayingAudioValue) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


            // read pageStickerEditViewModel.isPlayingAudio.getValue() == true ? @drawable/ic_pause_edit : @drawable/ic_play_edit
            pageStickerEditViewModelIsPlayingAudioDrawable = ((pageStickerEditViewModelIsPlayingAudioValue) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(btnPlay.getContext(), R.drawable.ic_pause_edit)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(btnPlay.getContext(), R.drawable.ic_play_edit)));
        }
        // Uses the same mask as the computation, so a null model resets the button to the play
        // image.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.btnPlay, pageStickerEditViewModelIsPlayingAudioDrawable);
        }
        // Listeners are attached only on a full invalidation: onDebouncedClick for btnPlay and
        // onDebouncedClickGlobalBinding for the reset image.
        if ((dirtyFlags & 0x10L) != 0) {

            com.lanvavik.talkinganimal.utils.BindingAdaptersKt.onDebouncedClick(this.btnPlay, mCallback28);
            com.lanvavik.talkinganimal.utils.BindingAdaptersKt.onDebouncedClickGlobalBinding(this.mboundView2, mCallback29);
        }
        // Enabled, clickable and focusable all take the same inverted flag, so the three always
        // agree.
        if ((dirtyFlags & 0x19L) != 0) {

            this.btnPlay.setEnabled(pageStickerEditViewModelRecordPlayBtnEnable);
            this.btnPlay.setClickable(pageStickerEditViewModelRecordPlayBtnEnable);
            this.btnPlay.setFocusable(pageStickerEditViewModelRecordPlayBtnEnable);
            // setAlpha needs API level 11, hence the build check.
            if (getBuildSdkInt() >= 11) {
                this.btnPlay.setAlpha(pageStickerEditViewModelRecordPlayBtnAlpha);
            }
        }
    }
    // callback functions
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // Source 2 is mCallback29 on the reset image. The view model is read at click time,
            // and the click is dropped while it is null.
            case 2: {
                // pageStickerEditViewModel
                com.lanvavik.talkinganimal.viewmodels.PageStickerEditViewModel pageStickerEditViewModel = mPageStickerEditViewModel;
                // pageStickerEditViewModel != null
                boolean pageStickerEditViewModelJavaLangObjectNull = false;



                pageStickerEditViewModelJavaLangObjectNull = (pageStickerEditViewModel) != (null);
                if (pageStickerEditViewModelJavaLangObjectNull) {




                    pageStickerEditViewModel.clickResetSticker();
                }
                break;
            }
            // Source 1 is mCallback28 on btnPlay, with the same null handling.
            case 1: {
                // pageStickerEditViewModel
                com.lanvavik.talkinganimal.viewmodels.PageStickerEditViewModel pageStickerEditViewModel = mPageStickerEditViewModel;
                // pageStickerEditViewModel != null
                boolean pageStickerEditViewModelJavaLangObjectNull = false;



                pageStickerEditViewModelJavaLangObjectNull = (pageStickerEditViewModel) != (null);
                if (pageStickerEditViewModelJavaLangObjectNull) {




                    pageStickerEditViewModel.clickBtnPlay();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pageStickerEditViewModel.recordState
        flag 1 (0x2L): pageStickerEditViewModel.isPlayingAudio
        flag 3 (0x8L): pageStickerEditViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
