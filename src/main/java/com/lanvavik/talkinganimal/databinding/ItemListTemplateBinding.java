/*
 * Binds one row of the template list. It exposes an image view and holds a template and a listener
 * as bindable values. The static inflate and bind methods produce an instance for the
 * item_list_template layout, and values go in through the abstract setters. The getters return
 * what those setters last stored.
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
import com.lanvavik.talkinganimal.data.models.project.Template;
import com.lanvavik.talkinganimal.interfaces.IAdapterListTemplate;

public abstract class ItemListTemplateBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView seeMoreBar;

  @Bindable
  protected Template mItem;

  @Bindable
  protected IAdapterListTemplate mIAdapterListTemplateListener;

  /**
   * The image view arrives already located in the inflated tree. localFieldCount is the number of
   * observable values the subclass registers.
   */
  protected ItemListTemplateBinding(Object bindingComponent, View root,
      int localFieldCount, AppCompatImageView seeMoreBar) {
    super(bindingComponent, root, localFieldCount);
    this.seeMoreBar = seeMoreBar;
  }

  public abstract void setItem(@Nullable Template Item);

  @Nullable
  public Template getItem() {
    return mItem;
  }

  public abstract void setIAdapterListTemplateListener(
      @Nullable IAdapterListTemplate IAdapterListTemplateListener);

  @Nullable
  public IAdapterListTemplate getIAdapterListTemplateListener() {
    return mIAdapterListTemplateListener;
  }

  @NonNull
  public static ItemListTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the library's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters and the caller adds the
    // row.
    return ViewDataBinding.<ItemListTemplateBinding>inflateInternal(inflater, R.layout.item_list_template, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated detached, with no parent to supply layout parameters.
    return ViewDataBinding.<ItemListTemplateBinding>inflateInternal(inflater, R.layout.item_list_template, null, false, component);
  }

  @NonNull
  public static ItemListTemplateBinding bind(@NonNull View view) {
    // Uses the default component, like the no-component inflate methods.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListTemplateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view already inflated from item_list_template, passing that layout id to the
    // library.
    return (ItemListTemplateBinding)bind(component, view, R.layout.item_list_template);
  }
}
