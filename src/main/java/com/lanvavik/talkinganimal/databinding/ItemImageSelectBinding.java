/*
 * Binds one cell of the image-selection list. It exposes the image view and holds a gallery image,
 * its position and a listener as bindable values. Instances come from the static inflate and bind
 * methods for the item_image_select layout, and values go in through the abstract setters. The
 * getters return what those setters last stored.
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
import com.lanvavik.talkinganimal.data.models.GalleryImage;
import com.lanvavik.talkinganimal.interfaces.IAdapterSelectImage;

public abstract class ItemImageSelectBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView seeMoreBar;

  @Bindable
  protected GalleryImage mItem;

  @Bindable
  protected Integer mItemPosition;

  @Bindable
  protected IAdapterSelectImage mAdapterListener;

  protected ItemImageSelectBinding(Object bindingComponent, View root,
      int localFieldCount, AppCompatImageView seeMoreBar) {
    // localFieldCount tells the base class how many observable values the subclass registers. The
    // image view arrives already located in the inflated tree.
    super(bindingComponent, root, localFieldCount);
    this.seeMoreBar = seeMoreBar;
  }

  public abstract void setItem(@Nullable GalleryImage Item);

  @Nullable
  public GalleryImage getItem() {
    return mItem;
  }

  public abstract void setItemPosition(@Nullable Integer ItemPosition);

  @Nullable
  public Integer getItemPosition() {
    return mItemPosition;
  }

  public abstract void setAdapterListener(@Nullable IAdapterSelectImage AdapterListener);

  @Nullable
  public IAdapterSelectImage getAdapterListener() {
    return mAdapterListener;
  }

  @NonNull
  public static ItemImageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the library's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters and the caller adds the
    // cell itself.
    return ViewDataBinding.<ItemImageSelectBinding>inflateInternal(inflater, R.layout.item_image_select, root, attachToRoot, component);
  }

  @NonNull
  public static ItemImageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and unattached, so the caller must add the root to a container.
    return ViewDataBinding.<ItemImageSelectBinding>inflateInternal(inflater, R.layout.item_image_select, null, false, component);
  }

  @NonNull
  public static ItemImageSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImageSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view already inflated from item_image_select, passing that layout id to the
    // library.
    return (ItemImageSelectBinding)bind(component, view, R.layout.item_image_select);
  }
}
