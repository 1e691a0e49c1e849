/*
 * Keeps the views of the voice change edit page in step with two view models and two list
 * adapters. Setters and LiveData callbacks mark bits in two long flag words, and requestRebind
 * schedules a pass. executeBindings then reads each marked source, derives visibility, enablement,
 * alpha, icons and text, and pushes them onto the views. btnList, btnReset, btnFavorite and
 * btnPlay send clicks through listeners numbered 1 to 4 back into _internalCallbackOnClick, which
 * calls the matching method on the page view model. The flags are read and cleared under the
 * object's lock, so a change that arrives during a pass stays marked for a later one.
 */
package com.lanvavik.talkinganimal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvavik.talkinganimal.BR;
import com.lanvavik.talkinganimal.R;

/**
 * Implements the OnClickListener.Listener callback so that the four listeners built in the
 * constructor can call back into this binding with their source id, one of 1 to 4.
 */
public class FragmentPageVoiceChangeEditBindingImpl extends FragmentPageVoiceChangeEditBinding implements com.lanvavik.talkinganimal.generated.callback.OnClickListener.Listener {

    /**
     * No layouts are included into this one, which is why null is handed to mapBindings as the
     * include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding tag to their slot in the bindings array. The
     * tagged views take slots 0 to 29 and these take 30 to 40, which is why mapBindings is told to
     * allocate 41 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Filled once when the class loads and only read afterwards. A view added to the layout
        // with an id but no tag needs an entry here before the constructor can pick it out of the
        // array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flTop, 30);
        sViewsWithIds.put(R.id.tvSetupPoint, 31);
        sViewsWithIds.put(R.id.flBottom, 32);
        sViewsWithIds.put(R.id.flMid, 33);
        sViewsWithIds.put(R.id.flParentVoiceChange, 34);
        sViewsWithIds.put(R.id.guideline_61_v, 35);
        sViewsWithIds.put(R.id.flTextSpeechPitch, 36);
        sViewsWithIds.put(R.id.llSpeed, 37);
        sViewsWithIds.put(R.id.flVoiceChange, 38);
        sViewsWithIds.put(R.id.txtSpeed, 39);
        sViewsWithIds.put(R.id.txtPitch, 40);
    }
    // dirty flags
    private long mDirtyFlags = -1L;
    /**
     * Second flag word for bits that do not fit in mDirtyFlags. Only its local copy in
     * executeBindings gets bits 0x1, 0x2 and 0x4, all from screen state tests. Both words start at
     * -1, but the constructor replaces them through invalidateAll.
     */
    private long mDirtyFlags_1 = -1L;
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView11;
    /**
     * Receives recordIcon, while mboundView11 just above receives recordBackground. Both are set
     * only in passes that touch record state.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView13;
    /**
     * Shown when the screen state is VOICE_LIST and made INVISIBLE otherwise, together with
     * btnFavorite.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView15;
    /**
     * Shown while the favorite list flag is true and GONE otherwise, the opposite of rcvVoiceClip.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView17;
    /**
     * Shown only when the favorite list is non-null and empty.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView19;
    /**
     * Shown when the screen state is RECORD and made INVISIBLE otherwise.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    /**
     * mCallback15 above carries source id 4 and goes to btnPlay. mCallback13 here carries id 2 and
     * goes to btnReset.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    /**
     * Source id 3, attached to btnFavorite.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    /**
     * Source id 1, attached to btnList.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    /**
     * Collects the 41 views of the inflated root into one array, then delegates. The index of each
     * view is fixed by its layout tag or by its entry in sViewsWithIds.
     */
    public FragmentPageVoiceChangeEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 10 to the base class as the number of observed LiveData slots, which matches the
     * local field ids 0 to 9 handled in onFieldChange. The base class gets each of its views by
     * array index, so the order of these casts must follow the base constructor's parameter order.
     */
    private FragmentPageVoiceChangeEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.mikhaellopez.circularprogressbar.CircularProgressBar) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (android.widget.FrameLayout) bindings[34]
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.FrameLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.widget.FrameLayout) bindings[38]
            , (androidx.constraintlayout.widget.Guideline) bindings[35]
            , (android.widget.LinearLayout) bindings[37]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.lanvavik.talkinganimal.ui.view.BoxedVertical) bindings[28]
            , (com.lanvavik.talkinganimal.ui.view.BoxedVertical) bindings[26]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[5]
            );
        // Clears the binding tags that mapBindings used to locate each view, so the layout's tag
        // values no longer sit on the views.
        this.btnFavorite.setTag(null);
        this.btnList.setTag(null);
        this.btnMenuController.setTag(null);
        this.btnPlay.setTag(null);
        this.btnReset.setTag(null);
        this.circularProgressBar.setTag(null);
        this.flPitch.setTag(null);
        this.flRecordController.setTag(null);
        this.flSpeed.setTag(null);
        // Views kept only in this class come from the same array and have their tags cleared the
        // same way.
        this.mboundView11 = (androidx.appcompat.widget.AppCompatImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (androidx.appcompat.widget.AppCompatImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (androidx.appcompat.widget.AppCompatImageView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView8 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mlVoiceChange.setTag(null);
        this.rcvVoiceClip.setTag(null);
        this.rcvVoiceClipFavorite.setTag(null);
        this.sbPitch.setTag(null);
        this.sbSpeed.setTag(null);
        this.textRecordingController.setTag(null);
        this.txtValuePitch.setTag(null);
        this.txtValueSpeed.setTag(null);
        this.viewAlphaPlaying.setTag(null);
        this.viewRecording1.setTag(null);
        this.viewRecording2.setTag(null);
        this.viewRecording3.setTag(null);
        this.viewRecording4.setTag(null);
        this.viewRecording5.setTag(null);
        this.viewShowBtnPlaying.setTag(null);
        // Marks the root so that the binding can later be found from the root view.
        setRootTag(root);
        // listeners
        mCallback15 = new com.lanvavik.talkinganimal.generated.callback.OnClickListener(this, 4);
        // Each listener keeps a reference to this binding and its own source id. The ids given
        // here must match the cases in _internalCallbackOnClick, or a click reaches the wrong view
        // model method.
        mCallback13 = new com.lanvavik.talkinganimal.generated.callback.OnClickListener(this, 2);
        mCallback14 = new com.lanvavik.talkinganimal.generated.callback.OnClickListener(this, 3);
        mCallback12 = new com.lanvavik.talkinganimal.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass. Until it runs, no view shows model state and no button
        // has a click handler attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4000, which every mask that guards a view update includes. That
                // one bit forces each section to recompute and also re-attaches the click handlers
                // and both adapters, while the branch bits in both words start from zero.
                mDirtyFlags = 0x4000L;
                mDirtyFlags_1 = 0x0L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while either word holds any bit. It checks under the same lock that the
     * setters and executeBindings use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by BR variable id: 13 is the favorite adapter, 12 the clip adapter, 30 the main
     * view model and 34 the page view model. Any other id returns false, so callers can tell the
     * variable does not belong to this layout. A value of the wrong type fails its cast with a
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setAdapterVoiceClipFavorite((com.lanvavik.talkinganimal.adapters.AdapterVoiceClipFavorite) variable);
        }
        else if (12 == variableId) {
            setAdapterVoiceClip((com.lanvavik.talkinganimal.adapters.AdapterVoiceClip) variable);
        }
        else if (30 == variableId) {
            setMainViewModel((com.lanvavik.talkinganimal.viewmodels.ActivityViewModel) variable);
        }
        else if (34 == variableId) {
            setPageVoiceChangeViewModel((com.lanvavik.talkinganimal.viewmodels.PageVoiceChangeEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores the value, marks its own bit (0x400 here), announces the change under its
     * BR id and schedules a pass. Setting the same value again still marks the bit and rebinds.
     */
    @Override
    public void setAdapterVoiceClipFavorite(@Nullable com.lanvavik.talkinganimal.adapters.AdapterVoiceClipFavorite AdapterVoiceClipFavorite) {
        this.mAdapterVoiceClipFavorite = AdapterVoiceClipFavorite;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * Bit 0x800 only gates applying the clip adapter to rcvVoiceClip, under mask 0x4800.
     */
    @Override
    public void setAdapterVoiceClip(@Nullable com.lanvavik.talkinganimal.adapters.AdapterVoiceClip AdapterVoiceClip) {
        this.mAdapterVoiceClip = AdapterVoiceClip;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    /**
     * Bit 0x1000 makes the next pass read isRecordingPageVoiceChange from the new model and
     * register it under id 4. Its value, not the old model's, then drives the recording views.
     */
    @Override
    public void setMainViewModel(@Nullable com.lanvavik.talkinganimal.viewmodels.ActivityViewModel MainViewModel) {
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    /**
     * Bit 0x2000 appears in every mask derived from the page model. A new page view model
     * therefore makes the pass read its LiveData sources again, register them under their ids, and
     * refresh every view they drive.
     */
    @Override
    public void setPageVoiceChangeViewModel(@Nullable com.lanvavik.talkinganimal.viewmodels.PageVoiceChangeEditViewModel PageVoiceChangeViewModel) {
        this.mPageVoiceChangeViewModel = PageVoiceChangeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    /**
     * Receives the local id under which a LiveData was registered. Each id maps to one flag bit,
     * from 0x1 for id 0 up to 0x200 for id 9; for example, id 7 (screen state) sets 0x80. Ids
     * outside 0 to 9 return false, meaning no pass is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePageVoiceChangeViewModelListVoiceClipFavorite((androidx.lifecycle.MutableLiveData<java.util.List<com.lanvavik.talkinganimal.data.models.edit.voiceclip.VoiceClip>>) object, fieldId);
            case 1 :
                return onChangePageVoiceChangeViewModelRecordState((androidx.lifecycle.MutableLiveData<com.lanvavik.talkinganimal.viewmodels.PageVoiceChangeEditViewModel.RecordState>) object, fieldId);
            case 2 :
                return onChangePageVoiceChangeViewModelSpeedValue((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 3 :
                return onChangePageVoiceChangeViewModelTextRecordingController((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeMainViewModelIsRecordingPageVoiceChange((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangePageVoiceChangeViewModelIsPlayingAudio((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangePageVoiceChangeViewModelIsShowFavoriteList((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangePageVoiceChangeViewModelScreenState((com.lanvavik.talkinganimal.utils.SingleLiveEvent<com.lanvavik.talkinganimal.viewmodels.PageVoiceChangeEditViewModel.Screen>) object, fieldId);
            case 8 :
                return onChangePageVoiceChangeViewModelPitchValue((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 9 :
                return onChangePageVoiceChangeViewModelIsPlayingAudio1((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below accepts only BR._all, the id reported for a whole-value change. It sets
     * its bit under the lock and returns true so a pass is scheduled, and any other field id is
     * ignored.
     */
    private boolean onChangePageVoiceChangeViewModelListVoiceClipFavorite(androidx.lifecycle.MutableLiveData<java.util.List<com.lanvavik.talkinganimal.data.models.edit.voiceclip.VoiceClip>> PageVoiceChangeViewModelListVoiceClipFavorite, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePageVoiceChangeViewModelRecordState(androidx.lifecycle.MutableLiveData<com.lanvavik.talkinganimal.viewmodels.PageVoiceChangeEditViewModel.RecordState> PageVoiceChangeViewModelRecordState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePageVoiceChangeViewModelSpeedValue(androidx.lifecycle.MutableLiveData<java.lang.Float> PageVoiceChangeViewModelSpeedValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePageVoiceChangeViewModelTextRecordingController(androidx.lifecycle.MutableLiveData<java.lang.String> PageVoiceChangeViewModelTextRecordingController, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelIsRecordingPageVoiceChange(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MainViewModelIsRecordingPageVoiceChange, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePageVoiceChangeViewModelIsPlayingAudio(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PageVoiceChangeViewModelIsPlayingAudio, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePageVoiceChangeViewModelIsShowFavoriteList(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PageVoiceChangeViewModelIsShowFavoriteList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePageVoiceChangeViewModelScreenState(com.lanvavik.talkinganimal.utils.SingleLiveEvent<com.lanvavik.talkinganimal.viewmodels.PageVoiceChangeEditViewModel.Screen> PageVoiceChangeViewModelScreenState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePageVoiceChangeViewModelPitchValue(androidx.lifecycle.MutableLiveData<java.lang.Float> PageVoiceChangeViewModelPitchValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * isPlayingAudio is observed under two ids. This handler, for id 9, sets 0x200, which drives
     * the play icon, the record controller, the overlays and the recording views; id 5 sets 0x20,
     * which drives the favorite, list and reset buttons.
     */
    private boolean onChangePageVoiceChangeViewModelIsPlayingAudio1(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PageVoiceChangeViewModelIsPlayingAudio, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases: it first computes every value whose sources are marked, then sets the
     * views whose masks match. Bits above 0x4000 in dirtyFlags, and the bits of dirtyFlags_1, are
     * written during the pass to record which side of a condition was taken. Later sections use
     * them to compute only the values that side needs.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        // Takes a snapshot of both words and clears them together under the lock. A change that
        // arrives after this point sets fresh bits and is handled by a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // The four variables are copied to locals once, so a setter running on another thread
        // cannot swap one partway through the pass.
        com.lanvavik.talkinganimal.adapters.AdapterVoiceClipFavorite adapterVoiceClipFavorite = mAdapterVoiceClipFavorite;
        com.lanvavik.talkinganimal.adapters.AdapterVoiceClip adapterVoiceClip = mAdapterVoiceClip;
        com.lanvavik.talkinganimal.viewmodels.ActivityViewModel mainViewModel = mMainViewModel;
        com.lanvavik.talkinganimal.viewmodels.PageVoiceChangeEditViewModel pageVoiceChangeViewModel = mPageVoiceChangeViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mainViewModelIsRecordingPageVoiceChange = null;
        java.lang.Boolean mainViewModelIsRecordingPageVoiceChangeGetValue = null;
        boolean showRecordingViews = false;
        int viewRecording4Visibility = 0;
        androidx.lifecycle.MutableLiveData<com.lanvavik.talkinganimal.viewmodels.PageVoiceChangeEditViewModel.RecordState> pageVoiceChangeViewModelRecordState = null;
        com.lanvavik.talkinganimal.viewmodels.PageVoiceChangeEditViewModel.RecordState pageVoiceChangeViewModelRecordStateGetValue = null;
        boolean recordStateNotNone = false;
        boolean recordStateNotPlaying = false;
        boolean recordStateNone = false;
        boolean controlsEnabled = false;
        float controlsAlpha = 0f;
        int emptyFavoriteVisibility = 0;
        float speedValue = 0f;
        boolean isPlayingAudio = false;
        boolean notPlayingAudio = false;
        float playingAudioAlpha = 0f;
        int voiceClipListVisibility = 0;
        int favoriteListVisibility = 0;
        android.graphics.drawable.Drawable favoriteIcon = null;
        boolean screenIsRecord = false;
        int voiceListScreenVisibility = 0;
        int recordScreenVisibility = 0;
        android.graphics.drawable.Drawable listButtonIcon = null;
        float pitchValue = 0f;
        boolean isPlayingAudio1 = false;
        android.graphics.drawable.Drawable playButtonIcon = null;
        int playingOverlayVisibility = 0;
        boolean recordControllerEnabled = false;
        android.graphics.drawable.Drawable recordIcon = null;
        android.graphics.drawable.Drawable activeRecordBackground = null;
        boolean recordScreenPlaying = false;
        java.lang.String pageVoiceChangeViewModelTextRecordingControllerGetValue = null;
        int recordingViewsVisibility = 0;
        android.graphics.drawable.Drawable recordBackground = null;
        java.lang.String recordingControllerText = null;
        boolean resetEnabled = false;
        float resetAlpha = 0f;
        int resetVisibility = 0;

        // Mask 0x5010 means full invalidation, a new main view model, or a change in its recording
        // LiveData (id 4).
        if ((dirtyFlags & 0x5010L) != 0) {

            if (mainViewModel != null) {
                // read mainViewModel.isRecordingPageVoiceChange()
                mainViewModelIsRecordingPageVoiceChange = mainViewModel.isRecordingPageVoiceChange();
            }
            // With no main view model set, the LiveData here is null, and registering null for id
            // 4 drops any earlier observer.
            updateLiveDataRegistration(4, mainViewModelIsRecordingPageVoiceChange);

            if (mainViewModelIsRecordingPageVoiceChange != null) {
                // read mainViewModel.isRecordingPageVoiceChange().getValue()
                mainViewModelIsRecordingPageVoiceChangeGetValue = mainViewModelIsRecordingPageVoiceChange.getValue();
            }
            // safeUnbox turns a null Boolean into false, so a missing model or an unset value
            // hides viewRecording4.
            showRecordingViews = androidx.databinding.ViewDataBinding.safeUnbox(mainViewModelIsRecordingPageVoiceChangeGetValue);
            if((dirtyFlags & 0x5010L) != 0) {
                if(showRecordingViews) {
                        dirtyFlags |= 0x100000000000L;
                }
                else {
                        dirtyFlags |= 0x80000000000L;
                }
            }

            // read mainViewModel.isRecordingPageVoiceChange().getValue() ? View.VISIBLE : View.GONE
            viewRecording4Visibility = ((showRecordingViews) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x73ff covers full invalidation, either view model and all ten LiveData bits, so
        // every read of the page view model sits inside it.
        if ((dirtyFlags & 0x73ffL) != 0) {

            // The empty marker follows the favorite list. A non-null empty list gives VISIBLE,
            // while a null list or missing model counts as not empty and gives GONE.
            if ((dirtyFlags & 0x6001L) != 0) {
                androidx.lifecycle.MutableLiveData<java.util.List<com.lanvavik.talkinganimal.data.models.edit.voiceclip.VoiceClip>> pageVoiceChangeViewModelListVoiceClipFavorite = null;
                java.util.List<com.lanvavik.talkinganimal.data.models.edit.voiceclip.VoiceClip> pageVoiceChangeViewModelListVoiceClipFavoriteGetValue = null;

                if (pageVoiceChangeViewModel != null) {
                    // read pageVoiceChangeViewModel.getListVoiceClipFavorite()
                    pageVoiceChangeViewModelListVoiceClipFavorite = pageVoiceChangeViewModel.getListVoiceClipFavorite();
                }
                updateLiveDataRegistration(0, pageVoiceChangeViewModelListVoiceClipFavorite);

                if (pageVoiceChangeViewModelListVoiceClipFavorite != null) {
                    // read pageVoiceChangeViewModel.getListVoiceClipFavorite().getValue()
                    pageVoiceChangeViewModelListVoiceClipFavoriteGetValue = pageVoiceChangeViewModelListVoiceClipFavorite.getValue();
                }

                boolean pageVoiceChangeViewModelListVoiceClipFavoriteGetValueIsEmpty = false;
                if (pageVoiceChangeViewModelListVoiceClipFavoriteGetValue != null) {
                    // read pageVoiceChangeViewModel.getListVoiceClipFavorite().getValue().isEmpty()
                    pageVoiceChangeViewModelListVoiceClipFavoriteGetValueIsEmpty = pageVoiceChangeViewModelListVoiceClipFavoriteGetValue.isEmpty();
                }
                if((dirtyFlags & 0x6001L) != 0) {
                    if(pageVoiceChangeViewModelListVoiceClipFavoriteGetValueIsEmpty) {
                            dirtyFlags |= 0x40000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000000L;
                    }
                }

                // read pageVoiceChangeViewModel.getListVoiceClipFavorite().getValue().isEmpty() ? View.VISIBLE : View.GONE
                emptyFavoriteVisibility = ((pageVoiceChangeViewModelListVoiceClipFavoriteGetValueIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Entered for record state (0x2) and for controller text (0x8), because the controller
            // text depends on both.
            if ((dirtyFlags & 0x600aL) != 0) {

                if (pageVoiceChangeViewModel != null) {
                    // read pageVoiceChangeViewModel.getRecordState()
                    pageVoiceChangeViewModelRecordState = pageVoiceChangeViewModel.getRecordState();
                }
                updateLiveDataRegistration(1, pageVoiceChangeViewModelRecordState);

                if (pageVoiceChangeViewModelRecordState != null) {
                    // read pageVoiceChangeViewModel.getRecordState().getValue()
                    pageVoiceChangeViewModelRecordStateGetValue = pageVoiceChangeViewModelRecordState.getValue();
                }

                // Enablement and alpha depend on record state alone, so this part runs under
                // 0x6002 and is skipped when only the text changed.
                if((dirtyFlags & 0x6002L) != 0) {
                    // read pageVoiceChangeViewModel.getRecordState().getValue() != RecordState.NONE
                    recordStateNotNone = (pageVoiceChangeViewModelRecordStateGetValue) != (com.lanvavik.talkinganimal.viewmodels.PageVoiceChangeEditViewModel.RecordState.NONE);
                    // read pageVoiceChangeViewModel.getRecordState().getValue() != RecordState.PLAYING
                    recordStateNotPlaying = (pageVoiceChangeViewModelRecordStateGetValue) != (com.lanvavik.talkinganimal.viewmodels.PageVoiceChangeEditViewModel.RecordState.PLAYING);
                    // When the state is not NONE, bits 0x10000000000 and 0x10000000000000 ask the
                    // later record state section to choose the record icon and active background
                    // by the RECORDING test.
                    if((dirtyFlags & 0x6002L) != 0) {
                        if(recordStateNotNone) {
                                dirtyFlags |= 0x10000000000L;
                                dirtyFlags |= 0x10000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x8000000000L;
                                dirtyFlags |= 0x8000000000000L;
                        }
                    }
                    if((dirtyFlags & 0x6002L) != 0) {
                        if(recordStateNotPlaying) {
                                dirtyFlags |= 0x1000000000L;
                                dirtyFlags |= 0x40000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000000L;
                                dirtyFlags |= 0x20000000000000L;
                        }
                    }

                    // read pageVoiceChangeViewModel.getRecordState().getValue() != RecordState.PLAYING ? 0.5f : 1.0f
                    controlsAlpha = ((recordStateNotPlaying) ? (0.5f) : (1.0f));
                    // Example: PLAYING gives recordStateNotPlaying false, alpha 1.0 and enabled
                    // controls. NONE, RECORDING or a null state give alpha 0.5 and disabled
                    // controls.
                    controlsEnabled = !recordStateNotPlaying;
                }
                // read pageVoiceChangeViewModel.getRecordState().getValue() == RecordState.NONE
                recordStateNone = (pageVoiceChangeViewModelRecordStateGetValue) == (com.lanvavik.talkinganimal.viewmodels.PageVoiceChangeEditViewModel.RecordState.NONE);
                // recordStateNone chooses the controller text. When it is false, bit
                // 0x200000000000 is set, and that bit is what lets the text LiveData be read
                // further down.
                if((dirtyFlags & 0x600aL) != 0) {
                    if(recordStateNone) {
                            dirtyFlags |= 0x400000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000000L;
                    }
                }
            }

            // Speed is a plain float read, and a null model or value gives 0.
            if ((dirtyFlags & 0x6004L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Float> pageVoiceChangeViewModelSpeedValue = null;

                if (pageVoiceChangeViewModel != null) {
                    // read pageVoiceChangeViewModel.getSpeedValue()
                    pageVoiceChangeViewModelSpeedValue = pageVoiceChangeViewModel.getSpeedValue();
                }
                updateLiveDataRegistration(2, pageVoiceChangeViewModelSpeedValue);

                // read pageVoiceChangeViewModel.getSpeedValue().getValue()
                speedValue = androidx.databinding.ViewDataBinding.safeUnbox(pageVoiceChangeViewModelSpeedValue != null ? pageVoiceChangeViewModelSpeedValue.getValue() : null);
            }

            // Mask 0x6022 is used because the reset button depends on both isPlayingAudio and
            // record state, while the favorite and list values inside need only 0x6020.
            if ((dirtyFlags & 0x6022L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> pageVoiceChangeViewModelIsPlayingAudio = null;

                if (pageVoiceChangeViewModel != null) {
                    // read pageVoiceChangeViewModel.isPlayingAudio()
                    pageVoiceChangeViewModelIsPlayingAudio = pageVoiceChangeViewModel.isPlayingAudio();
                }
                updateLiveDataRegistration(5, pageVoiceChangeViewModelIsPlayingAudio);

                // read pageVoiceChangeViewModel.isPlayingAudio().getValue()
                isPlayingAudio = androidx.databinding.ViewDataBinding.safeUnbox(pageVoiceChangeViewModelIsPlayingAudio != null ? pageVoiceChangeViewModelIsPlayingAudio.getValue() : null);
                if((dirtyFlags & 0x6020L) != 0) {
                    if(isPlayingAudio) {
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x20000000L;
                    }
                }
                // While audio is idle, bit 0x80000000000000 asks the record state section to
                // recompute recordStateNotPlaying. The reset logic needs that value even in a pass
                // where record state itself did not change.
                if((dirtyFlags & 0x6022L) != 0) {
                    if(isPlayingAudio) {
                            dirtyFlags |= 0x100000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000000000L;
                    }
                }

                // Example: while audio plays, notPlayingAudio is false and alpha is 0.5, so the
                // favorite and list buttons fade and stop taking clicks.
                if((dirtyFlags & 0x6020L) != 0) {
                    notPlayingAudio = !isPlayingAudio;
                    // read pageVoiceChangeViewModel.isPlayingAudio().getValue() ? 0.5f : 1.0f
                    playingAudioAlpha = ((isPlayingAudio) ? (0.5f) : (1.0f));
                }
            }

            // A true favorite flag swaps the lists: the favorite container becomes VISIBLE,
            // rcvVoiceClip becomes GONE and the selected favorite icon is used; false does the
            // reverse. The drawable is loaded with the button's own context.
            if ((dirtyFlags & 0x6040L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> pageVoiceChangeViewModelIsShowFavoriteList = null;

                if (pageVoiceChangeViewModel != null) {
                    // read pageVoiceChangeViewModel.isShowFavoriteList()
                    pageVoiceChangeViewModelIsShowFavoriteList = pageVoiceChangeViewModel.isShowFavoriteList();
                }
                updateLiveDataRegistration(6, pageVoiceChangeViewModelIsShowFavoriteList);

                // read pageVoiceChangeViewModel.isShowFavoriteList().getValue()
                boolean showFavoriteList = androidx.databinding.ViewDataBinding.safeUnbox(pageVoiceChangeViewModelIsShowFavoriteList != null ? pageVoiceChangeViewModelIsShowFavoriteList.getValue() : null);
                if((dirtyFlags & 0x6040L) != 0) {
                    if(showFavoriteList) {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x400000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x200000000000000L;
                    }
                }

                // read pageVoiceChangeViewModel.isShowFavoriteList().getValue() ? View.GONE : View.VISIBLE
                voiceClipListVisibility = ((showFavoriteList) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read pageVoiceChangeViewModel.isShowFavoriteList().getValue() ? @drawable/ic_favorite_select : @drawable/ic_favorite_unselect
                favoriteIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(btnFavorite.getContext(), (showFavoriteList) ? (R.drawable.ic_favorite_select) : (R.drawable.ic_favorite_unselect));
                // read pageVoiceChangeViewModel.isShowFavoriteList().getValue() ? View.VISIBLE : View.GONE
                favoriteListVisibility = ((showFavoriteList) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Mask 0x6082 joins screen state and record state, because the reset button's
            // visibility needs both.
            if ((dirtyFlags & 0x6082L) != 0) {
                com.lanvavik.talkinganimal.utils.SingleLiveEvent<com.lanvavik.talkinganimal.viewmodels.PageVoiceChangeEditViewModel.Screen> pageVoiceChangeViewModelScreenState = null;
                com.lanvavik.talkinganimal.viewmodels.PageVoiceChangeEditViewModel.Screen pageVoiceChangeViewModelScreenStateGetValue = null;

                if (pageVoiceChangeViewModel != null) {
                    // read pageVoiceChangeViewModel.getScreenState()
                    pageVoiceChangeViewModelScreenState = pageVoiceChangeViewModel.getScreenState();
                }
                updateLiveDataRegistration(7, pageVoiceChangeViewModelScreenState);

                if (pageVoiceChangeViewModelScreenState != null) {
                    // read pageVoiceChangeViewModel.getScreenState().getValue()
                    pageVoiceChangeViewModelScreenStateGetValue = pageVoiceChangeViewModelScreenState.getValue();
                }
                // VOICE_LIST shows btnFavorite and the voice list container. Any other value, null
                // included, makes them INVISIBLE, so they keep their layout space.
                if((dirtyFlags & 0x6080L) != 0) {
                    // read pageVoiceChangeViewModel.getScreenState().getValue() == Screen.VOICE_LIST
                    boolean pageVoiceChangeViewModelScreenStateGetValueScreenVOICELIST = (pageVoiceChangeViewModelScreenStateGetValue) == (com.lanvavik.talkinganimal.viewmodels.PageVoiceChangeEditViewModel.Screen.VOICE_LIST);
                    if((dirtyFlags & 0x6080L) != 0) {
                        if(pageVoiceChangeViewModelScreenStateGetValueScreenVOICELIST) {
                                dirtyFlags_1 |= 0x4L;
                        }
                        else {
                                dirtyFlags_1 |= 0x2L;
                        }
                    }

                    // read pageVoiceChangeViewModel.getScreenState().getValue() == Screen.VOICE_LIST ? View.VISIBLE : View.INVISIBLE
                    voiceListScreenVisibility = ((pageVoiceChangeViewModelScreenStateGetValueScreenVOICELIST) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
                // read pageVoiceChangeViewModel.getScreenState().getValue() == Screen.RECORD
                screenIsRecord = (pageVoiceChangeViewModelScreenStateGetValue) == (com.lanvavik.talkinganimal.viewmodels.PageVoiceChangeEditViewModel.Screen.RECORD);
                // RECORD shows the record container and gives btnList the ic_list icon; any other
                // screen gives it ic_record_white. A null screen leaves both the voice list and
                // the record containers INVISIBLE.
                if((dirtyFlags & 0x6080L) != 0) {
                    if(screenIsRecord) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x200000000L;
                    }
                }
                // dirtyFlags_1 bit 0x1 marks a RECORD screen. Together with a PLAYING state, that
                // is the only case in which btnReset becomes VISIBLE.
                if((dirtyFlags & 0x6082L) != 0) {
                    if(screenIsRecord) {
                            dirtyFlags_1 |= 0x1L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000000000L;
                    }
                }

                if((dirtyFlags & 0x6080L) != 0) {
                    // read pageVoiceChangeViewModel.getScreenState().getValue() == Screen.RECORD ? @drawable/ic_list : @drawable/ic_record_white
                    listButtonIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(btnList.getContext(), (screenIsRecord) ? (R.drawable.ic_list) : (R.drawable.ic_record_white));
                    // read pageVoiceChangeViewModel.getScreenState().getValue() == Screen.RECORD ? View.VISIBLE : View.INVISIBLE
                    recordScreenVisibility = ((screenIsRecord) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
            }

            // Pitch follows the same null-to-zero read as speed.
            if ((dirtyFlags & 0x6100L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Float> pageVoiceChangeViewModelPitchValue = null;

                if (pageVoiceChangeViewModel != null) {
                    // read pageVoiceChangeViewModel.getPitchValue()
                    pageVoiceChangeViewModelPitchValue = pageVoiceChangeViewModel.getPitchValue();
                }
                updateLiveDataRegistration(8, pageVoiceChangeViewModelPitchValue);

                // read pageVoiceChangeViewModel.getPitchValue().getValue()
                pitchValue = androidx.databinding.ViewDataBinding.safeUnbox(pageVoiceChangeViewModelPitchValue != null ? pageVoiceChangeViewModelPitchValue.getValue() : null);
            }

            // Mask 0x7210 joins the id 9 playing flag with the main view model's recording flag,
            // because the recording views show for either one.
            if ((dirtyFlags & 0x7210L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> pageVoiceChangeViewModelIsPlayingAudio = null;

                if (pageVoiceChangeViewModel != null) {
                    // read pageVoiceChangeViewModel.isPlayingAudio()
                    pageVoiceChangeViewModelIsPlayingAudio = pageVoiceChangeViewModel.isPlayingAudio();
                }
                updateLiveDataRegistration(9, pageVoiceChangeViewModelIsPlayingAudio);

                // read pageVoiceChangeViewModel.isPlayingAudio().getValue()
                isPlayingAudio1 = androidx.databinding.ViewDataBinding.safeUnbox(pageVoiceChangeViewModelIsPlayingAudio != null ? pageVoiceChangeViewModelIsPlayingAudio.getValue() : null);
                // While audio is idle, bit 0x8000 makes the pass read the main view model's
                // recording flag further down. Only in that case does the flag decide the
                // recording views.
                if((dirtyFlags & 0x7210L) != 0) {
                    if(isPlayingAudio1) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x6200L) != 0) {
                    if(isPlayingAudio1) {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x1000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x800000000000L;
                    }
                }

                if((dirtyFlags & 0x6200L) != 0) {
                    // read pageVoiceChangeViewModel.isPlayingAudio().getValue() ? @drawable/ic_pause_edit : @drawable/ic_play_edit
                    playButtonIcon = ((isPlayingAudio1) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(btnPlay.getContext(), R.drawable.ic_pause_edit)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(btnPlay.getContext(), R.drawable.ic_play_edit)));
                    // read pageVoiceChangeViewModel.isPlayingAudio().getValue() ? View.VISIBLE : View.GONE
                    playingOverlayVisibility = ((isPlayingAudio1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // Example: playing audio gives the pause icon, VISIBLE overlays and a disabled
                    // record controller. Idle audio gives the play icon, GONE overlays and an
                    // enabled controller.
                    recordControllerEnabled = !isPlayingAudio1;
                }
            }
        }
        // record state values needed by the lazily evaluated branches
        if ((dirtyFlags & 0x90010000000000L) != 0 || (dirtyFlags_1 & 0x1L) != 0) {

            // Entered when the state is not NONE (record icon and background), when audio is idle
            // (reset needs recordStateNotPlaying) or when the screen is RECORD (reset visibility).
            // Record state is read again because these cases can arise when only isPlayingAudio or
            // the screen changed.
            if (pageVoiceChangeViewModel != null) {
                // read pageVoiceChangeViewModel.getRecordState()
                pageVoiceChangeViewModelRecordState = pageVoiceChangeViewModel.getRecordState();
            }
            // Uses the same id 1 as the earlier read, so later record state changes still arrive
            // as bit 0x2.
            updateLiveDataRegistration(1, pageVoiceChangeViewModelRecordState);

            if (pageVoiceChangeViewModelRecordState != null) {
                // read pageVoiceChangeViewModel.getRecordState().getValue()
                pageVoiceChangeViewModelRecordStateGetValue = pageVoiceChangeViewModelRecordState.getValue();
            }
            // The RECORDING test picks one of two icons and one of two backgrounds. PLAYING and a
            // null state both fall on the non-recording side.
            if ((dirtyFlags & 0x10010000000000L) != 0) {

                // read pageVoiceChangeViewModel.getRecordState().getValue() == RecordState.RECORDING
                boolean pageVoiceChangeViewModelRecordStateGetValueRecordStateRECORDING = (pageVoiceChangeViewModelRecordStateGetValue) == (com.lanvavik.talkinganimal.viewmodels.PageVoiceChangeEditViewModel.RecordState.RECORDING);
                if((dirtyFlags & 0x10000000000L) != 0) {
                    if(pageVoiceChangeViewModelRecordStateGetValueRecordStateRECORDING) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
                if((dirtyFlags & 0x10000000000000L) != 0) {
                    if(pageVoiceChangeViewModelRecordStateGetValueRecordStateRECORDING) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }

                // Example: RECORDING gives ic_record_white, while PLAYING or a null state gives
                // ic_record_green.
                if((dirtyFlags & 0x10000000000L) != 0) {
                    // read pageVoiceChangeViewModel.getRecordState().getValue() == RecordState.RECORDING ? @drawable/ic_record_white : @drawable/ic_record_green
                    recordIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView13.getContext(), (pageVoiceChangeViewModelRecordStateGetValueRecordStateRECORDING) ? (R.drawable.ic_record_white) : (R.drawable.ic_record_green));
                }
                // Example: RECORDING gives bg_record_recording, while PLAYING or a null state
                // gives bg_record_playing.
                if((dirtyFlags & 0x10000000000000L) != 0) {
                    // read pageVoiceChangeViewModel.getRecordState().getValue() == RecordState.RECORDING ? @drawable/bg_record_recording : @drawable/bg_record_playing
                    activeRecordBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView11.getContext(), (pageVoiceChangeViewModelRecordStateGetValueRecordStateRECORDING) ? (R.drawable.bg_record_recording) : (R.drawable.bg_record_playing));
                }
            }

            // read pageVoiceChangeViewModel.getRecordState().getValue() == RecordState.PLAYING
            recordScreenPlaying = (dirtyFlags_1 & 0x1L) != 0 && (pageVoiceChangeViewModelRecordStateGetValue) == (com.lanvavik.talkinganimal.viewmodels.PageVoiceChangeEditViewModel.RecordState.PLAYING);
            // recordScreenPlaying above is true only when the screen is RECORD and the state is
            // PLAYING. This block refreshes recordStateNotPlaying for the reset logic while audio
            // is idle.
            if ((dirtyFlags & 0x80000000000000L) != 0) {
                // read pageVoiceChangeViewModel.getRecordState().getValue() != RecordState.PLAYING
                recordStateNotPlaying = (pageVoiceChangeViewModelRecordStateGetValue) != (com.lanvavik.talkinganimal.viewmodels.PageVoiceChangeEditViewModel.RecordState.PLAYING);
                if((dirtyFlags & 0x6002L) != 0) {
                    if(recordStateNotPlaying) {
                            dirtyFlags |= 0x1000000000L;
                            dirtyFlags |= 0x40000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                            dirtyFlags |= 0x20000000000000L;
                    }
                }
            }
        }

        // Text is read only when the state is not NONE, since the NONE case shows a fixed string
        // resource instead.
        if ((dirtyFlags & 0x200000000000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> pageVoiceChangeViewModelTextRecordingController = null;

                if (pageVoiceChangeViewModel != null) {
                    // read pageVoiceChangeViewModel.getTextRecordingController()
                    pageVoiceChangeViewModelTextRecordingController = pageVoiceChangeViewModel.getTextRecordingController();
                }
                updateLiveDataRegistration(3, pageVoiceChangeViewModelTextRecordingController);

                if (pageVoiceChangeViewModelTextRecordingController != null) {
                    // read pageVoiceChangeViewModel.getTextRecordingController().getValue()
                    pageVoiceChangeViewModelTextRecordingControllerGetValue = pageVoiceChangeViewModelTextRecordingController.getValue();
                }
        }
        // Reached when the id 9 playing flag is false. It reads the main view model's recording
        // flag again so the recording views can follow it.
        if ((dirtyFlags & 0x8000L) != 0) {

                if (mainViewModel != null) {
                    // read mainViewModel.isRecordingPageVoiceChange()
                    mainViewModelIsRecordingPageVoiceChange = mainViewModel.isRecordingPageVoiceChange();
                }
                updateLiveDataRegistration(4, mainViewModelIsRecordingPageVoiceChange);

                if (mainViewModelIsRecordingPageVoiceChange != null) {
                    // read mainViewModel.isRecordingPageVoiceChange().getValue()
                    mainViewModelIsRecordingPageVoiceChangeGetValue = mainViewModelIsRecordingPageVoiceChange.getValue();
                }
                showRecordingViews = androidx.databinding.ViewDataBinding.safeUnbox(mainViewModelIsRecordingPageVoiceChangeGetValue);
                if((dirtyFlags & 0x5010L) != 0) {
                    if(showRecordingViews) {
                            dirtyFlags |= 0x100000000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000000L;
                    }
                }
        }

        // Example: playing audio forces the recording views to VISIBLE. While idle, a recording
        // flag of true gives VISIBLE, and false or null gives GONE.
        if ((dirtyFlags & 0x7210L) != 0) {

                // read pageVoiceChangeViewModel.isPlayingAudio().getValue() ? true : mainViewModel.isRecordingPageVoiceChange().getValue()
                if (isPlayingAudio1) {
                    showRecordingViews = true;
                }
                if((dirtyFlags & 0x7210L) != 0) {
                    if(showRecordingViews) {
                            dirtyFlags |= 0x4000000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000000000L;
                    }
                }

                recordingViewsVisibility = ((showRecordingViews) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Record visuals: NONE gives the orange icon over bg_record_init, and any other state
        // takes the icon and background chosen in the record state section. A null state counts as
        // neither NONE nor RECORDING, so it shows the green icon on bg_record_playing.
        if ((dirtyFlags & 0x6002L) != 0) {

                if (!recordStateNotNone) {
                    recordIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView13.getContext(), R.drawable.ic_record_orange);
                }
                recordBackground = ((recordStateNotNone) ? (activeRecordBackground) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView11.getContext(), R.drawable.bg_record_init)));
        }
        else {
                // Cleared in passes without record state work. The views that take these drawables
                // are set only under mask 0x6002 anyway.
                recordBackground = null;
                recordIcon = null;
        }
        // Example: NONE shows the press_and_hold_to_record string resource, and any other state
        // shows the page model's text, which may be null.
        if ((dirtyFlags & 0x600aL) != 0) {
                // read pageVoiceChangeViewModel.getRecordState().getValue() == RecordState.NONE ? @string/press_and_hold_to_record : pageVoiceChangeViewModel.getTextRecordingController().getValue()
                recordingControllerText = ((recordStateNone) ? (textRecordingController.getResources().getString(R.string.press_and_hold_to_record)) : (pageVoiceChangeViewModelTextRecordingControllerGetValue));
        }
        // Reset is enabled only when audio is idle and the state is PLAYING, because playing audio
        // first forces recordStateNotPlaying to true.
        if ((dirtyFlags & 0x6022L) != 0) {

                if (isPlayingAudio) {
                    recordStateNotPlaying = true;
                }
                if((dirtyFlags & 0x6022L) != 0) {
                    if(recordStateNotPlaying) {
                            dirtyFlags |= 0x1000000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000000000L;
                    }
                }

                resetEnabled = !recordStateNotPlaying;
                // Example: idle audio with state PLAYING gives an enabled button at alpha 1.0.
                // Playing audio, or any other state, gives a disabled button at alpha 0.5.
                resetAlpha = ((!recordStateNotPlaying) ? (1.0f) : (0.5f));
        }
        // btnReset is VISIBLE only on the RECORD screen with state PLAYING and INVISIBLE
        // otherwise. A screen other than RECORD clears recordScreenPlaying first.
        if ((dirtyFlags & 0x6082L) != 0) {

                if (!screenIsRecord) {
                    recordScreenPlaying = false;
                }
                if((dirtyFlags & 0x6082L) != 0) {
                    if(recordScreenPlaying) {
                            dirtyFlags |= 0x4000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000000L;
                    }
                }

                resetVisibility = ((recordScreenPlaying) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x4000L) != 0) {

            // Click handlers are attached only on full invalidation (0x4000), through the app's
            // onDebouncedClick adapter. The listener fields are final, so later passes never need
            // to attach them again.
            com.lanvavik.talkinganimal.utils.BindingAdaptersKt.onDebouncedClick(this.btnFavorite, mCallback14);
            com.lanvavik.talkinganimal.utils.BindingAdaptersKt.onDebouncedClick(this.btnList, mCallback12);
            com.lanvavik.talkinganimal.utils.BindingAdaptersKt.onDebouncedClick(this.btnPlay, mCallback15);
            com.lanvavik.talkinganimal.utils.BindingAdaptersKt.onDebouncedClick(this.btnReset, mCallback13);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            // voiceListScreenVisibility goes to btnFavorite and mboundView15, and
            // recordScreenVisibility goes to mboundView8.
            this.btnFavorite.setVisibility(voiceListScreenVisibility);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.btnList, listButtonIcon);
            this.mboundView15.setVisibility(voiceListScreenVisibility);
            this.mboundView8.setVisibility(recordScreenVisibility);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            // Enabled, clickable and focusable are set together, so while audio plays neither
            // touch nor focus reaches the favorite or list buttons.
            this.btnFavorite.setEnabled(notPlayingAudio);
            this.btnFavorite.setClickable(notPlayingAudio);
            this.btnFavorite.setFocusable(notPlayingAudio);
            this.btnList.setEnabled(notPlayingAudio);
            this.btnList.setClickable(notPlayingAudio);
            this.btnList.setFocusable(notPlayingAudio);
            // View.setAlpha exists from API level 11, so below that the fade is skipped while the
            // enablement above still applies.
            if(getBuildSdkInt() >= 11) {

                this.btnFavorite.setAlpha(playingAudioAlpha);
                this.btnList.setAlpha(playingAudioAlpha);
            }
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.btnFavorite, favoriteIcon);
            this.mboundView17.setVisibility(favoriteListVisibility);
            this.rcvVoiceClip.setVisibility(voiceClipListVisibility);
        }
        // The pitch and speed frames only fade, while the sliders and the menu and play buttons
        // are also disabled. The progress bar receives the raw record state, which may be null.
        if ((dirtyFlags & 0x6002L) != 0) {

            if(getBuildSdkInt() >= 11) {

                this.btnMenuController.setAlpha(controlsAlpha);
                this.btnPlay.setAlpha(controlsAlpha);
                this.flPitch.setAlpha(controlsAlpha);
                this.flSpeed.setAlpha(controlsAlpha);
            }
            this.btnMenuController.setEnabled(controlsEnabled);
            this.btnMenuController.setClickable(controlsEnabled);
            this.btnMenuController.setFocusable(controlsEnabled);
            this.btnPlay.setEnabled(controlsEnabled);
            this.btnPlay.setClickable(controlsEnabled);
            this.btnPlay.setFocusable(controlsEnabled);
            com.lanvavik.talkinganimal.utils.BindingAdaptersKt.customCircularProgressBar(this.circularProgressBar, pageVoiceChangeViewModelRecordStateGetValue);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView11, recordBackground);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView13, recordIcon);
            this.sbPitch.setEnabled(controlsEnabled);
            this.sbPitch.setClickable(controlsEnabled);
            this.sbPitch.setFocusable(controlsEnabled);
            this.sbSpeed.setEnabled(controlsEnabled);
            this.sbSpeed.setClickable(controlsEnabled);
            this.sbSpeed.setFocusable(controlsEnabled);
        }
        // flRecordController stops taking clicks while audio plays, and the two overlays are shown
        // only then.
        if ((dirtyFlags & 0x6200L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.btnPlay, playButtonIcon);
            this.flRecordController.setEnabled(recordControllerEnabled);
            this.flRecordController.setClickable(recordControllerEnabled);
            this.flRecordController.setFocusable(recordControllerEnabled);
            this.viewAlphaPlaying.setVisibility(playingOverlayVisibility);
            this.viewShowBtnPlaying.setVisibility(playingOverlayVisibility);
        }
        if ((dirtyFlags & 0x6022L) != 0) {

            // Uses the reset values computed under 0x6022, so a change in either the playing flag
            // (id 5) or record state updates the button.
            this.btnReset.setEnabled(resetEnabled);
            this.btnReset.setClickable(resetEnabled);
            this.btnReset.setFocusable(resetEnabled);
            if(getBuildSdkInt() >= 11) {

                this.btnReset.setAlpha(resetAlpha);
            }
        }
        if ((dirtyFlags & 0x6082L) != 0) {

            this.btnReset.setVisibility(resetVisibility);
        }
        // mboundView19 is the empty marker for the favorite list.
        if ((dirtyFlags & 0x6001L) != 0) {

            this.mboundView19.setVisibility(emptyFavoriteVisibility);
        }
        // Each adapter is handed to its list through the app's applyAdapter only when it was set,
        // or on full invalidation.
        if ((dirtyFlags & 0x4800L) != 0) {

            com.lanvavik.talkinganimal.utils.BindingAdaptersKt.applyAdapter(this.rcvVoiceClip, adapterVoiceClip);
        }
        if ((dirtyFlags & 0x4400L) != 0) {

            com.lanvavik.talkinganimal.utils.BindingAdaptersKt.applyAdapter(this.rcvVoiceClipFavorite, adapterVoiceClipFavorite);
        }
        if ((dirtyFlags & 0x600aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textRecordingController, recordingControllerText);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            // The app's floatToIntString adapter writes the float into the value label; a missing
            // value arrives here as 0.
            com.lanvavik.talkinganimal.utils.BindingAdaptersKt.floatToIntString(this.txtValuePitch, pitchValue);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            com.lanvavik.talkinganimal.utils.BindingAdaptersKt.floatToIntString(this.txtValueSpeed, speedValue);
        }
        // viewRecording4 is left out here. It follows only the main view model's flag under 0x5010
        // and ignores playing audio.
        if ((dirtyFlags & 0x7210L) != 0) {

            this.viewRecording1.setVisibility(recordingViewsVisibility);
            this.viewRecording2.setVisibility(recordingViewsVisibility);
            this.viewRecording3.setVisibility(recordingViewsVisibility);
            this.viewRecording5.setVisibility(recordingViewsVisibility);
        }
        if ((dirtyFlags & 0x5010L) != 0) {

            this.viewRecording4.setVisibility(viewRecording4Visibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id given to each listener in the constructor: 1 is btnList calling
        // clickBtnVoiceList, 2 is btnReset calling clickBtnReset, 3 is btnFavorite calling
        // clickBtnOpenFavoriteList, and 4 is btnPlay calling clickBtnPlay. Any other id does
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // pageVoiceChangeViewModel
                com.lanvavik.talkinganimal.viewmodels.PageVoiceChangeEditViewModel pageVoiceChangeViewModel = mPageVoiceChangeViewModel;
                // pageVoiceChangeViewModel != null
                boolean pageVoiceChangeViewModelJavaLangObjectNull = false;



                // A click that arrives before a page view model is set, or after it is set to
                // null, is dropped.
                pageVoiceChangeViewModelJavaLangObjectNull = (pageVoiceChangeViewModel) != (null);
                if (pageVoiceChangeViewModelJavaLangObjectNull) {




                    pageVoiceChangeViewModel.clickBtnVoiceList();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // pageVoiceChangeViewModel
                com.lanvavik.talkinganimal.viewmodels.PageVoiceChangeEditViewModel pageVoiceChangeViewModel = mPageVoiceChangeViewModel;
                // pageVoiceChangeViewModel != null
                boolean pageVoiceChangeViewModelJavaLangObjectNull = false;



                // Same null guard for the reset click: without a page view model nothing happens.
                pageVoiceChangeViewModelJavaLangObjectNull = (pageVoiceChangeViewModel) != (null);
                if (pageVoiceChangeViewModelJavaLangObjectNull) {




                    pageVoiceChangeViewModel.clickBtnReset();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // pageVoiceChangeViewModel
                com.lanvavik.talkinganimal.viewmodels.PageVoiceChangeEditViewModel pageVoiceChangeViewModel = mPageVoiceChangeViewModel;
                // pageVoiceChangeViewModel != null
                boolean pageVoiceChangeViewModelJavaLangObjectNull = false;



                // Same null guard for the favorite list click.
                pageVoiceChangeViewModelJavaLangObjectNull = (pageVoiceChangeViewModel) != (null);
                if (pageVoiceChangeViewModelJavaLangObjectNull) {




                    pageVoiceChangeViewModel.clickBtnOpenFavoriteList();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // pageVoiceChangeViewModel
                com.lanvavik.talkinganimal.viewmodels.PageVoiceChangeEditViewModel pageVoiceChangeViewModel = mPageVoiceChangeViewModel;
                // pageVoiceChangeViewModel != null
                boolean pageVoiceChangeViewModelJavaLangObjectNull = false;



                // Same null guard for the play click.
                pageVoiceChangeViewModelJavaLangObjectNull = (pageVoiceChangeViewModel) != (null);
                if (pageVoiceChangeViewModelJavaLangObjectNull) {




                    pageVoiceChangeViewModel.clickBtnPlay();
                }
                break;
            }
        }
    }
}
