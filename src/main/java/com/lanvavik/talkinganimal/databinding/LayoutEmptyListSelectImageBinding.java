/*
 * Declares the binding for the layout_empty_list_select_image layout, holding one bindable
 * listener that the layout's click uses. The concrete subclass implements the setter, marks it
 * dirty and raises the property change; the static inflate and bind overloads ask the data binding
 * library to build that subclass, with the default component when none is given.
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
import com.lanvavik.talkinganimal.interfaces.IEmptyListSelectImage;

public abstract class LayoutEmptyListSelectImageBinding extends ViewDataBinding {
  /**
   * Filled only through setEmptyListener in the subclass; it may be null, and a click then does
   * nothing.
   */
  @Bindable
  protected IEmptyListSelectImage mEmptyListener;

  protected LayoutEmptyListSelectImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public IEmptyListSelectImage getEmptyListener() {
    return mEmptyListener;
  }

  /**
   * Implementations must store the listener and notify the change so observers see it.
   */
  public abstract void setEmptyListener(@Nullable IEmptyListSelectImage emptyListener);

  @NonNull
  public static LayoutEmptyListSelectImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEmptyListSelectImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root.
    return ViewDataBinding.<LayoutEmptyListSelectImageBinding>inflateInternal(inflater, R.layout.layout_empty_list_select_image, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEmptyListSelectImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEmptyListSelectImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller adds the root view.
    return ViewDataBinding.<LayoutEmptyListSelectImageBinding>inflateInternal(inflater, R.layout.layout_empty_list_select_image, null, false, component);
  }

  @NonNull
  public static LayoutEmptyListSelectImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEmptyListSelectImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from layout_empty_list_select_image; the result is cast to this
    // type.
    return (LayoutEmptyListSelectImageBinding)bind(component, view, R.layout.layout_empty_list_select_image);
  }
}
