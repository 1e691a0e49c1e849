/*
 * Abstract binding for the watch-video layout that exposes its two image views, tryForFree and
 * watchAVideo. The static inflate and bind overloads pass the default DataBindingComponent to the
 * deprecated variants. Those variants hand R.layout.activity_watch_video to ViewDataBinding, which
 * returns the matching binding.
 */
package com.lanvavik.talkinganimal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvavik.talkinganimal.R;

public abstract class ActivityWatchVideoBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView tryForFree;
    @NonNull
    public final AppCompatImageView watchAVideo;
    /**
     * Called by the concrete binding after it has found the views, so both fields are set once and
     * never change.
     */
    protected ActivityWatchVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView tryForFree, AppCompatImageView watchAVideo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tryForFree = tryForFree;
        this.watchAVideo = watchAVideo;
    }
    @NonNull
    public static ActivityWatchVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; a caller with its own component uses the overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type, Object for
     * backwards compatibility
     */
    @Deprecated
    @NonNull
    public static ActivityWatchVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout into root and attaches it only when attachToRoot is
        // true.
        return ViewDataBinding.<com.lanvavik.talkinganimal.databinding.ActivityWatchVideoBinding>inflateInternal(inflater, R.layout.activity_watch_video, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityWatchVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent, so the layout root's layout params are not resolved against one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type, Object for
     * backwards compatibility
     */
    @Deprecated
    @NonNull
    public static ActivityWatchVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns the inflated view unattached.
        return ViewDataBinding.<com.lanvavik.talkinganimal.databinding.ActivityWatchVideoBinding>inflateInternal(inflater, R.layout.activity_watch_video, null, false, component);
    }
    @NonNull
    public static ActivityWatchVideoBinding bind(@NonNull View view) {
        // Wraps a view that already exists, again with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type, Object for
     * backwards compatibility
     */
    @Deprecated
    @NonNull
    public static ActivityWatchVideoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only when the view was inflated from activity_watch_video.
        return (ActivityWatchVideoBinding)bind(component, view, R.layout.activity_watch_video);
    }
}
