/*
 * Declares the binding for the fragment_edit layout. It exposes the layout's views as final fields
 * and holds the main and edit view models as bindable state. Static inflate and bind methods
 * create an instance from a LayoutInflater or from an already-inflated view. A subclass passes the
 * concrete views to the constructor and implements the two setters, which store a view model and
 * schedule a rebind.
 */
package com.lanvavik.talkinganimal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lanvavik.talkinganimal.R;
import com.lanvavik.talkinganimal.talking_cat.features.FeatureSelectionView;
import com.lanvavik.talkinganimal.talking_cat.opengl.MTPJNIView;
import com.lanvavik.talkinganimal.viewmodels.ActivityViewModel;
import com.lanvavik.talkinganimal.viewmodels.EditViewModel;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentEditBinding extends ViewDataBinding {
  @NonNull
  public final View centerView;

  @NonNull
  public final FeatureSelectionView featureSelectionView;

  @NonNull
  public final FrameLayout flTabs;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final View magnifyingBackground;

  @NonNull
  public final AppCompatImageView magnifyingImageView;

  @NonNull
  public final RelativeLayout rlToolBar;

  @NonNull
  public final MTPJNIView surfaceView;

  @NonNull
  public final FrameLayout surfaceViewContainer;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final LayoutLoadingCatBinding viewLoading;

  @NonNull
  public final View viewRecording;

  @NonNull
  public final ViewPager2 vpEdit;

  /**
   * Written by the subclass setter and returned by getMainViewModel. It stays null until a model
   * is set, and so does mEditViewModel.
   */
  @Bindable
  protected ActivityViewModel mMainViewModel;

  @Bindable
  protected EditViewModel mEditViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The view arguments are
   * stored exactly as passed, so the caller must hand in views whose types match the fields.
   */
  protected FragmentEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View centerView, FeatureSelectionView featureSelectionView, FrameLayout flTabs,
      ImageView imgPreview, View magnifyingBackground, AppCompatImageView magnifyingImageView,
      RelativeLayout rlToolBar, MTPJNIView surfaceView, FrameLayout surfaceViewContainer,
      TabLayout tabs, LayoutLoadingCatBinding viewLoading, View viewRecording, ViewPager2 vpEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerView = centerView;
    this.featureSelectionView = featureSelectionView;
    this.flTabs = flTabs;
    this.imgPreview = imgPreview;
    this.magnifyingBackground = magnifyingBackground;
    this.magnifyingImageView = magnifyingImageView;
    this.rlToolBar = rlToolBar;
    this.surfaceView = surfaceView;
    this.surfaceViewContainer = surfaceViewContainer;
    this.tabs = tabs;
    this.viewLoading = viewLoading;
    this.viewRecording = viewRecording;
    this.vpEdit = vpEdit;
  }

  /**
   * In FragmentEditBindingImpl this stores the model, sets its dirty bit and requests a rebind.
   * Views therefore change on the next binding pass, not during the call.
   */
  public abstract void setMainViewModel(@Nullable ActivityViewModel mainViewModel);

  @Nullable
  public ActivityViewModel getMainViewModel() {
    return mMainViewModel;
  }

  public abstract void setEditViewModel(@Nullable EditViewModel editViewModel);

  @Nullable
  public EditViewModel getEditViewModel() {
    return mEditViewModel;
  }

  /**
   * Uses the default binding component. With attachToRoot true the inflated view is added to root;
   * with false, root only supplies layout parameters.
   */
  @NonNull
  public static FragmentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_edit and binds it in one step, so the returned object already holds every
    // view field.
    return ViewDataBinding.<FragmentEditBinding>inflateInternal(inflater, R.layout.fragment_edit, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent. The root view is not attached and gets no parent layout parameters.
   */
  @NonNull
  public static FragmentEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEditBinding>inflateInternal(inflater, R.layout.fragment_edit, null, false, component);
  }

  /**
   * Expects a view that was inflated from fragment_edit. It binds that existing hierarchy without
   * inflating anything.
   */
  public static FragmentEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEditBinding)bind(component, view, R.layout.fragment_edit);
  }
}
