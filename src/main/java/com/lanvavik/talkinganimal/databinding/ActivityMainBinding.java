/*
 * Creates or attaches the data binding for the main activity's layout. Every inflate and bind
 * overload ends in a ViewDataBinding helper called with R.layout.activity_main. The overloads
 * without a component pass DataBindingUtil's default component.
 */
package com.lanvavik.talkinganimal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvavik.talkinganimal.R;

/**
 * Abstract binding for R.layout.activity_main. The layout only hosts the navigation fragment, so
 * there are no view fields and no variables.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    /**
     * _localFieldCount is the number of observable fields the subclass tracks;
     * ActivityMainBindingImpl passes 0.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type, Object for
     * backwards compatibility
     */
    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout, adds it to root when attachToRoot is true, and
        // returns the binding the mapper creates for it.
        return ViewDataBinding.<com.lanvavik.talkinganimal.databinding.ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type, Object for
     * backwards compatibility
     */
    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the layout is inflated detached and its root's layout params are
        // not resolved against any container.
        return ViewDataBinding.<com.lanvavik.talkinganimal.databinding.ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }
    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type, Object for
     * backwards compatibility
     */
    @Deprecated
    @NonNull
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the mapper returns this layout's binding class for
        // R.layout.activity_main. The view must be the root of that inflated layout.
        return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
    }
}
