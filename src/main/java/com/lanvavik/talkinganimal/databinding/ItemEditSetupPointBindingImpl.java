/*
 * Drives the setup-point row's views from its three variables through a bit mask of dirty flags.
 * Each setter stores its value, sets one bit and requests a rebind. The LiveData stack is also
 * observed, so its emissions set the same bit through onFieldChange. executeBindings takes and
 * clears the mask under the lock and updates only views whose inputs changed. The row counts as
 * selected when the item is in the stack, and that choice picks the icon, background drawable and
 * title colour.
 */
package com.lanvavik.talkinganimal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanvavik.talkinganimal.R;

public class ItemEditSetupPointBindingImpl extends ItemEditSetupPointBinding implements com.lanvavik.talkinganimal.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_5, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public ItemEditSetupPointBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the root's view tree once to fill the four slots that the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemEditSetupPointBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared because listSelected is the only observed value, registered
        // as field 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.imgItem.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleItem.setTag(null);
        // Stores this binding on the root view so a later bind call on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback9 = new com.lanvavik.talkinganimal.generated.callback.OnClickListener(this, 1);
        // Forces a first full pass so the click listener and the initial styling are applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit is set, but every mask tested in executeBindings
                // includes it, so every view is refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter call until executeBindings next clears the mask, even for
            // a change such as the listener that updates no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so the caller can tell the value
        // was ignored.
        boolean variableSet = true;
        if (25 == variableId) {
            setItem((com.lanvavik.talkinganimal.data.models.edit.SetupPointSelection) variable);
        }
        else if (27 == variableId) {
            setListSelected((androidx.lifecycle.MutableLiveData<java.util.Stack<com.lanvavik.talkinganimal.data.models.edit.SetupPointSelection>>) variable);
        }
        else if (19 == variableId) {
            setEditSetupPointListener((com.lanvavik.talkinganimal.interfaces.IAdapterEditSetupPoint) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.lanvavik.talkinganimal.data.models.edit.SetupPointSelection Item) {
        // Example: a lone setItem leaves the mask at 0x2, which matches both 0xb and 0xa. Title,
        // icon, background and text colour are recomputed, but the click listener is not
        // re-attached.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setListSelected(@Nullable androidx.lifecycle.MutableLiveData<java.util.Stack<com.lanvavik.talkinganimal.data.models.edit.SetupPointSelection>> ListSelected) {
        // Moves the observer from the previous LiveData to this one at local field 0 before
        // storing it; passing null just stops observation.
        updateLiveDataRegistration(0, ListSelected);
        this.mListSelected = ListSelected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setEditSetupPointListener(@Nullable com.lanvavik.talkinganimal.interfaces.IAdapterEditSetupPoint EditSetupPointListener) {
        // Sets 0x4, which no test in executeBindings checks, so no view changes. The click handler
        // reads the listener when a click arrives.
        this.mEditSetupPointListener = EditSetupPointListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeListSelected((androidx.lifecycle.MutableLiveData<java.util.Stack<com.lanvavik.talkinganimal.data.models.edit.SetupPointSelection>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListSelected(androidx.lifecycle.MutableLiveData<java.util.Stack<com.lanvavik.talkinganimal.data.models.edit.SetupPointSelection>> ListSelected, int fieldId) {
        // fieldId 0 means the LiveData value changed. Returning true makes the base class schedule
        // a rebind.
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
            // Copying and zeroing the mask under the lock means a setter that runs during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.lanvavik.talkinganimal.data.models.edit.SetupPointSelection item = mItem;
        androidx.lifecycle.MutableLiveData<java.util.Stack<com.lanvavik.talkinganimal.data.models.edit.SetupPointSelection>> listSelected = mListSelected;
        java.lang.String itemTitle = null;
        android.graphics.drawable.Drawable listSelectedHasItemMboundView0AndroidDrawableRippleBgItemSetupPointSelectedMboundView0AndroidDrawableRippleBgItemSetupPointUnselected = null;
        boolean listSelectedHasItem = false;
        int listSelectedHasItemTitleItemAndroidColorBlackTitleItemAndroidColorWhite = 0;
        com.lanvavik.talkinganimal.interfaces.IAdapterEditSetupPoint editSetupPointListener = mEditSetupPointListener;
        java.util.Stack<com.lanvavik.talkinganimal.data.models.edit.SetupPointSelection> listSelectedGetValue = null;
        int listSelectedHasItemItemIconOnItemIconOff = 0;
        java.lang.Integer itemIconOn = null;
        java.lang.Integer itemIconOff = null;

        // 0xb covers listSelected, item and invalidate all, the three inputs to the selected
        // state.
        if ((dirtyFlags & 0xbL) != 0) {
                // 0xa limits the title read to an item change or a full pass, so a new stack alone
                // does not re-read the title.
                if ((dirtyFlags & 0xaL) != 0) {

                        if (item != null) {
                            // read item.title
                        itemTitle = item.getTitle();
                    }
                }
                if (listSelected != null) {
                    // read listSelected.getValue()
                    listSelectedGetValue = listSelected.getValue();
                }
                // selected when the item is found in the stack; a missing stack selects nothing
                listSelectedHasItem = (listSelectedGetValue != null ? listSelectedGetValue.search(item) : -1) != -1;
            // The branch bits record which icon is needed: 0x200 triggers the iconOn read below
            // and 0x100 the iconOff read, so only one getter runs. Example: for a stack [A, B]
            // with B on top and item A, search returns 2, so the row is selected and bits 0x2A0
            // are added.
            if((dirtyFlags & 0xbL) != 0) {
                if(listSelectedHasItem) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }
            // Loads the selected or unselected ripple background from the root's context on each
            // pass that touches selection.
            listSelectedHasItemMboundView0AndroidDrawableRippleBgItemSetupPointSelectedMboundView0AndroidDrawableRippleBgItemSetupPointUnselected = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), listSelectedHasItem ? R.drawable.ripple_bg_item_setup_point_selected : R.drawable.ripple_bg_item_setup_point_unselected);
            // Resolves the colour id through the title view's context: black text when selected,
            // white otherwise.
            listSelectedHasItemTitleItemAndroidColorBlackTitleItemAndroidColorWhite = getColorFromResource(titleItem, listSelectedHasItem ? R.color.black : R.color.white);
        }
        if ((dirtyFlags & 0x200L) != 0) {

                if (item != null) {
                    // read item.iconOn
                    itemIconOn = item.getIconOn();
                }
        }
        if ((dirtyFlags & 0x100L) != 0) {

                if (item != null) {
                    // read item.iconOff
                    itemIconOff = item.getIconOff();
                }
        }
        // safeUnbox turns a null icon into 0, including one left null by a null item, before it
        // reaches the image adapter.
        if ((dirtyFlags & 0xbL) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(selected ? item.iconOn : item.iconOff)
            listSelectedHasItemItemIconOnItemIconOff = androidx.databinding.ViewDataBinding.safeUnbox(listSelectedHasItem ? itemIconOn : itemIconOff);
        }

        // Icon, background and text colour are written together because all three depend on the
        // same selected flag.
        if ((dirtyFlags & 0xbL) != 0) {

            com.lanvavik.talkinganimal.utils.BindingAdaptersKt.setImageResource(this.imgItem, listSelectedHasItemItemIconOnItemIconOff);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, listSelectedHasItemMboundView0AndroidDrawableRippleBgItemSetupPointSelectedMboundView0AndroidDrawableRippleBgItemSetupPointUnselected);
            this.titleItem.setTextColor(listSelectedHasItemTitleItemAndroidColorBlackTitleItemAndroidColorWhite);
        }
        // mCallback9 never changes, so the click listener is attached only on a full invalidation,
        // which the constructor triggers.
        if ((dirtyFlags & 0x8L) != 0) {

            com.lanvavik.talkinganimal.utils.BindingAdaptersKt.onDebouncedClick(this.mboundView0, mCallback9);
        }
        // The title is set only when the item changed; with a null item, itemTitle stays null.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleItem, itemTitle);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.lanvavik.talkinganimal.data.models.edit.SetupPointSelection item = mItem;
        // editSetupPointListener
        com.lanvavik.talkinganimal.interfaces.IAdapterEditSetupPoint editSetupPointListener = mEditSetupPointListener;
        // editSetupPointListener != null
        boolean editSetupPointListenerJavaLangObjectNull = false;



        // A null listener makes the click do nothing. Otherwise the listener gets the item bound
        // when the click arrives, which may be null.
        editSetupPointListenerJavaLangObjectNull = (editSetupPointListener) != (null);
        if (editSetupPointListenerJavaLangObjectNull) {


            editSetupPointListener.onClickSetupPointItem(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: listSelected
        0x2L: item
        0x4L: editSetupPointListener
        0x8L: invalidate all
        0x10L, 0x40L, 0x100L: item not selected
        0x20L, 0x80L, 0x200L: item selected
    flag mapping end*/
}
