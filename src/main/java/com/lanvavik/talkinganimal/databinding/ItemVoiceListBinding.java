/*
 * Declares the binding for the item_voice_list layout, with public fields for its four id-bearing
 * views. The static inflate and bind overloads hand the work to the data binding library, which
 * builds the concrete implementation; overloads without a component argument use the default
 * component.
 */
package com.lanvavik.talkinganimal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.lanvavik.talkinganimal.R;

public abstract class ItemVoiceListBinding extends ViewDataBinding {
  @NonNull
  public final Space favoriteSpace;

  @NonNull
  public final FrameLayout flIconVoice;

  @NonNull
  public final AppCompatImageView imgIconVoice;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Views arrive already cast and resolved by the concrete subclass from its mapped bindings
   * array.
   */
  protected ItemVoiceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space favoriteSpace, FrameLayout flIconVoice, AppCompatImageView imgIconVoice,
      AppCompatTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favoriteSpace = favoriteSpace;
    this.flIconVoice = flIconVoice;
    this.imgIconVoice = imgIconVoice;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static ItemVoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root.
    return ViewDataBinding.<ItemVoiceListBinding>inflateInternal(inflater, R.layout.item_voice_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVoiceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view itself.
    return ViewDataBinding.<ItemVoiceListBinding>inflateInternal(inflater, R.layout.item_voice_list, null, false, component);
  }

  @NonNull
  public static ItemVoiceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVoiceListBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from item_voice_list; the result is cast to this type.
    return (ItemVoiceListBinding)bind(component, view, R.layout.item_voice_list);
  }
}
