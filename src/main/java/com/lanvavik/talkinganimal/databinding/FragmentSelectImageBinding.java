/*
 * Gives typed access to the views of the fragment_select_image layout, including a nested binding
 * for its empty-list section. It also holds five bindable variables: a SelectViewModel, two
 * AdapterSelectImage instances, an AdapterAlbumImage and an IEmptyListSelectImage listener.
 * Instances come from the static inflate and bind methods, which all reach ViewDataBinding with
 * one layout id. Variables are then supplied through abstract setters that a concrete subclass
 * implements, and the getters report the stored values.
 */
package com.lanvavik.talkinganimal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvavik.talkinganimal.R;
import com.lanvavik.talkinganimal.adapters.AdapterAlbumImage;
import com.lanvavik.talkinganimal.adapters.AdapterSelectImage;
import com.lanvavik.talkinganimal.interfaces.IEmptyListSelectImage;
import com.lanvavik.talkinganimal.viewmodels.SelectViewModel;

public abstract class FragmentSelectImageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView btnCamera;

  /**
   * Unlike the other view fields this is a binding object, not a View, so the views and variables
   * of the empty-list section are reached through it.
   */
  @NonNull
  public final LayoutEmptyListSelectImageBinding emptySelect;

  @NonNull
  public final FrameLayout flAlbumContainer;

  @NonNull
  public final FrameLayout flImage;

  @NonNull
  public final MotionLayout motionLayoutSelectImage;

  @NonNull
  public final RecyclerView rcvAlbum;

  @NonNull
  public final RecyclerView rcvAlbumImage;

  @NonNull
  public final RecyclerView rcvSelect;

  @NonNull
  public final RelativeLayout rlToolBar;

  @NonNull
  public final AppCompatTextView txtAlbumTitle;

  @Bindable
  protected SelectViewModel mSelectViewModel;

  /**
   * Two variables share the AdapterSelectImage type; they are separate fields, each with its own
   * setter and getter, so each has to be bound on its own.
   */
  @Bindable
  protected AdapterSelectImage mAdapterSelectImage;

  @Bindable
  protected AdapterSelectImage mAdapterSelectAlbumImage;

  @Bindable
  protected AdapterAlbumImage mAdapterAlbumImage;

  /**
   * Listener for the empty-list case; like the other variables it holds null until
   * setEmptyListener stores a value.
   */
  @Bindable
  protected IEmptyListSelectImage mEmptyListener;

  /**
   * Passes the component, root and local-field count to ViewDataBinding first, then stores each
   * view and the nested empty-list binding in its final field.
   */
  protected FragmentSelectImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnBack, AppCompatImageView btnCamera,
      LayoutEmptyListSelectImageBinding emptySelect, FrameLayout flAlbumContainer,
      FrameLayout flImage, MotionLayout motionLayoutSelectImage, RecyclerView rcvAlbum,
      RecyclerView rcvAlbumImage, RecyclerView rcvSelect, RelativeLayout rlToolBar,
      AppCompatTextView txtAlbumTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnCamera = btnCamera;
    this.emptySelect = emptySelect;
    this.flAlbumContainer = flAlbumContainer;
    this.flImage = flImage;
    this.motionLayoutSelectImage = motionLayoutSelectImage;
    this.rcvAlbum = rcvAlbum;
    this.rcvAlbumImage = rcvAlbumImage;
    this.rcvSelect = rcvSelect;
    this.rlToolBar = rlToolBar;
    this.txtAlbumTitle = txtAlbumTitle;
  }

  public abstract void setSelectViewModel(@Nullable SelectViewModel selectViewModel);

  @Nullable
  public SelectViewModel getSelectViewModel() {
    return mSelectViewModel;
  }

  public abstract void setAdapterSelectImage(@Nullable AdapterSelectImage adapterSelectImage);

  @Nullable
  public AdapterSelectImage getAdapterSelectImage() {
    return mAdapterSelectImage;
  }

  /**
   * Setter for the second AdapterSelectImage slot; because setAdapterSelectImage accepts the same
   * type, calling the wrong one binds the adapter to the other variable without any compile error.
   */
  public abstract void setAdapterSelectAlbumImage(
      @Nullable AdapterSelectImage adapterSelectAlbumImage);

  @Nullable
  public AdapterSelectImage getAdapterSelectAlbumImage() {
    return mAdapterSelectAlbumImage;
  }

  public abstract void setAdapterAlbumImage(@Nullable AdapterAlbumImage adapterAlbumImage);

  @Nullable
  public AdapterAlbumImage getAdapterAlbumImage() {
    return mAdapterAlbumImage;
  }

  public abstract void setEmptyListener(@Nullable IEmptyListSelectImage emptyListener);

  @Nullable
  public IEmptyListSelectImage getEmptyListener() {
    return mEmptyListener;
  }

  /**
   * Uses the default component and forwards to the four-argument overload, keeping the usual
   * LayoutInflater meaning of root and attachToRoot.
   */
  @NonNull
  public static FragmentSelectImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends either here or in the root-less overload below, both passing
   * R.layout.fragment_select_image to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static FragmentSelectImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectImageBinding>inflateInternal(inflater, R.layout.fragment_select_image, root, attachToRoot, component);
  }

  /**
   * Root-less variant: the overload it calls passes a null parent and false, so the view is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentSelectImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectImageBinding>inflateInternal(inflater, R.layout.fragment_select_image, null, false, component);
  }

  public static FragmentSelectImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base-type result of bind for a view already inflated from this layout.
    return (FragmentSelectImageBinding)bind(component, view, R.layout.fragment_select_image);
  }
}
