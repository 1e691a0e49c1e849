/*
 * Abstract binding for the talking-pet item layout: it holds the single image view as seeMoreBar,
 * plus the bindable item and click listener with getters. The setters are left to the generated
 * implementation. Every static inflate and bind overload ends in ViewDataBinding with
 * R.layout.item_my_talking_pet. The overloads without a component argument use DataBindingUtil's
 * default component.
 */
package com.lanvavik.talkinganimal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvavik.talkinganimal.R;
import com.lanvavik.talkinganimal.data.models.home.MyTalkingPet;
import com.lanvavik.talkinganimal.interfaces.IAdapterMyTalkingPet;

public abstract class ItemMyTalkingPetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView seeMoreBar;

  @Bindable
  protected MyTalkingPet mItem;

  @Bindable
  protected IAdapterMyTalkingPet mAdapterMyTalkingPetListener;

  /**
   * _localFieldCount is the number of observables the subclass tracks; the implementation passes
   * 0.
   */
  protected ItemMyTalkingPetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView seeMoreBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seeMoreBar = seeMoreBar;
  }

  /**
   * Abstract so that the implementation can set a dirty bit and request a rebind along with
   * storing the value.
   */
  public abstract void setItem(@Nullable MyTalkingPet item);

  @Nullable
  public MyTalkingPet getItem() {
    return mItem;
  }

  public abstract void setAdapterMyTalkingPetListener(
      @Nullable IAdapterMyTalkingPet adapterMyTalkingPetListener);

  @Nullable
  public IAdapterMyTalkingPet getAdapterMyTalkingPetListener() {
    return mAdapterMyTalkingPetListener;
  }

  @NonNull
  public static ItemMyTalkingPetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyTalkingPetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated view.
    return ViewDataBinding.<ItemMyTalkingPetBinding>inflateInternal(inflater, R.layout.item_my_talking_pet, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyTalkingPetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyTalkingPetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so no parent layout parameters apply and the view is not attached.
    return ViewDataBinding.<ItemMyTalkingPetBinding>inflateInternal(inflater, R.layout.item_my_talking_pet, null, false, component);
  }

  public static ItemMyTalkingPetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyTalkingPetBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_my_talking_pet layout; the looked-up binding
    // is cast to this type.
    return (ItemMyTalkingPetBinding)bind(component, view, R.layout.item_my_talking_pet);
  }
}
