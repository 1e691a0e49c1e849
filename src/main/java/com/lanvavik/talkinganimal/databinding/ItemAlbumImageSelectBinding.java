/*
 * Defines the typed view holder for the item_album_image_select layout. It keeps final references
 * to the thumbnail image and the title text. It also holds four bindable variables: the album, its
 * position, a click listener and a MutableLiveData holding the selected position, whose setters a
 * subclass must implement. Each getter returns the last value stored. Every static inflate and
 * bind overload resolves to this layout's id through the default or the given component.
 */
package com.lanvavik.talkinganimal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.lanvavik.talkinganimal.R;
import com.lanvavik.talkinganimal.data.models.AlbumImage;
import com.lanvavik.talkinganimal.interfaces.IAdapterListAlbum;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemAlbumImageSelectBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView seeMoreBar;

  @NonNull
  public final TextView txtAlbumTitle;

  @Bindable
  protected AlbumImage mItem;

  @Bindable
  protected Integer mItemPosition;

  @Bindable
  protected IAdapterListAlbum mAlbumImageListener;

  /**
   * Holds the LiveData object itself, not its current value, so the subclass can observe it and
   * restyle this row when the selected position changes.
   */
  @Bindable
  protected MutableLiveData<Integer> mPositionAlbumImageSelected;

  /**
   * Only the two views exposed publicly are passed in. Any other views in the layout are kept by
   * the subclass.
   */
  protected ItemAlbumImageSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView seeMoreBar, TextView txtAlbumTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seeMoreBar = seeMoreBar;
    this.txtAlbumTitle = txtAlbumTitle;
  }

  /**
   * The setter is abstract so the concrete binding can mark the item as changed and request a
   * rebind.
   */
  public abstract void setItem(@Nullable AlbumImage item);

  @Nullable
  public AlbumImage getItem() {
    return mItem;
  }

  public abstract void setItemPosition(@Nullable Integer itemPosition);

  @Nullable
  public Integer getItemPosition() {
    return mItemPosition;
  }

  public abstract void setAlbumImageListener(@Nullable IAdapterListAlbum albumImageListener);

  @Nullable
  public IAdapterListAlbum getAlbumImageListener() {
    return mAlbumImageListener;
  }

  public abstract void setPositionAlbumImageSelected(@Nullable MutableLiveData<Integer> positionAlbumImageSelected);

  @Nullable
  public MutableLiveData<Integer> getPositionAlbumImageSelected() {
    return mPositionAlbumImageSelected;
  }

  @NonNull
  public static ItemAlbumImageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAlbumImageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAlbumImageSelectBinding>inflateInternal(inflater, R.layout.item_album_image_select, root, attachToRoot, component);
  }

  /**
   * Inflates detached from any parent, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ItemAlbumImageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAlbumImageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAlbumImageSelectBinding>inflateInternal(inflater, R.layout.item_album_image_select, null, false, component);
  }

  /**
   * The view must be the root of an item_album_image_select layout, because the lookup below is
   * keyed on that layout id.
   */
  @NonNull
  public static ItemAlbumImageSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAlbumImageSelectBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAlbumImageSelectBinding)bind(component, view, R.layout.item_album_image_select);
  }
}
