/*
 * Binds the layout_loading_cat layout to typed view fields and one bindable loading-text string.
 * Every static inflate and bind method ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.layout_loading_cat. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). LayoutLoadingCatBindingImpl supplies setTextLoading,
 * which stores the text and schedules a rebind.
 */
package com.lanvavik.talkinganimal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvavik.talkinganimal.R;

public abstract class LayoutLoadingCatBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout flLoading;

  /**
   * Holds the last value passed to setTextLoading and is returned by getTextLoading; it is null
   * until a value is set.
   */
  @Bindable
  protected String mTextLoading;

  protected LayoutLoadingCatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, LinearLayout flLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.flLoading = flLoading;
  }

  /**
   * The implementation stores the value in mTextLoading and requests a rebind; null is accepted.
   */
  public abstract void setTextLoading(@Nullable String TextLoading);

  @Nullable
  public String getTextLoading() {
    return mTextLoading;
  }

  @NonNull
  public static LayoutLoadingCatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLoadingCatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<LayoutLoadingCatBinding>inflateInternal(inflater, R.layout.layout_loading_cat, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLoadingCatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLoadingCatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no container layout parameters until the
    // caller adds it somewhere.
    return ViewDataBinding.<LayoutLoadingCatBinding>inflateInternal(inflater, R.layout.layout_loading_cat, null, false, component);
  }

  public static LayoutLoadingCatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLoadingCatBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout_loading_cat inflation, because the cast relies on bind
    // returning this binding type for that layout id.
    return (LayoutLoadingCatBinding)bind(component, view, R.layout.layout_loading_cat);
  }
}
