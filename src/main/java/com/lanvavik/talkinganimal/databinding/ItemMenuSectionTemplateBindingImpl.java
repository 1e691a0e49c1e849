/*
 * Binds a menu section: title text, a template grid with adapter, item decoration and prefetch
 * count, and a see-more text whose visibility, color, rotation and tint follow the section. The
 * section's isOpened ObservableBoolean is watched as local field 0, so toggling it sets bit 0x1
 * and reruns only the state-dependent updates. Setters and the observer set dirty bits and request
 * a rebind. executeBindings snapshots and clears them, derives values and updates only the
 * affected views. Clicking the see-more text calls the section listener's onSeeMore with the
 * current item, adapter and visible count.
 */
package com.lanvavik.talkinganimal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvavik.talkinganimal.R;

public class ItemMenuSectionTemplateBindingImpl extends ItemMenuSectionTemplateBinding implements com.lanvavik.talkinganimal.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // rlTop has no binding expression, so it is found by id and stored in slot 4; the other
        // views are found by their binding tags.
        sViewsWithIds.put(R.id.rlTop, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ItemMenuSectionTemplateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root, 1 title, 2 see-more text, 3 grid, 4 rlTop.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMenuSectionTemplateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable this binding watches, the isOpened field registered under
        // id 0 in executeBindings.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerGrid.setTag(null);
        this.titleText.setTag(null);
        this.txtSeeMore.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.lanvavik.talkinganimal.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the initial-pass bit and every mask in executeBindings includes it, so
                // the first pass binds every view, including the decoration and click listener
                // that only it sets.
                mDirtyFlags = 0x20L;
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
        // Any id not listed here returns false, so the caller knows the variable does not belong
        // to this layout.
        if (25 == variableId) {
            setItem((com.lanvavik.talkinganimal.data.models.project.MenuSection) variable);
        }
        else if (5 == variableId) {
            setAdapterListTemplate((com.lanvavik.talkinganimal.adapters.AdapterListTemplate) variable);
        }
        else if (24 == variableId) {
            setIAdapterMenuSectionTemplate((com.lanvavik.talkinganimal.interfaces.IAdapterMenuSectionTemplate) variable);
        }
        else if (41 == variableId) {
            setVisibleItem((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.lanvavik.talkinganimal.data.models.project.MenuSection Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x2 lies inside both 0x23 and 0x22, so a new section recomputes the open state,
            // color, title, list size and see-more visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setAdapterListTemplate(@Nullable com.lanvavik.talkinganimal.adapters.AdapterListTemplate AdapterListTemplate) {
        this.mAdapterListTemplate = AdapterListTemplate;
        synchronized(this) {
            // Only the 0x24 mask includes 0x4, so a new adapter is applied without touching the
            // other views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setIAdapterMenuSectionTemplate(@Nullable com.lanvavik.talkinganimal.interfaces.IAdapterMenuSectionTemplate IAdapterMenuSectionTemplateListener) {
        this.mIAdapterMenuSectionTemplate = IAdapterMenuSectionTemplateListener;
        synchronized(this) {
            // No mask includes 0x8; the listener is read only when a click happens.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public void setVisibleItem(@Nullable java.lang.Integer VisibleItem) {
        this.mVisibleItem = VisibleItem;
        synchronized(this) {
            // Like the listener, visibleItem changes no view and is only passed on in the click
            // callback.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only id 0 is ever registered, so every other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItemIsOpened((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemIsOpened(androidx.databinding.ObservableBoolean ItemIsOpened, int fieldId) {
        // ObservableBoolean.set notifies with field id 0; returning true makes the base class
        // request a rebind, which then sees bit 0x1.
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
            // Clearing under the lock lets changes that arrive during binding mark work for the
            // next pass instead of being lost.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.lanvavik.talkinganimal.data.models.project.MenuSection item = mItem;
        com.lanvavik.talkinganimal.adapters.AdapterListTemplate adapterListTemplate = mAdapterListTemplate;
        com.lanvavik.talkinganimal.interfaces.IAdapterMenuSectionTemplate iAdapterMenuSectionTemplate = mIAdapterMenuSectionTemplate;
        java.lang.Integer visibleItem = mVisibleItem;
        int txtSeeMoreColorRes = 0;
        androidx.databinding.ObservableBoolean itemIsOpened = null;
        boolean itemIsOpenedGet = false;
        java.lang.String itemTitle = null;
        java.util.List<com.lanvavik.talkinganimal.data.models.project.Template> gridAdapterList = null;
        java.lang.Integer itemMaxCount = null;
        boolean gridAdapterListIsEmpty = false;
        int gridAdapterListSize = 0;
        boolean gridAdapterListSizeAboveMax = false;
        int txtSeeMoreVisibility = 0;
        int prefetchItemCount = 0;

        // 0x23 combines isOpened, item and the initial pass, so any of them recomputes the open
        // state.
        if ((dirtyFlags & 0x23L) != 0) {
                if (item != null) {
                    // read item.isOpened
                    itemIsOpened = item.isOpened();
                }
                // Registering under id 0 replaces the previously watched observable; a null
                // section passes null and stops watching, so an old section's isOpened no longer
                // triggers rebinds.
                updateRegistration(0, itemIsOpened);

                // A null section or null isOpened counts as closed, so the closed color and state
                // are used.
                if (itemIsOpened != null) {
                    // read item.isOpened.get()
                    itemIsOpenedGet = itemIsOpened.get();
                }
            if((dirtyFlags & 0x23L) != 0) {
                if(itemIsOpenedGet) {
                        // Bits 0x80 and 0x40 record which branch was taken; this method does not
                        // read them again.
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read item.isOpened.get() ? @color/colorTextSeeMoreOpen : @color/colorTextSeeMoreClose
                txtSeeMoreColorRes = (itemIsOpenedGet) ? (getColorFromResource(txtSeeMore, R.color.colorTextSeeMoreOpen)) : (getColorFromResource(txtSeeMore, R.color.colorTextSeeMoreClose));

            // The list part runs only for a new section or the initial pass; an isOpened toggle
            // alone (0x1) skips it and leaves the title and visibility unchanged.
            if ((dirtyFlags & 0x22L) != 0) {
                    if (item != null) {
                        // read item title, templates and the number of templates shown before "see more"
                        itemTitle = item.getTitle();
                        gridAdapterList = item.getTemplates();
                        itemMaxCount = item.getTemplatesVisible();
                    }

                    // A null list leaves the size at 0 and the empty flag false.
                    if (gridAdapterList != null) {
                        gridAdapterListIsEmpty = gridAdapterList.isEmpty();
                        gridAdapterListSize = gridAdapterList.size();
                    }
                if((dirtyFlags & 0x22L) != 0) {
                    if(gridAdapterListIsEmpty) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                    // "see more" is shown only when there are more templates than the section displays
                    gridAdapterListSizeAboveMax = (gridAdapterListSize) > (androidx.databinding.ViewDataBinding.safeUnbox(itemMaxCount));
                if((dirtyFlags & 0x22L) != 0) {
                    if(gridAdapterListSizeAboveMax) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    txtSeeMoreVisibility = (gridAdapterListSizeAboveMax) ? (View.VISIBLE) : (View.GONE);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x22L) != 0 && !gridAdapterListIsEmpty) {
            // read item templates isEmpty() ? 0 : size()
            prefetchItemCount = gridAdapterListSize;
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // The adapter is applied only on the initial pass or when the adapter changes, not
            // when only the section changes.
            com.lanvavik.talkinganimal.utils.BindingAdaptersKt.applyAdapter(this.recyclerGrid, adapterListTemplate);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // prefetchItemCount is the list size when the list has items, and 0 when it is empty
            // or null.
            com.lanvavik.talkinganimal.utils.BindingAdaptersKt.setPrefetchItemCount(this.recyclerGrid, prefetchItemCount);
            // With a null section, a null title is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTitle);
            this.txtSeeMore.setVisibility(txtSeeMoreVisibility);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Runs only on the initial pass because none of these arguments depend on a variable;
            // parseInt throws NumberFormatException if staticDimenSpacing() returns text that is
            // not an integer.
            com.lanvavik.talkinganimal.utils.BindingAdaptersKt.setItemDecoration(this.recyclerGrid, java.lang.Integer.parseInt("3"), java.lang.Integer.parseInt(com.lanvavik.talkinganimal.utils.Utils.staticDimenSpacing()), true);
            this.txtSeeMore.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // Runs on every isOpened toggle; the color was chosen above from the same boolean.
            this.txtSeeMore.setTextColor(txtSeeMoreColorRes);
            com.lanvavik.talkinganimal.utils.BindingAdaptersKt.setImageRotateWithCondition(this.txtSeeMore, itemIsOpenedGet);
            // Both colors are passed, and the adapter chooses between them using itemIsOpenedGet.
            com.lanvavik.talkinganimal.utils.BindingAdaptersKt.setCustomTint(this.txtSeeMore, itemIsOpenedGet, getColorFromResource(this.txtSeeMore, R.color.colorTextSeeMoreOpen), getColorFromResource(this.txtSeeMore, R.color.colorTextSeeMoreClose));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.lanvavik.talkinganimal.data.models.project.MenuSection item = mItem;
        // All values are read at click time, so the listener gets whatever is current, and any of
        // them may be null.
        com.lanvavik.talkinganimal.adapters.AdapterListTemplate adapterListTemplate = mAdapterListTemplate;
        java.lang.Integer visibleItem = mVisibleItem;
        // iAdapterMenuSectionTemplate != null
        boolean iAdapterMenuSectionTemplateJavaLangObjectNull = false;
        // iAdapterMenuSectionTemplate
        com.lanvavik.talkinganimal.interfaces.IAdapterMenuSectionTemplate iAdapterMenuSectionTemplate = mIAdapterMenuSectionTemplate;

        // Without a listener the click is ignored.
        iAdapterMenuSectionTemplateJavaLangObjectNull = (iAdapterMenuSectionTemplate) != (null);
        if (iAdapterMenuSectionTemplateJavaLangObjectNull) {
            iAdapterMenuSectionTemplate.onSeeMore(item, adapterListTemplate, visibleItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.isOpened
        flag 1 (0x2L): item
        flag 2 (0x4L): adapterListTemplate
        flag 3 (0x8L): iAdapterMenuSectionTemplate
        flag 4 (0x10L): visibleItem
        flag 5 (0x20L): null
        flag 6 (0x40L): item.isOpened.get() is false
        flag 7 (0x80L): item.isOpened.get() is true
        flag 8 (0x100L): template count does not exceed the section limit
        flag 9 (0x200L): template count exceeds the section limit
        flag 10 (0x400L): template list is not empty
        flag 11 (0x800L): template list is empty
    flag mapping end*/
}
