/*
 * Binds one row of the setup-point edit list. It holds the row's guideline, image and title views,
 * plus three bindable values: an item, a LiveData stack of selected items and a click listener.
 * Callers get an instance from the static inflate or bind methods for the item_edit_setup_point
 * layout, then pass values in through the abstract setters. The getters only return what those
 * setters last stored; how the views react is left to the subclass.
 */
package com.lanvavik.talkinganimal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.lanvavik.talkinganimal.R;
import com.lanvavik.talkinganimal.data.models.edit.SetupPointSelection;
import com.lanvavik.talkinganimal.interfaces.IAdapterEditSetupPoint;

import java.util.Stack;

public abstract class ItemEditSetupPointBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final TextView titleItem;

  @Bindable
  protected SetupPointSelection mItem;

  @Bindable
  protected MutableLiveData<Stack<SetupPointSelection>> mListSelected;

  @Bindable
  protected IAdapterEditSetupPoint mEditSetupPointListener;

  /**
   * localFieldCount is the number of observable values the subclass registers. The three views
   * arrive already located in the inflated tree.
   */
  protected ItemEditSetupPointBinding(Object bindingComponent, View root,
      int localFieldCount, Guideline guideline5, ImageView imgItem, TextView titleItem) {
    super(bindingComponent, root, localFieldCount);
    this.guideline5 = guideline5;
    this.imgItem = imgItem;
    this.titleItem = titleItem;
  }

  public abstract void setItem(@Nullable SetupPointSelection Item);

  @Nullable
  public SetupPointSelection getItem() {
    return mItem;
  }

  public abstract void setListSelected(
      @Nullable MutableLiveData<Stack<SetupPointSelection>> ListSelected);

  @Nullable
  public MutableLiveData<Stack<SetupPointSelection>> getListSelected() {
    return mListSelected;
  }

  public abstract void setEditSetupPointListener(
      @Nullable IAdapterEditSetupPoint EditSetupPointListener);

  @Nullable
  public IAdapterEditSetupPoint getEditSetupPointListener() {
    return mEditSetupPointListener;
  }

  @NonNull
  public static ItemEditSetupPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEditSetupPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id so the library inflates it and builds the matching binding. With
    // attachToRoot false, the root only supplies layout parameters.
    return ViewDataBinding.<ItemEditSetupPointBinding>inflateInternal(inflater, R.layout.item_edit_setup_point, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEditSetupPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEditSetupPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is inflated detached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<ItemEditSetupPointBinding>inflateInternal(inflater, R.layout.item_edit_setup_point, null, false, component);
  }

  @NonNull
  public static ItemEditSetupPointBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEditSetupPointBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view already inflated from item_edit_setup_point, passing that layout id to the
    // library.
    return (ItemEditSetupPointBinding)bind(component, view, R.layout.item_edit_setup_point);
  }
}
