/*
 * Abstract binding for the exit-edit-screen dialog layout, giving typed access to its cancel and
 * exit TextViews and its root RelativeLayout. The overloads that take no component pass the
 * default DataBindingComponent to deprecated variants. Those variants give
 * R.layout.dialog_exit_edit_screen to ViewDataBinding, which inflates the layout or wraps an
 * existing view.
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

public abstract class DialogExitEditScreenBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final TextView btnExit;
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * The concrete binding supplies the views it found, and they are stored once in the final
     * fields.
     */
    protected DialogExitEditScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnCancel, TextView btnExit, RelativeLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnExit = btnExit;
        this.rootLayout = rootLayout;
    }
    @NonNull
    public static DialogExitEditScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component to the four-argument overload so callers need not supply
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type, Object for
     * backwards compatibility
     */
    @Deprecated
    @NonNull
    public static DialogExitEditScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the exit dialog layout into root, attaching the result only
        // when attachToRoot is true.
        return ViewDataBinding.<com.lanvavik.talkinganimal.databinding.DialogExitEditScreenBinding>inflateInternal(inflater, R.layout.dialog_exit_edit_screen, root, attachToRoot, component);
    }
    @NonNull
    public static DialogExitEditScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, this delegates with the default component to the overload that
        // inflates unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type, Object for
     * backwards compatibility
     */
    @Deprecated
    @NonNull
    public static DialogExitEditScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false attach flag mean the caller gets a detached view tree to place
        // itself.
        return ViewDataBinding.<com.lanvavik.talkinganimal.databinding.DialogExitEditScreenBinding>inflateInternal(inflater, R.layout.dialog_exit_edit_screen, null, false, component);
    }
    @NonNull
    public static DialogExitEditScreenBinding bind(@NonNull View view) {
        // For a view already inflated from this layout, delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type, Object for
     * backwards compatibility
     */
    @Deprecated
    @NonNull
    public static DialogExitEditScreenBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from dialog_exit_edit_screen; bind selects the binding class by that
        // layout id before the cast.
        return (DialogExitEditScreenBinding)bind(component, view, R.layout.dialog_exit_edit_screen);
    }
}
