/*
 * Maps the inflated views into fields and pushes mTextLoading into the layout's TextView.
 * setTextLoading and invalidateAll set bits in mDirtyFlags under this object's lock and then call
 * requestRebind. executeBindings later copies the flags and resets them to zero under the same
 * lock, and it writes the text when either bit is set. Bit 0x1 marks a changed text and bit 0x2
 * marks a full refresh.
 */
package com.lanvavik.talkinganimal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanvavik.talkinganimal.R;

public class LayoutLoadingCatBindingImpl extends LayoutLoadingCatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions are found by id; animationView goes into
        // slot 2 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.animationView, 2);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;

    public LayoutLoadingCatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-slot array: slot 0 holds the root LinearLayout, slot 1 the
        // TextView and slot 2 the animation view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutLoadingCatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.flLoading.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets flag 0x2 so the first executeBindings writes the text even if setTextLoading is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so a pending 0x1 is replaced; 0x2 on its own already
                // passes the 0x3 mask.
                mDirtyFlags = 0x2L;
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
        // 38 is the id this binding uses for TextLoading; any other id returns false, which tells
        // the caller the variable was not handled.
        if (38 == variableId) {
            setTextLoading((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTextLoading(@Nullable String TextLoading) {
        this.mTextLoading = TextLoading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property observers hear of the change before the view updates; the TextView is updated
        // later by the scheduled rebind.
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing inside one lock means a setter that runs during this pass sets
            // its bit afterwards and triggers another pass, so its change is not lost.
            mDirtyFlags = 0;
        }
        java.lang.String textLoadingJavaLangObjectNull = null;
        java.lang.String textLoading = mTextLoading;

        // Example: after only setTextLoading, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so the
        // TextView receives the text; with flags 0 nothing is written.
        if ((dirtyFlags & 0x3L) != 0) {
            // read textLoading
                textLoadingJavaLangObjectNull = textLoading;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, textLoadingJavaLangObjectNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): TextLoading
        flag 1 (0x2L): null
    flag mapping end*/
}
