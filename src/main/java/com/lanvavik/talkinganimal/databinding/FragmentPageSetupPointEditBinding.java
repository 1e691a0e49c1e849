/*
 * Gives typed access to the fragment_page_setup_point_edit layout. It exposes four views, a banner
 * RelativeLayout, a FrameLayout, a RecyclerView and a TextView, and two bindable variables: an
 * AdapterEditSetupPoint and a PageSetupPointEditViewModel. Subclasses implement both setters and
 * supply the views through the constructor. Static inflate and bind overloads create instances
 * through ViewDataBinding.
 */
package com.lanvavik.talkinganimal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvavik.talkinganimal.R;
import com.lanvavik.talkinganimal.adapters.AdapterEditSetupPoint;
import com.lanvavik.talkinganimal.viewmodels.PageSetupPointEditViewModel;

public abstract class FragmentPageSetupPointEditBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout bannerContainer;
    @NonNull
    public final FrameLayout flView;
    @NonNull
    public final RecyclerView rcvSetupPoint;
    @NonNull
    public final TextView tvSetupPoint;
    /**
     * Protected so the implementing subclass can read it in its bind pass. Outside code reads it
     * through getAdapterSetupPoint.
     */
    @Bindable
    protected AdapterEditSetupPoint mAdapterSetupPoint;
    @Bindable
    protected PageSetupPointEditViewModel mPageSetupPointEditViewModel;

    /**
     * The subclass passes the views found in the inflated tree, in this order. They are stored
     * once and never reassigned.
     */
    protected FragmentPageSetupPointEditBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout bannerContainer, FrameLayout flView, RecyclerView rcvSetupPoint, TextView tvSetupPoint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerContainer = bannerContainer;
        this.flView = flView;
        this.rcvSetupPoint = rcvSetupPoint;
        this.tvSetupPoint = tvSetupPoint;
    }

    /**
     * With attachToRoot true, the view is added to root. With false, root only provides layout
     * parameters.
     */
    public static FragmentPageSetupPointEditBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPageSetupPointEditBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentPageSetupPointEditBinding>inflateInternal(inflater, R.layout.fragment_page_setup_point_edit, root, attachToRoot, component);
    }

    /**
     * Uses no parent and does not attach, so the caller must place the returned root view itself.
     */
    public static FragmentPageSetupPointEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPageSetupPointEditBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable Object component) {
        return ViewDataBinding.<FragmentPageSetupPointEditBinding>inflateInternal(inflater, R.layout.fragment_page_setup_point_edit, null, false, component);
    }

    /**
     * Binds an existing view. It must come from fragment_page_setup_point_edit, or the cast fails.
     */
    public static FragmentPageSetupPointEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPageSetupPointEditBinding bind(@NonNull View view,
                                                         @Nullable Object component) {
        return (FragmentPageSetupPointEditBinding) bind(component, view, R.layout.fragment_page_setup_point_edit);
    }

    /**
     * The implementation decides how the stored adapter reaches rcvSetupPoint. Passing null is
     * allowed by the annotation.
     */
    public abstract void setAdapterSetupPoint(@Nullable AdapterEditSetupPoint AdapterSetupPoint);

    @Nullable
    public AdapterEditSetupPoint getAdapterSetupPoint() {
        return mAdapterSetupPoint;
    }

    /**
     * Implemented by the subclass, which stores the view model in the protected field read by the
     * getter below.
     */
    public abstract void setPageSetupPointEditViewModel(@Nullable PageSetupPointEditViewModel PageSetupPointEditViewModel);

    @Nullable
    public PageSetupPointEditViewModel getPageSetupPointEditViewModel() {
        return mPageSetupPointEditViewModel;
    }
}
