/*
 * Gives typed access to the fragment_page_list_template layout: its RecyclerView and a bindable
 * AdapterListMenuSection variable whose setter subclasses implement. Static inflate and bind
 * overloads build the binding through ViewDataBinding, either with the default component or with
 * one passed in explicitly.
 */
package com.lanvavik.talkinganimal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvavik.talkinganimal.R;
import com.lanvavik.talkinganimal.adapters.AdapterListMenuSection;

public abstract class FragmentPageListTemplateBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rcv;
    @Bindable
    protected AdapterListMenuSection mAdapterListMenuSection;

    /**
     * Subclasses pass the RecyclerView they found in the inflated tree. It is final and held for
     * the life of the binding.
     */
    protected FragmentPageListTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rcv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rcv = rcv;
    }

    /**
     * With attachToRoot set, the inflated view is added to root. Otherwise root only supplies
     * layout parameters.
     */
    public static FragmentPageListTemplateBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPageListTemplateBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentPageListTemplateBinding>inflateInternal(inflater, R.layout.fragment_page_list_template, root, attachToRoot, component);
    }

    /**
     * Passes no parent and does not attach, so the caller must add the returned root view to a
     * container itself.
     */
    public static FragmentPageListTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPageListTemplateBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable Object component) {
        return ViewDataBinding.<FragmentPageListTemplateBinding>inflateInternal(inflater, R.layout.fragment_page_list_template, null, false, component);
    }

    /**
     * Binds an already inflated view instead of inflating a new one. The view must come from
     * fragment_page_list_template for the cast to hold.
     */
    public static FragmentPageListTemplateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPageListTemplateBinding bind(@NonNull View view,
                                                       @Nullable Object component) {
        return (FragmentPageListTemplateBinding) bind(component, view, R.layout.fragment_page_list_template);
    }

    public abstract void setAdapterListMenuSection(@Nullable AdapterListMenuSection AdapterListMenuSection);

    @Nullable
    public AdapterListMenuSection getAdapterListMenuSection() {
        return mAdapterListMenuSection;
    }

}
