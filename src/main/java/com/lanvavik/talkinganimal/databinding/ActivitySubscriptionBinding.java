/*
 * Gives code typed access to the subscription screen's views and creates or attaches the binding
 * for its layout. The constructor stores ten views that a subclass takes from the inflated
 * hierarchy. The static inflate and bind overloads go through ViewDataBinding with
 * R.layout.activity_subscription, using DataBindingUtil's default component when none is given.
 * Each view is a final field set at construction, so it stays the same for the binding's lifetime.
 */
package com.lanvavik.talkinganimal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvavik.talkinganimal.R;
import com.skyfishjy.library.RippleBackground;

/**
 * Abstract binding for R.layout.activity_subscription that exposes the three offer panels, their
 * videos and buttons, the close icon and the policy text. A generated subclass supplies
 * executeBindings.
 */
public abstract class ActivitySubscriptionBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout bgSub;
    @NonNull
    public final ConstraintLayout bgSub2;
    @NonNull
    public final ConstraintLayout bgTest;
    @NonNull
    public final AppCompatImageView buttonContinue1;
    @NonNull
    public final AppCompatImageView buttonContinue2;
    @NonNull
    public final RippleBackground buttonContinueTest;
    @NonNull
    public final ImageView icClose;
    @NonNull
    public final TextView policyContent;
    @NonNull
    public final VideoView videoView;
    @NonNull
    public final VideoView videoViewTest;
    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass listens to.
     */
    protected ActivitySubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout bgSub, ConstraintLayout bgSub2, ConstraintLayout bgTest, AppCompatImageView buttonContinue1, AppCompatImageView buttonContinue2, RippleBackground buttonContinueTest, ImageView icClose, TextView policyContent, VideoView videoView, VideoView videoViewTest) {
        // Several parameters share a type: three ConstraintLayouts, two AppCompatImageViews and
        // two VideoViews. The compiler cannot catch a subclass passing them in the wrong order,
        // and each view lands in the field matching its position.
        super(_bindingComponent, _root, _localFieldCount);
        this.bgSub = bgSub;
        this.bgSub2 = bgSub2;
        this.bgTest = bgTest;
        this.buttonContinue1 = buttonContinue1;
        this.buttonContinue2 = buttonContinue2;
        this.buttonContinueTest = buttonContinueTest;
        this.icClose = icClose;
        this.policyContent = policyContent;
        this.videoView = videoView;
        this.videoViewTest = videoViewTest;
    }
    @NonNull
    public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component held by DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type, Object for
     * backwards compatibility
     */
    @Deprecated
    @NonNull
    public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated layout is added to root. Either way, the returned
        // binding wraps the layout's own root view.
        return ViewDataBinding.<com.lanvavik.talkinganimal.databinding.ActivitySubscriptionBinding>inflateInternal(inflater, R.layout.activity_subscription, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type, Object for
     * backwards compatibility
     */
    @Deprecated
    @NonNull
    public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller must add the root view to the hierarchy itself.
        return ViewDataBinding.<com.lanvavik.talkinganimal.databinding.ActivitySubscriptionBinding>inflateInternal(inflater, R.layout.activity_subscription, null, false, component);
    }
    @NonNull
    public static ActivitySubscriptionBinding bind(@NonNull View view) {
        // The view must be the root of an inflated activity_subscription layout, because the
        // mapper picks the binding class from that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type, Object for
     * backwards compatibility
     */
    @Deprecated
    @NonNull
    public static ActivitySubscriptionBinding bind(@NonNull View view, @Nullable Object component) {
        // bind returns the ViewDataBinding type the mapper creates, and the cast narrows it to
        // this class.
        return (ActivitySubscriptionBinding)bind(component, view, R.layout.activity_subscription);
    }
}
