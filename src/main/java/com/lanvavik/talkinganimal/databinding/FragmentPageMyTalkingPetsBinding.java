/*
 * Gives typed access to the fragment_page_my_talking_pets layout through one bindable
 * AdapterMyTalkingPets variable. It exposes no view fields, so callers reach views only through
 * the root. Static inflate and bind overloads build the binding with the default component or with
 * one passed in.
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

import com.lanvavik.talkinganimal.R;
import com.lanvavik.talkinganimal.adapters.AdapterMyTalkingPets;

public abstract class FragmentPageMyTalkingPetsBinding extends ViewDataBinding {
    @Bindable
    protected AdapterMyTalkingPets mAdapterMyTalkingPets;

    /**
     * Only the component, the root and the observed-field count go to the superclass. There are no
     * views to store.
     */
    protected FragmentPageMyTalkingPetsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * With attachToRoot true, the inflated view is added to root. When false, root only shapes the
     * layout parameters.
     */
    public static FragmentPageMyTalkingPetsBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPageMyTalkingPetsBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentPageMyTalkingPetsBinding>inflateInternal(inflater, R.layout.fragment_page_my_talking_pets, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller adds the root to its container.
     */
    public static FragmentPageMyTalkingPetsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPageMyTalkingPetsBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable Object component) {
        return ViewDataBinding.<FragmentPageMyTalkingPetsBinding>inflateInternal(inflater, R.layout.fragment_page_my_talking_pets, null, false, component);
    }

    /**
     * Wraps a view already inflated from fragment_page_my_talking_pets. A view from another layout
     * makes the cast fail.
     */
    public static FragmentPageMyTalkingPetsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPageMyTalkingPetsBinding bind(@NonNull View view,
                                                        @Nullable Object component) {
        return (FragmentPageMyTalkingPetsBinding) bind(component, view, R.layout.fragment_page_my_talking_pets);
    }

    public abstract void setAdapterMyTalkingPets(@Nullable AdapterMyTalkingPets AdapterMyTalkingPets);

    @Nullable
    public AdapterMyTalkingPets getAdapterMyTalkingPets() {
        return mAdapterMyTalkingPets;
    }

}
