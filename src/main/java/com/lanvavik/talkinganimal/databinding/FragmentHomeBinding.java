/*
 * Gives typed access to the home screen layout. The static inflate methods build it from
 * R.layout.fragment_home, and bind wraps a view tree already inflated from it. Both end in
 * ViewDataBinding, which calls the constructor with each view it found. The view fields are set
 * once there and never change afterwards, while the two view models sit in protected fields that
 * the getters return as they stand. Overloads without a component pass DataBindingUtil's default
 * one; the deprecated ones take a caller's component.
 */
package com.lanvavik.talkinganimal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.lanvavik.talkinganimal.R;
import com.lanvavik.talkinganimal.ui.view.MyTabLayout;
import com.lanvavik.talkinganimal.ui.view.RippleView;
import com.lanvavik.talkinganimal.viewmodels.ActivityViewModel;
import com.lanvavik.talkinganimal.viewmodels.HomeViewModel;

/**
 * Binding for R.layout.fragment_home. It exposes the views that have ids as final fields, the
 * included empty-state layout as a binding, and holds the two view models the subclass reads.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayoutHome;

  @NonNull
  public final RelativeLayout bannerContainer;

  @NonNull
  public final CoordinatorLayout coordinatorLayoutHome;

  /**
   * A binding of its own rather than a view, so the included layout's views are reached through
   * its fields.
   */
  @NonNull
  public final LayoutEmptyTemplatePetsBinding emptyHomeLayout;

  @NonNull
  public final AppCompatImageView fab;

  @NonNull
  public final AppCompatImageView imgIconBtnCreate;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final RelativeLayout llTablayout;

  @NonNull
  public final RippleView rippleView;

  @NonNull
  public final MyTabLayout tabs;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView txtBtnCreate;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  protected ActivityViewModel mActivityViewModel;

  @Bindable
  protected HomeViewModel mHomeViewModel;

  /**
   * _localFieldCount is handed to ViewDataBinding, which sizes its tracking of observed fields
   * from it; the views are stored as given, with no checks here.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayoutHome, RelativeLayout bannerContainer,
      CoordinatorLayout coordinatorLayoutHome, LayoutEmptyTemplatePetsBinding emptyHomeLayout,
      AppCompatImageView fab, AppCompatImageView imgIconBtnCreate, ImageView ivVip,
      RelativeLayout llTablayout, RippleView rippleView, MyTabLayout tabs, ConstraintLayout toolbar,
      TextView tvAppName, TextView txtBtnCreate, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayoutHome = appBarLayoutHome;
    this.bannerContainer = bannerContainer;
    this.coordinatorLayoutHome = coordinatorLayoutHome;
    this.emptyHomeLayout = emptyHomeLayout;
    this.fab = fab;
    this.imgIconBtnCreate = imgIconBtnCreate;
    this.ivVip = ivVip;
    this.llTablayout = llTablayout;
    this.rippleView = rippleView;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.tvAppName = tvAppName;
    this.txtBtnCreate = txtBtnCreate;
    this.viewPager = viewPager;
  }

  public abstract void setActivityViewModel(@Nullable ActivityViewModel activityViewModel);

  @Nullable
  public ActivityViewModel getActivityViewModel() {
    return mActivityViewModel;
  }

  public abstract void setHomeViewModel(@Nullable HomeViewModel homeViewModel);

  @Nullable
  public HomeViewModel getHomeViewModel() {
    return mHomeViewModel;
  }

  /**
   * attachToRoot follows LayoutInflater: true adds the inflated root to root, while false only
   * uses root for layout parameters; root may be null.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view whose binding is a FragmentHomeBinding, that is, one inflated from
    // fragment_home; any other view makes it throw.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
