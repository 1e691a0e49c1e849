/*
 * Declares the binding for the layout_empty_template_pets layout, which has no variables and no
 * named views. The static inflate and bind overloads ask the data binding library to build the
 * concrete implementation, with the default component when none is given.
 */
package com.lanvavik.talkinganimal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvavik.talkinganimal.R;

public abstract class LayoutEmptyTemplatePetsBinding extends ViewDataBinding {
  protected LayoutEmptyTemplatePetsBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutEmptyTemplatePetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEmptyTemplatePetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root.
    return ViewDataBinding.<LayoutEmptyTemplatePetsBinding>inflateInternal(inflater, R.layout.layout_empty_template_pets, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEmptyTemplatePetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEmptyTemplatePetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller adds the root view.
    return ViewDataBinding.<LayoutEmptyTemplatePetsBinding>inflateInternal(inflater, R.layout.layout_empty_template_pets, null, false, component);
  }

  @NonNull
  public static LayoutEmptyTemplatePetsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEmptyTemplatePetsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from layout_empty_template_pets; the result is cast to this type.
    return (LayoutEmptyTemplatePetsBinding)bind(component, view, R.layout.layout_empty_template_pets);
  }
}
