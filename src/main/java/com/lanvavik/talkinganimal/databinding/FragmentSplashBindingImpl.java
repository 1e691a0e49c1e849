/*
 * Binds the splash layout: it holds the root ConstraintLayout and two unnamed image views, hands
 * five more views to FragmentSplashBinding, and on a rebind passes fixed drawables to the app's
 * image adapters and starts rotateAnim on imgChatAnim. It has no variables and observes no fields.
 * The one dirty bit set by invalidateAll is therefore the only trigger for executeBindings, and
 * each invalidateAll call rebinds every image.
 */
package com.lanvavik.talkinganimal.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanvavik.talkinganimal.R;

public class FragmentSplashBindingImpl extends FragmentSplashBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only spaceGrayCat is found by its id, into slot 7. Slots 0 to 6 are the root and the
        // views with binding expressions, which mapBindings finds through their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spaceGrayCat, 7);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the flags to 0x1, the only bit executeBindings tests.
     */
    private long mDirtyFlags = -1L;

    public FragmentSplashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: index 0 is the root, 1 to 6 are the bound views, and 7 is spaceGrayCat.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @SuppressLint("RestrictedApi")
    private FragmentSplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable field slots, which is why onFieldChange never has a change to
        // handle.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (android.widget.Space) bindings[7]
        );
        // Clears the binding tags that mapBindings used to find these views, so the lookup tags
        // are not left on them.
        this.imgChat.setTag(null);
        this.imgChatAnim.setTag(null);
        this.imgGrayCat.setTag(null);
        this.imgWhiteCat.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first bind; without it the images stay empty until invalidateAll is called
        // again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs because 0x1 is the only bit this binding ever uses.
            mDirtyFlags = 0x1L;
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

    @SuppressLint("RestrictedApi")
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no field is registered for observation.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing under the lock means an invalidateAll that arrives during a pass
            // sets the bit again and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Each drawable is loaded with AppCompatResources using the target view's own context,
            // and every adapter call passes false as its last argument. imgChatAnim gets
            // rotateAnim(true) before its drawable is bound.
            com.lanvavik.talkinganimal.utils.BindingAdaptersKt.bindImageGlideDrawable(this.imgChat, androidx.appcompat.content.res.AppCompatResources.getDrawable(imgChat.getContext(), R.drawable.img_chat_splash_fragment), false);
            com.lanvavik.talkinganimal.utils.BindingAdaptersKt.rotateAnim(this.imgChatAnim, true);
            com.lanvavik.talkinganimal.utils.BindingAdaptersKt.bindImageGlideDrawable(this.imgChatAnim, androidx.appcompat.content.res.AppCompatResources.getDrawable(imgChatAnim.getContext(), R.drawable.img_chat_rotate_splash_screen), false);
            com.lanvavik.talkinganimal.utils.BindingAdaptersKt.bindImageGlideDrawable(this.imgGrayCat, androidx.appcompat.content.res.AppCompatResources.getDrawable(imgGrayCat.getContext(), R.drawable.img_gray_cat_splash_fragment), false);
            com.lanvavik.talkinganimal.utils.BindingAdaptersKt.bindImageGlideDrawable(this.imgWhiteCat, androidx.appcompat.content.res.AppCompatResources.getDrawable(imgWhiteCat.getContext(), R.drawable.img_white_cat_splash_screen), false);
            com.lanvavik.talkinganimal.utils.BindingAdaptersKt.bindImageGlideDrawable(this.mboundView1, androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.bg_foot_splash_fragment), false);
            com.lanvavik.talkinganimal.utils.BindingAdaptersKt.bindImageGlideDrawable(this.mboundView2, androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.img_app_name), false);
        }
    }
}
