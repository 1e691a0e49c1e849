/*
 * Abstract binding for the delete-pet dialog layout, exposing its cancel and delete TextViews and
 * its root RelativeLayout. Each static inflate or bind overload without a component passes the
 * default DataBindingComponent to a deprecated overload. That overload hands
 * R.layout.dialog_delete_my_pet to ViewDataBinding to inflate or bind the layout.
 */
package com.lanvavik.talkinganimal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvavik.talkinganimal.R;

public abstract class DialogDeleteMyPetBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final TextView btnDelete;
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * The concrete binding passes in views it has already located, and the three final fields keep
     * them for the binding's lifetime.
     */
    protected DialogDeleteMyPetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnCancel, TextView btnDelete, RelativeLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnDelete = btnDelete;
        this.rootLayout = rootLayout;
    }
    @NonNull
    public static DialogDeleteMyPetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Calls the four-argument overload with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type, Object for
     * backwards compatibility
     */
    @Deprecated
    @NonNull
    public static DialogDeleteMyPetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The dialog layout is inflated under root, and attached to it only when attachToRoot is
        // true.
        return ViewDataBinding.<com.lanvavik.talkinganimal.databinding.DialogDeleteMyPetBinding>inflateInternal(inflater, R.layout.dialog_delete_my_pet, root, attachToRoot, component);
    }
    @NonNull
    public static DialogDeleteMyPetBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes the default component to the parentless overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type, Object for
     * backwards compatibility
     */
    @Deprecated
    @NonNull
    public static DialogDeleteMyPetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller adds the returned root view
        // wherever it is needed.
        return ViewDataBinding.<com.lanvavik.talkinganimal.databinding.DialogDeleteMyPetBinding>inflateInternal(inflater, R.layout.dialog_delete_my_pet, null, false, component);
    }
    @NonNull
    public static DialogDeleteMyPetBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type, Object for
     * backwards compatibility
     */
    @Deprecated
    @NonNull
    public static DialogDeleteMyPetBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view's layout is dialog_delete_my_pet; bind looks up the
        // binding registered for that layout id.
        return (DialogDeleteMyPetBinding)bind(component, view, R.layout.dialog_delete_my_pet);
    }
}
