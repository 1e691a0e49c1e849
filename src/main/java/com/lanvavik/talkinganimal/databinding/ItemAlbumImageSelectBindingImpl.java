/*
 * Implements the album row binding. It shows an album's first-video thumbnail, its name and its
 * item count, outlines the thumbnail in a selected or unselected colour, and reports row clicks to
 * the listener. Setters mark a bit in mDirtyFlags and request a rebind, and executeBindings takes
 * and clears those bits so only views whose inputs changed are updated. positionAlbumImageSelected
 * is observed as LiveData in local field 0, so a change to its value recomputes the stroke colour
 * without any setter being called.
 */
package com.lanvavik.talkinganimal.databinding;

import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanvavik.talkinganimal.R;

public class ItemAlbumImageSelectBindingImpl extends ItemAlbumImageSelectBinding implements com.lanvavik.talkinganimal.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback30;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemAlbumImageSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 4 slots: slot 0 is the root layout, slot 1 the thumbnail, slot 2 the title and
        // slot 3 the count text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAlbumImageSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, namely the LiveData registered in slot
        // 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.seeMoreBar.setTag(null);
        this.txtAlbumTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new com.lanvavik.talkinganimal.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 also passes the 0x12 and 0x15 masks, so a full invalidate refreshes the
                // texts, the thumbnail and the stroke colour as well as installing the click
                // handler.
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
        // Returns false for ids this layout does not declare. A value of the wrong type throws
        // ClassCastException at the cast.
        if (25 == variableId) {
            setItem((com.lanvavik.talkinganimal.data.models.AlbumImage) variable);
        }
        else if (26 == variableId) {
            setItemPosition((java.lang.Integer) variable);
        }
        else if (15 == variableId) {
            setAlbumImageListener((com.lanvavik.talkinganimal.interfaces.IAdapterListAlbum) variable);
        }
        else if (36 == variableId) {
            setPositionAlbumImageSelected((androidx.lifecycle.MutableLiveData<java.lang.Integer>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.lanvavik.talkinganimal.data.models.AlbumImage Item) {
        this.mItem = Item;
        synchronized(this) {
            // The bits are 0x1 for the LiveData, 0x2 for the item, 0x4 for the position and 0x8
            // for the listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setItemPosition(@Nullable java.lang.Integer ItemPosition) {
        this.mItemPosition = ItemPosition;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setAlbumImageListener(@Nullable com.lanvavik.talkinganimal.interfaces.IAdapterListAlbum AlbumImageListener) {
        this.mAlbumImageListener = AlbumImageListener;
        synchronized(this) {
            // No view step tests bit 0x8, because the listener is read only when a click happens.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setPositionAlbumImageSelected(@Nullable androidx.lifecycle.MutableLiveData<java.lang.Integer> PositionAlbumImageSelected) {
        // Registration happens before the field is stored. It switches observation in slot 0 from
        // any previous LiveData to the new one, so the old object's changes stop restyling this
        // row.
        updateLiveDataRegistration(0, PositionAlbumImageSelected);
        this.mPositionAlbumImageSelected = PositionAlbumImageSelected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class that the change needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePositionAlbumImageSelected((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePositionAlbumImageSelected(androidx.lifecycle.MutableLiveData<java.lang.Integer> PositionAlbumImageSelected, int fieldId) {
        // 0 stands for a change of the whole observed value
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Uri itemUriFirstVideo = null;
        java.lang.String itemName = null;
        int strokeColor = 0;
        com.lanvavik.talkinganimal.data.models.AlbumImage item = mItem;
        java.lang.Integer itemPosition = mItemPosition;
        com.lanvavik.talkinganimal.interfaces.IAdapterListAlbum albumImageListener = mAlbumImageListener;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> positionAlbumImageSelected = mPositionAlbumImageSelected;
        java.lang.String itemCountJavaLangString = null;
        int itemCount = 0;
        java.lang.Integer positionAlbumImageSelectedGetValue = null;
        boolean itemPositionPositionAlbumImageSelectedGetValue = false;

        if ((dirtyFlags & 0x12L) != 0) {



                // With a null item, the name and the URI stay null and the count stays 0, so the
                // count text shows "0".
                if (item != null) {
                    // read item.uriFirstVideo
                    itemUriFirstVideo = item.getUriFirstVideo();
                    // read item.name
                    itemName = item.getName();
                    // read item.count
                    itemCount = item.getCount();
                }


                // read "" + item.count
                itemCountJavaLangString = ("" + itemCount);
        }
        // Mask 0x15 covers the LiveData bit 0x1, the position bit 0x4 and the full-invalidate bit
        // 0x10.
        if ((dirtyFlags & 0x15L) != 0) {


                // A null LiveData, or one with no value yet, leaves the selected value null.
                if (positionAlbumImageSelected != null) {
                    // read positionAlbumImageSelected.getValue()
                    positionAlbumImageSelectedGetValue = positionAlbumImageSelected.getValue();
                }


                // read itemPosition == positionAlbumImageSelected.getValue()
                itemPositionPositionAlbumImageSelectedGetValue = java.util.Objects.equals(itemPosition, positionAlbumImageSelectedGetValue);
            // The comparison uses Objects.equals on boxed values. A position of 2 matches a
            // selected value of 2 even when they are different Integer objects, and a null
            // position with a null selection also counts as selected.
            if((dirtyFlags & 0x15L) != 0) {
                if(itemPositionPositionAlbumImageSelectedGetValue) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read itemPosition == positionAlbumImageSelected.getValue() ? @color/colorAlbumImageSelected : @color/colorAlbumImageUnSelected
                strokeColor = ((itemPositionPositionAlbumImageSelectedGetValue) ? (getColorFromResource(seeMoreBar, R.color.colorAlbumImageSelected)) : (getColorFromResource(seeMoreBar, R.color.colorAlbumImageUnSelected)));
        }

        if ((dirtyFlags & 0x10L) != 0) {

                // The click handler depends on no variable, so it is installed only when a full
                // invalidate has run.
                com.lanvavik.talkinganimal.utils.BindingAdaptersKt.onDebouncedClickGlobalBinding(this.mboundView0, mCallback30);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemCountJavaLangString);
            com.lanvavik.talkinganimal.utils.BindingAdaptersKt.glideLoadUri(this.seeMoreBar, itemUriFirstVideo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAlbumTitle, itemName);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // The single colour is wrapped in a ColorStateList because setStrokeColor takes a
            // state list, so every state draws the same colour.
            this.seeMoreBar.setStrokeColor(androidx.databinding.adapters.Converters.convertColorToColorStateList(strokeColor));
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // albumImageListener
        com.lanvavik.talkinganimal.interfaces.IAdapterListAlbum albumImageListener = mAlbumImageListener;
        // item
        com.lanvavik.talkinganimal.data.models.AlbumImage item = mItem;
        // itemPosition
        java.lang.Integer itemPosition = mItemPosition;
        // albumImageListener != null
        boolean albumImageListenerJavaLangObjectNull = false;



        // With no listener set, the click does nothing. The item and the position are passed as
        // they are, even when null.
        albumImageListenerJavaLangObjectNull = (albumImageListener) != (null);
        if (albumImageListenerJavaLangObjectNull) {


            albumImageListener.onClickAlbum(item, itemPosition);
        }
    }
}
