/*
 * Connects the preview layout to its view model. It observes the model's talking-pet LiveData to
 * load a preview image path, observes a player-state LiveData to toggle which views are visible,
 * and routes seven click listeners through onDebouncedClick to the model's click methods. Setters
 * and LiveData changes OR bits into mDirtyFlags and request a rebind; executeBindings takes and
 * clears those bits and updates only the views whose masks match. Bits: 0x1 pet value changed, 0x2
 * player state changed, 0x4 view model replaced, 0x8 full invalidate.
 */
package com.lanvavik.talkinganimal.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.lanvavik.talkinganimal.R;
import com.lanvavik.talkinganimal.data.models.home.MyTalkingPet;
import com.base.baselibrary.utils.player.AppPlayer;

public class FragmentViewUserTemplateBindingImpl extends FragmentViewUserTemplateBinding implements com.lanvavik.talkinganimal.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no binding expressions are found by id into slots 9 to 21. Slots 0 to
        // 8 are the root and the views with expressions, which mapBindings finds from their layout
        // tags.
        sViewsWithIds.put(R.id.viewGroupTop, 9);
        sViewsWithIds.put(R.id.viewGroupMid, 10);
        sViewsWithIds.put(R.id.playerView, 11);
        sViewsWithIds.put(R.id.bannerContainer, 12);
        sViewsWithIds.put(R.id.viewGroupBottom, 13);
        sViewsWithIds.put(R.id.llShare, 14);
        sViewsWithIds.put(R.id.txtShare, 15);
        sViewsWithIds.put(R.id.llEdit, 16);
        sViewsWithIds.put(R.id.txtEdit, 17);
        sViewsWithIds.put(R.id.llExport, 18);
        sViewsWithIds.put(R.id.txtExport, 19);
        sViewsWithIds.put(R.id.llDelete, 20);
        sViewsWithIds.put(R.id.txtDelete, 21);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView4;
    /**
     * Seven click listeners, each built with a source id from 1 to 7 that _internalCallbackOnClick
     * switches on. The number in a field's name is not its id; for example, mCallback16 carries id
     * 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x8, which on its
     * own triggers every block in executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentViewUserTemplateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots cover indices 0 to 21 as used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    @SuppressLint("RestrictedApi")
    private FragmentViewUserTemplateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots: 0 for the view model's talking-pet LiveData and 1 for the
        // player-state LiveData. These match the ids passed to updateLiveDataRegistration and the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
                , (android.widget.RelativeLayout) bindings[12]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.LinearLayout) bindings[14]
                , (com.google.android.exoplayer2.ui.PlayerView) bindings[11]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (android.widget.RelativeLayout) bindings[9]
        );
        this.btnDelete.setTag(null);
        this.btnEdit.setTag(null);
        this.btnExport.setTag(null);
        this.btnShare.setTag(null);
        this.imgPreview.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.lanvavik.talkinganimal.generated.callback.OnClickListener(this, 2);
        mCallback21 = new com.lanvavik.talkinganimal.generated.callback.OnClickListener(this, 6);
        mCallback19 = new com.lanvavik.talkinganimal.generated.callback.OnClickListener(this, 4);
        mCallback20 = new com.lanvavik.talkinganimal.generated.callback.OnClickListener(this, 5);
        mCallback16 = new com.lanvavik.talkinganimal.generated.callback.OnClickListener(this, 1);
        mCallback22 = new com.lanvavik.talkinganimal.generated.callback.OnClickListener(this, 7);
        mCallback18 = new com.lanvavik.talkinganimal.generated.callback.OnClickListener(this, 3);
        // Must come after the listener assignments, because the rebind it schedules reads the
        // mCallback fields to attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x8 instead of ORing it, because 0x8 alone already matches the 0xd, 0xa and
            // 0x8 masks, so any pending partial bits are covered.
            mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 40 and 29 are the same ids the setters report through notifyPropertyChanged. Any
        // other id returns false, telling the caller the variable does not belong to this layout.
        boolean variableSet = true;
        // 40: viewUserTemplateViewModel, 29: liveStatePlayer
        if (40 == variableId) {
            setViewUserTemplateViewModel((com.lanvavik.talkinganimal.viewmodels.ViewUserTemplateViewModel) variable);
        }
        else if (29 == variableId) {
            setLiveStatePlayer((MutableLiveData<AppPlayer.State>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewUserTemplateViewModel(@Nullable com.lanvavik.talkinganimal.viewmodels.ViewUserTemplateViewModel ViewUserTemplateViewModel) {
        // The field is written before the dirty bit is set, so the pass that sees 0x4 reads the
        // new model. The model itself is not observed; only its myTalkingPets LiveData is, and
        // that registration happens inside executeBindings.
        this.mViewUserTemplateViewModel = ViewUserTemplateViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public void setLiveStatePlayer(@Nullable MutableLiveData<AppPlayer.State> LiveStatePlayer) {
        // Registers the new LiveData in slot 1 before storing it, replacing whatever was observed
        // there, so its later changes arrive through onChangeLiveStatePlayer.
        updateLiveDataRegistration(1, LiveStatePlayer);
        this.mLiveStatePlayer = LiveStatePlayer;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @SuppressLint("RestrictedApi")
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is registered in executeBindings from getMyTalkingPets, not by a setter.
                return onChangeViewUserTemplateViewModelMyTalkingPets((MutableLiveData<MyTalkingPet>) object, fieldId);
            case 1 :
                return onChangeLiveStatePlayer((MutableLiveData<AppPlayer.State>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewUserTemplateViewModelMyTalkingPets(MutableLiveData<MyTalkingPet> ViewUserTemplateViewModelMyTalkingPets, int fieldId) {
        // field id 0: the whole value changed
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
            // Returning true makes the base class schedule a rebind, and bit 0x1 makes that pass
            // reload the preview path without touching visibility.
            return true;
        }
        return false;
    }
    private boolean onChangeLiveStatePlayer(MutableLiveData<AppPlayer.State> LiveStatePlayer, int fieldId) {
        // Bit 0x2 selects only the visibility block. For example, dirty 0x2 gives 0x2 & 0xd = 0,
        // so the image path is left alone.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }

    @SuppressLint("RestrictedApi")
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a change that arrives mid-pass
            // sets fresh bits and causes another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so the whole pass uses a single view model and
        // LiveData even if a setter runs meanwhile.
        com.lanvavik.talkinganimal.viewmodels.ViewUserTemplateViewModel viewUserTemplateViewModel = mViewUserTemplateViewModel;
        androidx.lifecycle.MutableLiveData<MyTalkingPet> viewUserTemplateViewModelMyTalkingPets = null;
        com.base.baselibrary.utils.player.AppPlayer.State liveStatePlayerGetValue = null;
        androidx.lifecycle.MutableLiveData<com.base.baselibrary.utils.player.AppPlayer.State> liveStatePlayer = mLiveStatePlayer;
        String viewUserTemplateViewModelMyTalkingPetsGetVideoImagePath = null;
        MyTalkingPet viewUserTemplateViewModelMyTalkingPetsGetValue = null;
        // Each value is computed and applied under the same mask, so these defaults never reach a
        // view.
        int imgPreviewVisibilityInt = 0;
        boolean liveStatePlayerStatePLAYING = false;
        int mboundView4VisibilityInt = 0;
        int mboundView2VisibilityInt = 0;

        // 0xd is 0x1|0x4|0x8: the pet value changed, the view model was replaced, or everything
        // was invalidated.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewUserTemplateViewModel != null) {
                    // read ViewUserTemplateViewModel.myTalkingPets
                    viewUserTemplateViewModelMyTalkingPets = viewUserTemplateViewModel.getMyTalkingPets();
                }
                // Called even with null, so replacing or clearing the view model stops the old
                // LiveData from triggering rebinds.
                updateLiveDataRegistration(0, viewUserTemplateViewModelMyTalkingPets);


                if (viewUserTemplateViewModelMyTalkingPets != null) {
                    // read ViewUserTemplateViewModel.myTalkingPets.getValue()
                    viewUserTemplateViewModelMyTalkingPetsGetValue = viewUserTemplateViewModelMyTalkingPets.getValue();
                }


                // A null anywhere along model, LiveData and value leaves the path null.
                if (viewUserTemplateViewModelMyTalkingPetsGetValue != null) {
                    // read ViewUserTemplateViewModel.myTalkingPets.getValue().getVideoImagePath()
                    viewUserTemplateViewModelMyTalkingPetsGetVideoImagePath = viewUserTemplateViewModelMyTalkingPetsGetValue.getVideoImagePath();
                }
        }
        // 0xa is 0x2|0x8: a new player-state value or a full invalidate.
        if ((dirtyFlags & 0xaL) != 0) {



                // A null LiveData or null value compares unequal to PLAYING, so the not-playing
                // visibility is the default.
                if (liveStatePlayer != null) {
                    // read LiveStatePlayer.getValue()
                    liveStatePlayerGetValue = liveStatePlayer.getValue();
                }


            // read LiveStatePlayer.getValue() == com.base.baselibrary.utils.player.AppPlayer.State.PLAYING
            liveStatePlayerStatePLAYING = (liveStatePlayerGetValue) == (com.base.baselibrary.utils.player.AppPlayer.State.PLAYING);
            if((dirtyFlags & 0xaL) != 0) {
                if(liveStatePlayerStatePLAYING) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }

            // playing ? View.INVISIBLE : View.VISIBLE
            imgPreviewVisibilityInt = (liveStatePlayerStatePLAYING) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE);
            // playing ? View.INVISIBLE : View.VISIBLE
            mboundView4VisibilityInt = (liveStatePlayerStatePLAYING) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE);
            // playing ? View.VISIBLE : View.INVISIBLE
            mboundView2VisibilityInt = (liveStatePlayerStatePLAYING) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
        }
        // Listeners are attached only on a full invalidate, because the listener objects never
        // change and they look up the view model when clicked.
        if ((0x8L & dirtyFlags) != 0) {
            // Source ids by view: delete 7, edit 5, export 6, share 4, mboundView1 1, mboundView2
            // 2, mboundView4 3.
            com.lanvavik.talkinganimal.utils.BindingAdaptersKt.onDebouncedClick(this.btnDelete, mCallback22);
            com.lanvavik.talkinganimal.utils.BindingAdaptersKt.onDebouncedClick(this.btnEdit, mCallback20);
            com.lanvavik.talkinganimal.utils.BindingAdaptersKt.onDebouncedClick(this.btnExport, mCallback21);
            com.lanvavik.talkinganimal.utils.BindingAdaptersKt.onDebouncedClick(this.btnShare, mCallback19);
            com.lanvavik.talkinganimal.utils.BindingAdaptersKt.onDebouncedClick(this.mboundView1, mCallback16);
            com.lanvavik.talkinganimal.utils.BindingAdaptersKt.onDebouncedClick(this.mboundView2, mCallback17);
            com.lanvavik.talkinganimal.utils.BindingAdaptersKt.onDebouncedClick(this.mboundView4, mCallback18);
        }
        if ((0xdL & dirtyFlags) != 0) {
            // The path is passed even when null; what happens then depends on glideLoadPath.
            com.lanvavik.talkinganimal.utils.BindingAdaptersKt.glideLoadPath(this.imgPreview, viewUserTemplateViewModelMyTalkingPetsGetVideoImagePath);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Worked case: PLAYING makes imgPreview and mboundView4 INVISIBLE and mboundView2
            // VISIBLE; any other state, including null, reverses all three. INVISIBLE keeps layout
            // space, so toggling does not shift the layout.
            this.imgPreview.setVisibility(imgPreviewVisibilityInt);
            this.mboundView2.setVisibility(mboundView2VisibilityInt);
            this.mboundView4.setVisibility(mboundView4VisibilityInt);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mViewUserTemplateViewModel once into a local, so a setter running during
        // the click cannot make it null between the check and the call. With no model set, the
        // click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewUserTemplateViewModel != null
                boolean viewUserTemplateViewModelJavaLangObjectNull = false;
                // viewUserTemplateViewModel
                com.lanvavik.talkinganimal.viewmodels.ViewUserTemplateViewModel viewUserTemplateViewModel = mViewUserTemplateViewModel;

                viewUserTemplateViewModelJavaLangObjectNull = (viewUserTemplateViewModel) != (null);
                if (viewUserTemplateViewModelJavaLangObjectNull) {



                    // Source 1 comes from mboundView1.
                    viewUserTemplateViewModel.clickBtnCancel();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewUserTemplateViewModel != null
                boolean viewUserTemplateViewModelJavaLangObjectNull = false;
                // viewUserTemplateViewModel
                com.lanvavik.talkinganimal.viewmodels.ViewUserTemplateViewModel viewUserTemplateViewModel = mViewUserTemplateViewModel;

                viewUserTemplateViewModelJavaLangObjectNull = (viewUserTemplateViewModel) != (null);
                if (viewUserTemplateViewModelJavaLangObjectNull) {



                    // Source 2 comes from mboundView2, which is visible only while the state is
                    // PLAYING, so clicks normally reach this case only then.
                    viewUserTemplateViewModel.clickPlayerView();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewUserTemplateViewModel != null
                boolean viewUserTemplateViewModelJavaLangObjectNull = false;
                // viewUserTemplateViewModel
                com.lanvavik.talkinganimal.viewmodels.ViewUserTemplateViewModel viewUserTemplateViewModel = mViewUserTemplateViewModel;

                viewUserTemplateViewModelJavaLangObjectNull = (viewUserTemplateViewModel) != (null);
                if (viewUserTemplateViewModelJavaLangObjectNull) {



                    // Source 3 comes from mboundView4, which is shown only when the state is not
                    // PLAYING, so this case and case 2 alternate with the player state.
                    viewUserTemplateViewModel.clickBtnPlay();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewUserTemplateViewModel != null
                boolean viewUserTemplateViewModelJavaLangObjectNull = false;
                // viewUserTemplateViewModel
                com.lanvavik.talkinganimal.viewmodels.ViewUserTemplateViewModel viewUserTemplateViewModel = mViewUserTemplateViewModel;

                viewUserTemplateViewModelJavaLangObjectNull = (viewUserTemplateViewModel) != (null);
                if (viewUserTemplateViewModelJavaLangObjectNull) {



                    viewUserTemplateViewModel.clickBtnShare();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewUserTemplateViewModel != null
                boolean viewUserTemplateViewModelJavaLangObjectNull = false;
                // viewUserTemplateViewModel
                com.lanvavik.talkinganimal.viewmodels.ViewUserTemplateViewModel viewUserTemplateViewModel = mViewUserTemplateViewModel;

                viewUserTemplateViewModelJavaLangObjectNull = (viewUserTemplateViewModel) != (null);
                if (viewUserTemplateViewModelJavaLangObjectNull) {



                    viewUserTemplateViewModel.clickBtnEdit();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewUserTemplateViewModel != null
                boolean viewUserTemplateViewModelJavaLangObjectNull = false;
                // viewUserTemplateViewModel
                com.lanvavik.talkinganimal.viewmodels.ViewUserTemplateViewModel viewUserTemplateViewModel = mViewUserTemplateViewModel;

                viewUserTemplateViewModelJavaLangObjectNull = (viewUserTemplateViewModel) != (null);
                if (viewUserTemplateViewModelJavaLangObjectNull) {



                    viewUserTemplateViewModel.clickBtnExport();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewUserTemplateViewModel != null
                boolean viewUserTemplateViewModelJavaLangObjectNull = false;
                // viewUserTemplateViewModel
                com.lanvavik.talkinganimal.viewmodels.ViewUserTemplateViewModel viewUserTemplateViewModel = mViewUserTemplateViewModel;

                viewUserTemplateViewModelJavaLangObjectNull = (viewUserTemplateViewModel) != (null);
                if (viewUserTemplateViewModelJavaLangObjectNull) {



                    viewUserTemplateViewModel.clickBtnDelete();
                }
                break;
            }
        }
    }
}
