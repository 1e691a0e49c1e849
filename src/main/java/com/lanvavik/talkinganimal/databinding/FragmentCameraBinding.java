/*
 * Declares typed handles to the fragment_camera views, the included loading layout's binding and a
 * CameraViewModel variable, plus static ways to obtain an instance. The inflate overloads build a
 * new view tree from R.layout.fragment_camera, and the bind overloads wrap a tree that already
 * exists. Each of them ends in a ViewDataBinding helper that is passed that layout id and a
 * binding component, and that helper returns a concrete subclass. The overloads without a
 * component use DataBindingUtil's default one. setCameraViewModel is abstract, so the subclass
 * stores the model and schedules the rebind.
 */
package com.lanvavik.talkinganimal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvavik.talkinganimal.R;
import com.lanvavik.talkinganimal.viewmodels.CameraViewModel;
import com.otaliastudios.cameraview.CameraView;

public abstract class FragmentCameraBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnCaptureImage;

  @NonNull
  public final CameraView camera;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final Guideline guide50;

  @NonNull
  public final AppCompatImageView imgFocusBottomLeft;

  @NonNull
  public final AppCompatImageView imgFocusBottomRight;

  @NonNull
  public final AppCompatImageView imgFocusTopLeft;

  @NonNull
  public final AppCompatImageView imgFocusTopRight;

  /**
   * Bound views and click callbacks read this field. Only the subclass setter assigns it, so the
   * getter returns null until a model is set.
   */
  @Bindable
  protected CameraViewModel mCameraViewModel;

  /**
   * This is the binding of an included layout, not a plain view. Its root view is reached through
   * getRoot().
   */
  @NonNull
  public final LayoutLoadingCatBinding viewLoading;

  /**
   * The subclass has already located the views passed in. _localFieldCount is the number of
   * observable slots the base class tracks, and the camera subclass passes 4.
   */
  protected FragmentCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnCaptureImage, CameraView camera, ConstraintLayout clBottom,
      FrameLayout flTop, Guideline guide50, AppCompatImageView imgFocusBottomLeft,
      AppCompatImageView imgFocusBottomRight, AppCompatImageView imgFocusTopLeft,
      AppCompatImageView imgFocusTopRight, LayoutLoadingCatBinding viewLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCaptureImage = btnCaptureImage;
    this.camera = camera;
    this.clBottom = clBottom;
    this.flTop = flTop;
    this.guide50 = guide50;
    this.imgFocusBottomLeft = imgFocusBottomLeft;
    this.imgFocusBottomRight = imgFocusBottomRight;
    this.imgFocusTopLeft = imgFocusTopLeft;
    this.imgFocusTopRight = imgFocusTopRight;
    this.viewLoading = viewLoading;
  }

  public abstract void setCameraViewModel(@Nullable CameraViewModel cameraViewModel);

  @Nullable
  public CameraViewModel getCameraViewModel() {
    return mCameraViewModel;
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the overload with a component, passing the default one, so both overloads
    // inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_camera into root, attaches the result only when
    // attachToRoot is true, and returns it typed as this class.
    return ViewDataBinding.<FragmentCameraBinding>inflateInternal(inflater, R.layout.fragment_camera, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, because the overload below passes null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCameraBinding>inflateInternal(inflater, R.layout.fragment_camera, null, false, component);
  }

  public static FragmentCameraBinding bind(@NonNull View view) {
    // Wraps a view tree that was already inflated from fragment_camera instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCameraBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCameraBinding)bind(component, view, R.layout.fragment_camera);
  }
}
