/*
 * Defines the typed view holder for the item_accessories_sticker layout. It keeps final references
 * to three images, the background layout and four guidelines. It also holds four bindable
 * variables: the accessory, a listener, a position and a parent DiscreteScrollView, whose setters
 * a subclass must implement. Each getter only returns the last value its setter stored. Every
 * static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with this
 * layout's id, so callers receive whatever concrete binding the data binding library maps to that
 * layout.
 */
package com.lanvavik.talkinganimal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvavik.talkinganimal.R;
import com.lanvavik.talkinganimal.data.models.edit.accessory.Accessory;
import com.lanvavik.talkinganimal.interfaces.IAdapterAccessory;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

/**
 * Public view fields are fixed at construction, while the bindable variables change through the
 * abstract setters and are read back through the plain getters.
 */
public abstract class ItemAccessoriesStickerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView accessoryImage;

  @NonNull
  public final AppCompatImageView accessoryNoneImage;

  @NonNull
  public final AppCompatImageView btnCancelAccessory;

  @NonNull
  public final ConstraintLayout clBgItemAccessory;

  @NonNull
  public final Guideline guideline40;

  @NonNull
  public final Guideline guideline40V;

  @NonNull
  public final Guideline guideline60;

  @NonNull
  public final Guideline guideline60V;

  /**
   * The bindable fields are written by the subclass setters, so a getter reports the new value
   * even before the views have been rebound.
   */
  @Bindable
  protected Accessory mItem;

  @Bindable
  protected IAdapterAccessory mAdapterAccessoryListener;

  @Bindable
  protected Integer mCurrentPosition;

  @Bindable
  protected DiscreteScrollView mParentDiscreteScrollView;

  /**
   * The caller resolves the views from the inflated hierarchy and only stores them here. Four of
   * the arguments share the Guideline type, so passing them in the wrong order would still compile
   * but bind the wrong guideline to each name.
   */
  protected ItemAccessoriesStickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView accessoryImage, AppCompatImageView accessoryNoneImage,
      AppCompatImageView btnCancelAccessory, ConstraintLayout clBgItemAccessory,
      Guideline guideline40, Guideline guideline40V, Guideline guideline60, Guideline guideline60V) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accessoryImage = accessoryImage;
    this.accessoryNoneImage = accessoryNoneImage;
    this.btnCancelAccessory = btnCancelAccessory;
    this.clBgItemAccessory = clBgItemAccessory;
    this.guideline40 = guideline40;
    this.guideline40V = guideline40V;
    this.guideline60 = guideline60;
    this.guideline60V = guideline60V;
  }

  /**
   * The setter is abstract so the concrete binding can record which variable changed and schedule
   * a rebind. getItem does not depend on that step.
   */
  public abstract void setItem(@Nullable Accessory item);

  @Nullable
  public Accessory getItem() {
    return mItem;
  }

  public abstract void setAdapterAccessoryListener(@Nullable IAdapterAccessory adapterAccessoryListener);

  @Nullable
  public IAdapterAccessory getAdapterAccessoryListener() {
    return mAdapterAccessoryListener;
  }

  public abstract void setCurrentPosition(@Nullable Integer currentPosition);

  @Nullable
  public Integer getCurrentPosition() {
    return mCurrentPosition;
  }

  public abstract void setParentDiscreteScrollView(@Nullable DiscreteScrollView parentDiscreteScrollView);

  @Nullable
  public DiscreteScrollView getParentDiscreteScrollView() {
    return mParentDiscreteScrollView;
  }

  /**
   * Uses the default component, so any DataBindingComponent installed globally through
   * DataBindingUtil applies to this item.
   */
  @NonNull
  public static ItemAccessoriesStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload that takes a parent reaches this one, which passes the layout id and
   * the untyped component straight to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static ItemAccessoriesStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAccessoriesStickerBinding>inflateInternal(inflater, R.layout.item_accessories_sticker, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and never attaches, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static ItemAccessoriesStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAccessoriesStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAccessoriesStickerBinding>inflateInternal(inflater, R.layout.item_accessories_sticker, null, false, component);
  }

  /**
   * The view must come from the item_accessories_sticker layout, since the lookup in the overload
   * below is keyed on that layout id.
   */
  @NonNull
  public static ItemAccessoriesStickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAccessoriesStickerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAccessoriesStickerBinding)bind(component, view, R.layout.item_accessories_sticker);
  }
}
