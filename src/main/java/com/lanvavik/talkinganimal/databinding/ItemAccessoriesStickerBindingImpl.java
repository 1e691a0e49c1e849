/*
 * Implements the accessory sticker item binding. Each setter stores its variable, sets its own bit
 * in mDirtyFlags and requests a rebind, and executeBindings later takes and clears those bits so
 * only the affected views are updated. The item drives the thumbnail URL, and the current position
 * decides which of the two images is visible. A one-time pass installs the placeholder drawable
 * and two debounced click handlers. Clicks return through _internalCallbackOnClick, which hands
 * the current item, position and parent scroll view to the adapter listener when one is set.
 * mDirtyFlags is read and written only inside synchronized(this).
 */
package com.lanvavik.talkinganimal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.lanvavik.talkinganimal.R;

/**
 * Implementing the OnClickListener.Listener interface lets both click callback objects route their
 * clicks back into _internalCallbackOnClick, tagged with a source id.
 */
public class ItemAccessoriesStickerBindingImpl extends ItemAccessoriesStickerBinding implements com.lanvavik.talkinganimal.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the four guideline ids to slots 5 to 8 of the bindings array, and the constructor
        // reads the guidelines from exactly those slots. guideline_60 is in slot 6 and
        // guideline_40_v is in slot 7, so the constructor's argument order follows that mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_40, 5);
        sViewsWithIds.put(R.id.guideline_60, 6);
        sViewsWithIds.put(R.id.guideline_40_v, 7);
        sViewsWithIds.put(R.id.guideline_60_v, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback32;
    /**
     * Source id 1 belongs to the background layout's click handler and source id 2 to the cancel
     * button's, as they are wired in executeBindings and dispatched in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback31;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemAccessoriesStickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 9 slots in all: slot 0 is the root, slots 1 to 4 hold the bound views, and
        // slots 5 to 8 hold the guidelines.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count of 0 means no observable object is registered, which is why
     * onFieldChange always returns false. The slot order is 2 image, 3 none image, 4 cancel
     * button, 1 background, then 5, 7, 6 and 8 for the guidelines.
     */
    private ItemAccessoriesStickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            );
        // The tags were needed only to locate these views in mapBindings. Once the references are
        // held, they are cleared.
        this.accessoryImage.setTag(null);
        this.accessoryNoneImage.setTag(null);
        this.btnCancelAccessory.setTag(null);
        this.clBgItemAccessory.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback32 = new com.lanvavik.talkinganimal.generated.callback.OnClickListener(this, 2);
        mCallback31 = new com.lanvavik.talkinganimal.generated.callback.OnClickListener(this, 1);
        // Runs last so the first executeBindings pass finds every view reference and both
        // callbacks already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the all-ones starting value with just the one-time bit
                // 0x10. That bit also passes the 0x11 and 0x14 masks (for example, 0x10 & 0x14 =
                // 0x10), so a full invalidate refreshes the thumbnail and both visibilities too.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including leftover branch bits and the all-ones value
            // held before the constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (25 == variableId) {
            setItem((com.lanvavik.talkinganimal.data.models.edit.accessory.Accessory) variable);
        }
        else if (2 == variableId) {
            setAdapterAccessoryListener((com.lanvavik.talkinganimal.interfaces.IAdapterAccessory) variable);
        }
        else if (18 == variableId) {
            setCurrentPosition((java.lang.Integer) variable);
        }
        else if (35 == variableId) {
            setParentDiscreteScrollView((com.yarolegovich.discretescrollview.DiscreteScrollView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.lanvavik.talkinganimal.data.models.edit.accessory.Accessory Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 belongs to the item, and only the thumbnail step, with mask 0x11, reacts to
            // it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setAdapterAccessoryListener(@Nullable com.lanvavik.talkinganimal.interfaces.IAdapterAccessory AdapterAccessoryListener) {
        this.mAdapterAccessoryListener = AdapterAccessoryListener;
        synchronized(this) {
            // No view step tests bit 0x2. The listener is read when a click happens, so a new
            // value takes effect on the next click whether or not a rebind has run.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setCurrentPosition(@Nullable java.lang.Integer CurrentPosition) {
        this.mCurrentPosition = CurrentPosition;
        synchronized(this) {
            // Bit 0x4 belongs to the position and feeds the visibility step, with mask 0x14.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setParentDiscreteScrollView(@Nullable com.yarolegovich.discretescrollview.DiscreteScrollView ParentDiscreteScrollView) {
        this.mParentDiscreteScrollView = ParentDiscreteScrollView;
        synchronized(this) {
            // Bit 0x8 is not tested by any view step. The scroll view is only read at click time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock before any view work. A setter that runs
        // during this pass sets a fresh bit and requests another rebind, so its change is not
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanvavik.talkinganimal.data.models.edit.accessory.Accessory item = mItem;
        com.lanvavik.talkinganimal.interfaces.IAdapterAccessory adapterAccessoryListener = mAdapterAccessoryListener;
        java.lang.Integer currentPosition = mCurrentPosition;
        com.yarolegovich.discretescrollview.DiscreteScrollView parentDiscreteScrollView = mParentDiscreteScrollView;
        java.lang.String itemThumbnailUrl = null;
        int accessoryNoneImageVisibility = 0;
        int accessoryImageVisibility = 0;
        boolean notCurrentPositionInt0 = false;
        boolean currentPositionInt0 = false;
        int currentPositionInt = 0;

        if ((dirtyFlags & 0x11L) != 0) {



                // A null item or null thumbnail leaves itemThumbnailUrl null, and that null is
                // still passed to glideLoadPath below.
                if (item != null) {
                    // read item.thumbnail
                    com.lanvavik.talkinganimal.data.models.edit.accessory.Image itemThumbnail = item.thumbnail;


                    if (itemThumbnail != null) {
                        // read item.thumbnail.url
                        itemThumbnailUrl = itemThumbnail.url;
                    }
                }
        }
        // safeUnbox turns a null position into 0, so an unset position acts like position 0: the
        // none image is VISIBLE and the accessory image is INVISIBLE. For example, position 3
        // makes the accessory image VISIBLE and the none image INVISIBLE.
        if ((dirtyFlags & 0x14L) != 0) {


                // read safeUnbox(currentPosition)
                currentPositionInt = androidx.databinding.ViewDataBinding.safeUnbox(currentPosition);
                // read safeUnbox(currentPosition) != 0
                currentPositionInt0 = (currentPositionInt) != (0);
                // read !(safeUnbox(currentPosition) != 0)
                notCurrentPositionInt0 = !currentPositionInt0;
            if((dirtyFlags & 0x14L) != 0) {
                if(currentPositionInt0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x14L) != 0) {
                if(notCurrentPositionInt0) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read safeUnbox(currentPosition) != 0 ? View.VISIBLE : View.INVISIBLE
                accessoryImageVisibility = ((currentPositionInt0) ? (View.VISIBLE) : (View.INVISIBLE));
                // read !(safeUnbox(currentPosition) != 0) ? View.VISIBLE : View.INVISIBLE
                accessoryNoneImageVisibility = ((notCurrentPositionInt0) ? (View.VISIBLE) : (View.INVISIBLE));
        }

        if ((dirtyFlags & 0x11L) != 0) {

                com.lanvavik.talkinganimal.utils.BindingAdaptersKt.glideLoadPath(this.accessoryImage, itemThumbnailUrl);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // INVISIBLE, rather than GONE, keeps both images taking up their space, so switching
            // between them does not shift the layout.
            this.accessoryImage.setVisibility(accessoryImageVisibility);
            this.accessoryNoneImage.setVisibility(accessoryNoneImageVisibility);
        }
        // Runs only after invalidateAll, because the placeholder drawable and the two click
        // handlers depend on no variable and need installing only once per full invalidate.
        if ((dirtyFlags & 0x10L) != 0) {

                com.lanvavik.talkinganimal.utils.BindingAdaptersKt.bindImageGlideDrawable(this.accessoryNoneImage, AppCompatResources.getDrawable(this.accessoryNoneImage.getContext(), R.drawable.ic_accessory_none), false);
                com.lanvavik.talkinganimal.utils.BindingAdaptersKt.onDebouncedClickGlobalBinding(this.btnCancelAccessory, mCallback32);
                com.lanvavik.talkinganimal.utils.BindingAdaptersKt.onDebouncedClickGlobalBinding(this.clBgItemAccessory, mCallback31);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number passed when each callback was created in the constructor.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // parentDiscreteScrollView
                com.yarolegovich.discretescrollview.DiscreteScrollView parentDiscreteScrollView = mParentDiscreteScrollView;
                // adapterAccessoryListener != null
                boolean adapterAccessoryListenerJavaLangObjectNull = false;
                // adapterAccessoryListener
                com.lanvavik.talkinganimal.interfaces.IAdapterAccessory adapterAccessoryListener = mAdapterAccessoryListener;
                // item
                com.lanvavik.talkinganimal.data.models.edit.accessory.Accessory item = mItem;



                // With no listener set, the click is ignored. The item and the scroll view are
                // passed as they are, even when null.
                adapterAccessoryListenerJavaLangObjectNull = (adapterAccessoryListener) != (null);
                if (adapterAccessoryListenerJavaLangObjectNull) {


                    adapterAccessoryListener.onClickCancelAccessoryItem(item, parentDiscreteScrollView);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // currentPosition
                java.lang.Integer currentPosition = mCurrentPosition;
                // adapterAccessoryListener
                com.lanvavik.talkinganimal.interfaces.IAdapterAccessory adapterAccessoryListener = mAdapterAccessoryListener;
                // item
                com.lanvavik.talkinganimal.data.models.edit.accessory.Accessory item = mItem;
                // parentDiscreteScrollView
                com.yarolegovich.discretescrollview.DiscreteScrollView parentDiscreteScrollView = mParentDiscreteScrollView;
                // adapterAccessoryListener != null
                boolean adapterAccessoryListenerJavaLangObjectNull = false;



                adapterAccessoryListenerJavaLangObjectNull = (adapterAccessoryListener) != (null);
                if (adapterAccessoryListenerJavaLangObjectNull) {


                    // currentPosition is passed still boxed and may be null, unlike the visibility
                    // step, which treats null as 0.
                    adapterAccessoryListener.onClickAccessoryItem(item, currentPosition, parentDiscreteScrollView);
                }
                break;
            }
        }
    }
}
