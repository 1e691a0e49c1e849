/*
 * Declares typed handles for four views of the fragment_crop layout and a CropViewModel variable,
 * plus static inflate and bind entry points. Each entry point passes R.layout.fragment_crop and a
 * binding component to a ViewDataBinding helper, and that helper returns a concrete subclass. The
 * overloads without a component use DataBindingUtil's default one. The setter is abstract, so
 * storing the model and scheduling a rebind are left to the subclass.
 */
package com.lanvavik.talkinganimal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvavik.talkinganimal.R;
import com.lanvavik.talkinganimal.viewmodels.CropViewModel;
import com.theartofdev.edmodo.cropper.CropImageView;

public abstract class FragmentCropBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bannerContainer;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * The getter reads this field, and in the subclass the click callbacks read it too. It stays
   * null until setCropViewModel is called.
   */
  @Bindable
  protected CropViewModel mCropViewModel;

  /**
   * _localFieldCount is the number of observable slots the base class tracks. The crop subclass
   * passes 0 because it observes nothing.
   */
  protected FragmentCropBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bannerContainer, CropImageView cropImageView, RelativeLayout rlBottom,
      RelativeLayout rlTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.cropImageView = cropImageView;
    this.rlBottom = rlBottom;
    this.rlTop = rlTop;
  }

  public abstract void setCropViewModel(@Nullable CropViewModel cropViewModel);

  @Nullable
  public CropViewModel getCropViewModel() {
    return mCropViewModel;
  }

  @NonNull
  public static FragmentCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_crop into root and attaches the result only when attachToRoot is true.
    return ViewDataBinding.<FragmentCropBinding>inflateInternal(inflater, R.layout.fragment_crop, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root is not added to any view
    // group.
    return ViewDataBinding.<FragmentCropBinding>inflateInternal(inflater, R.layout.fragment_crop, null, false, component);
  }

  public static FragmentCropBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCropBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view tree already inflated from fragment_crop and returns the result cast to this
    // type.
    return (FragmentCropBinding)bind(component, view, R.layout.fragment_crop);
  }
}
