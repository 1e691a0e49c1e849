/*
 * Abstract binding for the menu section layout: it holds the four views found in that layout and
 * four bindable variables, each with a getter. The setters are left to the generated
 * implementation, which also marks dirty bits and schedules a rebind. Every static inflate and
 * bind overload ends in ViewDataBinding with R.layout.item_menu_section_template. The overloads
 * without a component argument use DataBindingUtil's default component.
 */
package com.lanvavik.talkinganimal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvavik.talkinganimal.R;
import com.lanvavik.talkinganimal.adapters.AdapterListTemplate;
import com.lanvavik.talkinganimal.data.models.project.MenuSection;
import com.lanvavik.talkinganimal.interfaces.IAdapterMenuSectionTemplate;

public abstract class ItemMenuSectionTemplateBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerGrid;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView txtSeeMore;

  /**
   * Bindable fields are written only through the abstract setters; the getters return them without
   * triggering any binding.
   */
  @Bindable
  protected MenuSection mItem;

  @Bindable
  protected AdapterListTemplate mAdapterListTemplate;

  @Bindable
  protected IAdapterMenuSectionTemplate mIAdapterMenuSectionTemplate;

  /**
   * Boxed, so it may be null; it is only passed along on the see-more click.
   */
  @Bindable
  protected Integer mVisibleItem;

  /**
   * _localFieldCount is how many observables the subclass tracks; the implementation passes 1.
   */
  protected ItemMenuSectionTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerGrid, RelativeLayout rlTop, TextView titleText, TextView txtSeeMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerGrid = recyclerGrid;
    this.rlTop = rlTop;
    this.titleText = titleText;
    this.txtSeeMore = txtSeeMore;
  }

  /**
   * Abstract so that the implementation can record a dirty bit and request a rebind along with
   * storing the value.
   */
  public abstract void setItem(@Nullable MenuSection item);

  @Nullable
  public MenuSection getItem() {
    return mItem;
  }

  public abstract void setAdapterListTemplate(@Nullable AdapterListTemplate adapterListTemplate);

  @Nullable
  public AdapterListTemplate getAdapterListTemplate() {
    return mAdapterListTemplate;
  }

  public abstract void setIAdapterMenuSectionTemplate(
      @Nullable IAdapterMenuSectionTemplate iAdapterMenuSectionTemplate);

  @Nullable
  public IAdapterMenuSectionTemplate getIAdapterMenuSectionTemplate() {
    return mIAdapterMenuSectionTemplate;
  }

  public abstract void setVisibleItem(@Nullable Integer visibleItem);

  @Nullable
  public Integer getVisibleItem() {
    return mVisibleItem;
  }

  @NonNull
  public static ItemMenuSectionTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMenuSectionTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; with attachToRoot false, root
    // only supplies layout parameters.
    return ViewDataBinding.<ItemMenuSectionTemplateBinding>inflateInternal(inflater, R.layout.item_menu_section_template, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMenuSectionTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMenuSectionTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from one and is not
    // attached.
    return ViewDataBinding.<ItemMenuSectionTemplateBinding>inflateInternal(inflater, R.layout.item_menu_section_template, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_menu_section_template layout.
   */
  public static ItemMenuSectionTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMenuSectionTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for this layout id, and the result is cast to this type.
    return (ItemMenuSectionTemplateBinding)bind(component, view, R.layout.item_menu_section_template);
  }
}
