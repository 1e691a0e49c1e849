/*
 * Declares typed view references and two bindable variables for the fragment_view_user_template
 * layout, plus static entry points that create a binding for it. inflate builds a new view
 * hierarchy from the layout, while bind attaches to a view that already exists; both go through
 * ViewDataBinding, which returns the concrete subclass. Subclasses supply the views through the
 * constructor and implement the two abstract setters, which store a view model and a player-state
 * LiveData that later bindings read. The getters return whatever the setters last stored, or null
 * until then.
 */
package com.lanvavik.talkinganimal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.lanvavik.talkinganimal.R;
import com.base.baselibrary.utils.player.AppPlayer;

public abstract class FragmentViewUserTemplateBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout bannerContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnDelete;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnEdit;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnExport;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnShare;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgPreview;
    @NonNull
    public final android.widget.LinearLayout llDelete;
    @NonNull
    public final android.widget.LinearLayout llEdit;
    @NonNull
    public final android.widget.LinearLayout llExport;
    @NonNull
    public final android.widget.LinearLayout llShare;
    @NonNull
    public final com.google.android.exoplayer2.ui.PlayerView playerView;
    @NonNull
    public final android.widget.TextView txtDelete;
    @NonNull
    public final android.widget.TextView txtEdit;
    @NonNull
    public final android.widget.TextView txtExport;
    @NonNull
    public final android.widget.TextView txtShare;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout viewGroupBottom;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout viewGroupMid;
    @NonNull
    public final RelativeLayout viewGroupTop;
    /**
     * View model whose talking-pet data and click methods the layout uses; it stays null until
     * setViewUserTemplateViewModel is called.
     */
    @Bindable
    protected com.lanvavik.talkinganimal.viewmodels.ViewUserTemplateViewModel mViewUserTemplateViewModel;
    /**
     * Player-state LiveData; the concrete binding observes it and toggles view visibility whenever
     * its value changes.
     */
    @Bindable
    protected MutableLiveData<AppPlayer.State> mLiveStatePlayer;

    protected FragmentViewUserTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RelativeLayout bannerContainer
            , androidx.appcompat.widget.AppCompatImageView btnDelete
            , androidx.appcompat.widget.AppCompatImageView btnEdit
            , androidx.appcompat.widget.AppCompatImageView btnExport
            , androidx.appcompat.widget.AppCompatImageView btnShare
            , androidx.appcompat.widget.AppCompatImageView imgPreview
            , android.widget.LinearLayout llDelete
            , android.widget.LinearLayout llEdit
            , android.widget.LinearLayout llExport
            , android.widget.LinearLayout llShare
            , com.google.android.exoplayer2.ui.PlayerView playerView
            , android.widget.TextView txtDelete
            , android.widget.TextView txtEdit
            , android.widget.TextView txtExport
            , android.widget.TextView txtShare
            , androidx.constraintlayout.widget.ConstraintLayout viewGroupBottom
            , androidx.constraintlayout.widget.ConstraintLayout viewGroupMid
            , RelativeLayout viewGroupTop
    ) {
        // _localFieldCount sizes the base class's table of observed fields. The concrete binding
        // passes 2, one slot for each LiveData it observes.
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerContainer = bannerContainer;
        this.btnDelete = btnDelete;
        this.btnEdit = btnEdit;
        this.btnExport = btnExport;
        this.btnShare = btnShare;
        this.imgPreview = imgPreview;
        this.llDelete = llDelete;
        this.llEdit = llEdit;
        this.llExport = llExport;
        this.llShare = llShare;
        this.playerView = playerView;
        this.txtDelete = txtDelete;
        this.txtEdit = txtEdit;
        this.txtExport = txtExport;
        this.txtShare = txtShare;
        this.viewGroupBottom = viewGroupBottom;
        this.viewGroupMid = viewGroupMid;
        this.viewGroupTop = viewGroupTop;
    }

    //getters
    @Nullable
    public com.lanvavik.talkinganimal.viewmodels.ViewUserTemplateViewModel getViewUserTemplateViewModel() {
        return mViewUserTemplateViewModel;
    }

    @Nullable
    public MutableLiveData<AppPlayer.State> getLiveStatePlayer() {
        return mLiveStatePlayer;
    }

    //setters
    public abstract void setViewUserTemplateViewModel(@Nullable com.lanvavik.talkinganimal.viewmodels.ViewUserTemplateViewModel viewUserTemplateViewModel);

    /**
     * The concrete setter also registers the LiveData for observation, so later value changes
     * reach the views, not just the value present at set time.
     */
    public abstract void setLiveStatePlayer(@Nullable MutableLiveData<AppPlayer.State> liveStatePlayer);

    //inflation
    @NonNull
    public static FragmentViewUserTemplateBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the app-wide default DataBindingComponent, which is null when none has been set.
        return inflate(layoutInflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentViewUserTemplateBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // With attachToParent false, the parent only supplies layout parameters for the inflated
        // root; with true, the root is also added to the parent.
        return ViewDataBinding.<FragmentViewUserTemplateBinding>inflateInternal(layoutInflater, R.layout.fragment_view_user_template, parent, attachToParent, component);
    }

    @NonNull
    public static FragmentViewUserTemplateBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentViewUserTemplateBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // There is no parent, so the root is inflated without layout parameters from a container.
        return ViewDataBinding.<FragmentViewUserTemplateBinding>inflateInternal(layoutInflater, R.layout.fragment_view_user_template, null, false, component);
    }

    //bindings
    @NonNull
    public static FragmentViewUserTemplateBinding bind(@NonNull View view) {
        // For a view already inflated from fragment_view_user_template by other means, such as a
        // plain LayoutInflater.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentViewUserTemplateBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding class to build for this view, and the cast
        // relies on it producing this type.
        return (FragmentViewUserTemplateBinding)bind(component, view, R.layout.fragment_view_user_template);
    }
}
