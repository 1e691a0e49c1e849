/*
 * Connects the select-image screen's views to a SelectViewModel, three image adapters and an
 * empty-list listener, and forwards clicks back to the view model. Setters and LiveData observers
 * do no view work themselves: they set bits in mDirtyFlags and ask for a rebind. executeBindings
 * later takes a snapshot of those bits and updates only the views whose inputs changed. The
 * included empty-state binding is kept in step through invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindingsOn. The back button, album title and camera button share
 * one callback type, and a source id routes each click to the matching view-model method.
 */
package com.lanvavik.talkinganimal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanvavik.talkinganimal.R;

/**
 * Implementing the generated OnClickListener.Listener lets the three callback objects hand every
 * click back to _internalCallbackOnClick on this binding.
 */
@SuppressWarnings("unchecked")
public class FragmentSelectImageBindingImpl extends FragmentSelectImageBinding implements com.lanvavik.talkinganimal.generated.callback.OnClickListener.Listener {

    /**
     * Describes slot 4 of the 11-slot view array, the flImage FrameLayout, as hosting the
     * layout_empty_list_select_image include. The included root goes into slot 8, which the
     * constructor casts to the emptySelect binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(4, 
            new String[] {"layout_empty_list_select_image"},
            new int[] {8},
            new int[] {R.layout.layout_empty_list_select_image});
        // Views that have ids but no binding expressions are mapped straight to slots 9 and 10,
        // which the constructor casts to the RelativeLayout and the album FrameLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlToolBar, 9);
        sViewsWithIds.put(R.id.flAlbumContainer, 10);
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    /**
     * Title-click callback with source id 2; mCallback35 (id 1) serves the back button.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    /**
     * Camera-click callback with source id 3.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback37;

    /**
     * mapBindings walks the inflated tree and fills an 11-element array using the include and id
     * tables. The private constructor then casts that array slot by slot.
     */
    public FragmentSelectImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * The 6 passed to super is the number of observable slots, matching cases 0 to 5 in
     * onFieldChange. Each cast index must match the slot that mapBindings assigned to that view.
     */
    private FragmentSelectImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.lanvavik.talkinganimal.databinding.LayoutEmptyListSelectImageBinding) bindings[8]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate the bound views, so they don't linger on
        // the views.
        this.btnBack.setTag(null);
        this.btnCamera.setTag(null);
        // Registers the included empty-state binding as a child of this binding.
        setContainedBinding(this.emptySelect);
        this.flImage.setTag(null);
        this.motionLayoutSelectImage.setTag(null);
        this.rcvAlbum.setTag(null);
        this.rcvAlbumImage.setTag(null);
        this.rcvSelect.setTag(null);
        this.txtAlbumTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback35 = new com.lanvavik.talkinganimal.generated.callback.OnClickListener(this, 1);
        // Each callback wraps this binding with a fixed source id, and the switch in
        // _internalCallbackOnClick decodes that id. The callbacks are built before invalidateAll
        // because the first executeBindings attaches them to views.
        mCallback36 = new com.lanvavik.talkinganimal.generated.callback.OnClickListener(this, 2);
        mCallback37 = new com.lanvavik.talkinganimal.generated.callback.OnClickListener(this, 3);
        // Schedules a full first bind.
        invalidateAll();
    }

    /**
     * Overwrites the flags with only the invalidate-all bit 0x800. Every mask tested in
     * executeBindings includes 0x800, so the next pass recomputes every view. The child binding is
     * invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        emptySelect.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work counts if either this binding's flags are non-zero or the included empty-state
     * binding still has bindings to run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptySelect.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The numeric ids are the same ones each setter passes to notifyPropertyChanged. An unknown id
     * returns false and changes nothing, while a value of the wrong type for a known id fails the
     * cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (37 == variableId) {
            setSelectViewModel((com.lanvavik.talkinganimal.viewmodels.SelectViewModel) variable);
        }
        else if (10 == variableId) {
            setAdapterSelectImage((com.lanvavik.talkinganimal.adapters.AdapterSelectImage) variable);
        }
        else if (3 == variableId) {
            setAdapterAlbumImage((com.lanvavik.talkinganimal.adapters.AdapterAlbumImage) variable);
        }
        else if (21 == variableId) {
            setEmptyListener((com.lanvavik.talkinganimal.interfaces.IEmptyListSelectImage) variable);
        }
        else if (9 == variableId) {
            setAdapterSelectAlbumImage((com.lanvavik.talkinganimal.adapters.AdapterSelectImage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the flag is set, so the scheduled rebind sees the new model. Bit
     * 0x40 is part of every view-model mask in executeBindings, so replacing the model re-reads
     * all five LiveData values and re-points their observers.
     */
    public void setSelectViewModel(@Nullable com.lanvavik.talkinganimal.viewmodels.SelectViewModel SelectViewModel) {
        this.mSelectViewModel = SelectViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    /**
     * Bit 0x80 only appears in mask 0x880, so this setter re-applies the adapter on rcvSelect and
     * nothing else.
     */
    public void setAdapterSelectImage(@Nullable com.lanvavik.talkinganimal.adapters.AdapterSelectImage AdapterSelectImage) {
        this.mAdapterSelectImage = AdapterSelectImage;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    /**
     * Bit 0x100 feeds mask 0x900, which re-applies the adapter on rcvAlbum.
     */
    public void setAdapterAlbumImage(@Nullable com.lanvavik.talkinganimal.adapters.AdapterAlbumImage AdapterAlbumImage) {
        this.mAdapterAlbumImage = AdapterAlbumImage;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Bit 0x200 feeds mask 0xa00, which passes the listener on to the included empty-state
     * binding.
     */
    public void setEmptyListener(@Nullable com.lanvavik.talkinganimal.interfaces.IEmptyListSelectImage EmptyListener) {
        this.mEmptyListener = EmptyListener;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    /**
     * Bit 0x400 feeds mask 0xc00, which puts this adapter on rcvAlbumImage even though its type
     * matches the rcvSelect adapter.
     */
    public void setAdapterSelectAlbumImage(@Nullable com.lanvavik.talkinganimal.adapters.AdapterSelectImage AdapterSelectAlbumImage) {
        this.mAdapterSelectAlbumImage = AdapterSelectAlbumImage;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Forwarding the owner lets the included binding observe its LiveData under the same lifecycle
     * as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptySelect.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot number given to updateLiveDataRegistration: 0, 1, 3, 4 and 5 are
     * view-model LiveData, and 2 is the included binding. Each handler sets bit 1<<slot and
     * returns true to ask for a rebind. An unknown slot returns false and requests nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelectViewModelPreviewTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSelectViewModelIsShowSelectAlbumImage((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeEmptySelect((com.lanvavik.talkinganimal.databinding.LayoutEmptyListSelectImageBinding) object, fieldId);
            case 3 :
                return onChangeSelectViewModelIsLoadingGallery((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeSelectViewModelIsOpenAlbum((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeSelectViewModelGalleryImages((androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.lanvavik.talkinganimal.data.models.GalleryImage>>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole observed object, marks the title dirty. Any other
     * field id returns false.
     */
    private boolean onChangeSelectViewModelPreviewTitle(androidx.lifecycle.MutableLiveData<java.lang.String> SelectViewModelPreviewTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectViewModelIsShowSelectAlbumImage(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SelectViewModelIsShowSelectAlbumImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change reported by the included binding sets bit 0x4. No mask in executeBindings contains
     * 0x4, so this only triggers a rebind pass.
     */
    private boolean onChangeEmptySelect(com.lanvavik.talkinganimal.databinding.LayoutEmptyListSelectImageBinding EmptySelect, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectViewModelIsLoadingGallery(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SelectViewModelIsLoadingGallery, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectViewModelIsOpenAlbum(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SelectViewModelIsOpenAlbum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectViewModelGalleryImages(androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.lanvavik.talkinganimal.data.models.GalleryImage>> SelectViewModelGalleryImages, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are copied and cleared under the lock, so changes arriving while views are updated set
     * fresh bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copying the fields into locals gives the whole pass one consistent set of inputs, even
        // if a setter runs meanwhile.
        com.lanvavik.talkinganimal.viewmodels.SelectViewModel selectViewModel = mSelectViewModel;
        com.lanvavik.talkinganimal.adapters.AdapterSelectImage adapterSelectImage = mAdapterSelectImage;
        com.lanvavik.talkinganimal.adapters.AdapterAlbumImage adapterAlbumImage = mAdapterAlbumImage;
        com.lanvavik.talkinganimal.interfaces.IEmptyListSelectImage emptyListener = mEmptyListener;
        com.lanvavik.talkinganimal.adapters.AdapterSelectImage adapterSelectAlbumImage = mAdapterSelectAlbumImage;
        java.lang.String selectViewModelPreviewTitleGetValue = null;
        int rcvAlbumImageVisibility = 0;
        int rcvSelectVisibility = 0;
        java.util.ArrayList<com.lanvavik.talkinganimal.data.models.GalleryImage> selectViewModelGalleryImagesGetValue = null;
        boolean galleryImagesEmpty = false;
        java.lang.Boolean selectViewModelIsOpenAlbumGetValue = null;
        boolean albumTitleClickable = false;

        // 0x87b is invalidate-all plus the view model and its five LiveData bits
        // (0x800+0x40+0x20+0x10+0x8+0x2+0x1). Only the emptySelect bit 0x4 is left out.
        if ((dirtyFlags & 0x87bL) != 0) {
            if ((dirtyFlags & 0x841L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> selectViewModelPreviewTitle = null;
                if (selectViewModel != null) {
                    selectViewModelPreviewTitle = selectViewModel.getPreviewTitle();
                }
                // Re-points observer slot 0 at the current title LiveData, so later value changes
                // arrive through onFieldChange case 0. A null LiveData leaves the title value
                // null.
                updateLiveDataRegistration(0, selectViewModelPreviewTitle);
                if (selectViewModelPreviewTitle != null) {
                    selectViewModelPreviewTitleGetValue = selectViewModelPreviewTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x842L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> selectViewModelIsShowSelectAlbumImage = null;
                if (selectViewModel != null) {
                    selectViewModelIsShowSelectAlbumImage = selectViewModel.isShowSelectAlbumImage();
                }
                updateLiveDataRegistration(1, selectViewModelIsShowSelectAlbumImage);
                // safeUnbox turns a null LiveData or null value into false. So with no view model,
                // rcvSelect shows and rcvAlbumImage is hidden.
                boolean isShowAlbumImage = ViewDataBinding.safeUnbox(selectViewModelIsShowSelectAlbumImage != null
                        ? selectViewModelIsShowSelectAlbumImage.getValue() : null);
                if (isShowAlbumImage) {
                    dirtyFlags |= 0x80000L | 0x200000L;
                } else {
                    dirtyFlags |= 0x40000L | 0x100000L;
                }
                // Example: a true value gives rcvSelect GONE and rcvAlbumImage VISIBLE, and false
                // swaps them. The two lists never show together.
                rcvSelectVisibility = isShowAlbumImage ? View.GONE : View.VISIBLE;
                rcvAlbumImageVisibility = isShowAlbumImage ? View.VISIBLE : View.GONE;
            }
            // Mask 0x870 covers the view model, isOpenAlbum and galleryImages, because the title's
            // drop-down icon depends on both the open state and the list.
            if ((dirtyFlags & 0x870L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> selectViewModelIsOpenAlbum = null;
                if (selectViewModel != null) {
                    selectViewModelIsOpenAlbum = selectViewModel.isOpenAlbum();
                }
                updateLiveDataRegistration(4, selectViewModelIsOpenAlbum);
                if (selectViewModelIsOpenAlbum != null) {
                    selectViewModelIsOpenAlbumGetValue = selectViewModelIsOpenAlbum.getValue();
                }
                if ((dirtyFlags & 0x850L) != 0) {
                    // The title is clickable only while the album is not open. A null value
                    // unboxes to false, which makes it clickable.
                    albumTitleClickable = !ViewDataBinding.safeUnbox(selectViewModelIsOpenAlbumGetValue);
                }
            }
            // Mask 0x878 also includes isLoadingGallery, because the empty-state decision needs
            // the gallery list even when only the loading state changed.
            if ((dirtyFlags & 0x878L) != 0) {
                androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.lanvavik.talkinganimal.data.models.GalleryImage>> selectViewModelGalleryImages = null;
                if (selectViewModel != null) {
                    selectViewModelGalleryImages = selectViewModel.getGalleryImages();
                }
                updateLiveDataRegistration(5, selectViewModelGalleryImages);
                if (selectViewModelGalleryImages != null) {
                    selectViewModelGalleryImagesGetValue = selectViewModelGalleryImages.getValue();
                }
                // A null list leaves galleryImagesEmpty false. The null case is handled separately
                // through galleryImagesNull.
                if (selectViewModelGalleryImagesGetValue != null) {
                    galleryImagesEmpty = selectViewModelGalleryImagesGetValue.isEmpty();
                }
                if ((dirtyFlags & 0x868L) != 0) {
                    // Local bit 0x2000 marks an empty list, so the loading state is read below.
                    // 0x1000 marks a non-empty or null list.
                    dirtyFlags |= galleryImagesEmpty ? 0x2000L : 0x1000L;
                }
                if ((dirtyFlags & 0x870L) != 0) {
                    // Local bit 0x4000 marks a non-empty or null list, which makes the null check
                    // below run.
                    dirtyFlags |= galleryImagesEmpty ? 0x8000L : 0x4000L;
                }
            }
        }

        androidx.lifecycle.MutableLiveData<java.lang.Boolean> selectViewModelIsLoadingGallery = null;
        java.lang.Boolean selectViewModelIsLoadingGalleryGetValue = null;
        boolean notLoadingGallery = false;
        // The loading state is read here only for an empty list. For a null list,
        // notLoadingGallery is read further down under bit 0x2000000.
        if ((dirtyFlags & 0x2000L) != 0) {
            if (selectViewModel != null) {
                selectViewModelIsLoadingGallery = selectViewModel.isLoadingGallery();
            }
            updateLiveDataRegistration(3, selectViewModelIsLoadingGallery);
            if (selectViewModelIsLoadingGallery != null) {
                selectViewModelIsLoadingGalleryGetValue = selectViewModelIsLoadingGallery.getValue();
            }
            notLoadingGallery = !ViewDataBinding.safeUnbox(selectViewModelIsLoadingGalleryGetValue);
        }

        boolean galleryImagesNull = false;
        if ((dirtyFlags & 0x4000L) != 0) {
            galleryImagesNull = selectViewModelGalleryImagesGetValue == null;
            if ((dirtyFlags & 0x400000L) != 0) {
                dirtyFlags |= galleryImagesNull ? 0x2000000L : 0x1000000L;
            }
        }

        boolean emptyAndNotLoading = false;
        // 0x868 covers the view model, galleryImages and isLoadingGallery. Local bit 0x400000
        // records that the empty-and-idle case did not hold, so the null-list case is checked
        // next.
        if ((dirtyFlags & 0x868L) != 0) {
            emptyAndNotLoading = galleryImagesEmpty && notLoadingGallery;
            dirtyFlags |= emptyAndNotLoading ? 0x800000L : 0x400000L;
        }

        boolean galleryImagesNullOrEmpty = false;
        int btnCameraVisibility = 0;
        if ((dirtyFlags & 0x870L) != 0) {
            // INVISIBLE rather than GONE keeps the camera button's space in the layout. Example:
            // an empty or null list hides it, and a list with items shows it.
            galleryImagesNullOrEmpty = galleryImagesEmpty || galleryImagesNull;
            if ((dirtyFlags & 0x860L) != 0) {
                dirtyFlags |= galleryImagesNullOrEmpty ? 0x8000000L : 0x4000000L;
                btnCameraVisibility = galleryImagesNullOrEmpty ? View.INVISIBLE : View.VISIBLE;
            }
        }

        // The null check is repeated because the earlier one ran only under 0x870, which lacks the
        // isLoadingGallery bit. When only the loading state changed, this is where
        // galleryImagesNull gets its value.
        if ((dirtyFlags & 0x400000L) != 0) {
            galleryImagesNull = selectViewModelGalleryImagesGetValue == null;
            dirtyFlags |= galleryImagesNull ? 0x2000000L : 0x1000000L;
        }
        // For a null list, the loading state decides the empty view. If the LiveData is missing,
        // the value read earlier is used, and a null unboxes to false, making notLoadingGallery
        // true.
        if ((dirtyFlags & 0x2000000L) != 0) {
            if (selectViewModel != null) {
                selectViewModelIsLoadingGallery = selectViewModel.isLoadingGallery();
            }
            updateLiveDataRegistration(3, selectViewModelIsLoadingGallery);
            notLoadingGallery = !ViewDataBinding.safeUnbox(selectViewModelIsLoadingGallery != null
                    ? selectViewModelIsLoadingGallery.getValue() : selectViewModelIsLoadingGalleryGetValue);
        }

        // the empty view shows when the gallery is empty or missing and nothing is loading
        boolean showEmptyList = (dirtyFlags & 0x400000L) != 0 && galleryImagesNull && notLoadingGallery;
        // Example: with no view model, the list is null and notLoadingGallery is true, so
        // showEmptyList is true and the empty view is VISIBLE. A list with items yields GONE.
        int emptySelectVisibility = 0;
        if ((dirtyFlags & 0x868L) != 0) {
            if (emptyAndNotLoading) {
                showEmptyList = true;
            }
            dirtyFlags |= showEmptyList ? 0x20000L : 0x10000L;
            emptySelectVisibility = showEmptyList ? View.VISIBLE : View.GONE;
        }

        // Click handlers and item decorations are set only on a full invalidate, since nothing
        // else changes them. Each Utils spacing value is a String run through Integer.parseInt, so
        // it must hold a plain integer or this pass throws NumberFormatException.
        if ((dirtyFlags & 0x800L) != 0) {
            com.lanvavik.talkinganimal.utils.BindingAdaptersKt.onDebouncedClickGlobalBinding(this.btnBack, mCallback35);
            com.lanvavik.talkinganimal.utils.BindingAdaptersKt.onDebouncedClickGlobalBinding(this.btnCamera, mCallback37);
            com.lanvavik.talkinganimal.utils.BindingAdaptersKt.setItemDecorationCustomSpacingTopBottom(this.rcvAlbum, java.lang.Integer.parseInt("2"), 
                                                         java.lang.Integer.parseInt(com.lanvavik.talkinganimal.utils.Utils.staticDimenRcvAlbumSpacing()),
                                                         java.lang.Integer.parseInt(com.lanvavik.talkinganimal.utils.Utils.staticDimenRcvAlbumSpacingTop()),
                                                         java.lang.Integer.parseInt(com.lanvavik.talkinganimal.utils.Utils.staticDimenRcvAlbumSpacingBottom()), 
                                                         true);
            com.lanvavik.talkinganimal.utils.BindingAdaptersKt.setItemDecoration(this.rcvAlbumImage, java.lang.Integer.parseInt("3"), 
                                                         java.lang.Integer.parseInt(com.lanvavik.talkinganimal.utils.Utils.staticDimenSpacing()), 
                                                         true);
            com.lanvavik.talkinganimal.utils.BindingAdaptersKt.setItemDecoration(this.rcvSelect, java.lang.Integer.parseInt("3"), 
                                                         java.lang.Integer.parseInt(com.lanvavik.talkinganimal.utils.Utils.staticDimenSpacing()), 
                                                         true);
            com.lanvavik.talkinganimal.utils.BindingAdaptersKt.onDebouncedClickGlobalBinding(this.txtAlbumTitle, mCallback36);
        }
        // Each write below is guarded by the same mask that computed its value, so a view is
        // touched only when one of its inputs changed.
        if ((dirtyFlags & 0x860L) != 0) {
            this.btnCamera.setVisibility(btnCameraVisibility);
        }
        if ((dirtyFlags & 0x868L) != 0) {
            this.emptySelect.getRoot().setVisibility(emptySelectVisibility);
        }
        if ((dirtyFlags & 0xa00L) != 0) {
            // Hands the listener to the included binding, which applies it during its own bind.
            this.emptySelect.setEmptyListener(emptyListener);
        }
        if ((dirtyFlags & 0x900L) != 0) {
            com.lanvavik.talkinganimal.utils.BindingAdaptersKt.applyAdapter(this.rcvAlbum, adapterAlbumImage);
        }
        if ((dirtyFlags & 0x842L) != 0) {
            this.rcvAlbumImage.setVisibility(rcvAlbumImageVisibility);
            this.rcvSelect.setVisibility(rcvSelectVisibility);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            // rcvAlbumImage takes the adapter stored under adapterSelectAlbumImage.
            com.lanvavik.talkinganimal.utils.BindingAdaptersKt.applyAdapter(this.rcvAlbumImage, adapterSelectAlbumImage);
        }
        if ((dirtyFlags & 0x880L) != 0) {
            com.lanvavik.talkinganimal.utils.BindingAdaptersKt.applyAdapter(this.rcvSelect, adapterSelectImage);
        }
        if ((dirtyFlags & 0x850L) != 0) {
            // Focusable and clickable are set together, so the title neither reacts to taps nor
            // takes focus while the album is open.
            this.txtAlbumTitle.setFocusable(albumTitleClickable);
            this.txtAlbumTitle.setClickable(albumTitleClickable);
        }
        if ((dirtyFlags & 0x841L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAlbumTitle, selectViewModelPreviewTitleGetValue);
        }
        if ((dirtyFlags & 0x870L) != 0) {
            // Passes both the open state and galleryImagesNullOrEmpty; the adapter decides the
            // icon from the two together.
            com.lanvavik.talkinganimal.utils.BindingAdaptersKt.setDropDownIconWithCondition(this.txtAlbumTitle, selectViewModelIsOpenAlbumGetValue, galleryImagesNullOrEmpty);
        }
        // Runs the child's pending bindings last, after this pass has set its listener and
        // visibility.
        executeBindingsOn(emptySelect);
    }

    /**
     * sourceId 1 is the back button, 2 the album title and 3 the camera button. The view model is
     * read at click time, so clicks made while it is null do nothing. An unknown id is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.lanvavik.talkinganimal.viewmodels.SelectViewModel selectViewModel = mSelectViewModel;
        boolean selectViewModelJavaLangObjectNull = false;

        switch(sourceId) {
            case 1: {
                selectViewModel = mSelectViewModel;
                selectViewModelJavaLangObjectNull = (selectViewModel) != (null);

                    if (selectViewModelJavaLangObjectNull) {
                        selectViewModel.clickBtnBack();
                    }
                break;
            }
            case 2: {
                selectViewModel = mSelectViewModel;
                selectViewModelJavaLangObjectNull = (selectViewModel) != (null);

                    if (selectViewModelJavaLangObjectNull) {
                        selectViewModel.clickTextTitle();
                    }
                break;
            }
            case 3: {
                selectViewModel = mSelectViewModel;
                selectViewModelJavaLangObjectNull = (selectViewModel) != (null);

                    if (selectViewModelJavaLangObjectNull) {
                        selectViewModel.clickBtnCamera();
                    }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectViewModel.previewTitle
        flag 1 (0x2L): selectViewModel.isShowSelectAlbumImage
        flag 2 (0x4L): emptySelect
        flag 3 (0x8L): selectViewModel.isLoadingGallery
        flag 4 (0x10L): selectViewModel.isOpenAlbum
        flag 5 (0x20L): selectViewModel.galleryImages
        flag 6 (0x40L): selectViewModel
        flag 7 (0x80L): adapterSelectImage
        flag 8 (0x100L): adapterAlbumImage
        flag 9 (0x200L): emptyListener
        flag 10 (0x400L): adapterSelectAlbumImage
        flag 11 (0x800L): invalidate all
    */
}
