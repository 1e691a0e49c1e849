/*
 * Declares the binding type for the sticker edit layout. Public final fields hold the views that
 * carry ids, and two @Bindable fields hold the adapter and the view model. Static inflate and bind
 * methods create an instance or attach one to an existing view. Setting the two variables is left
 * abstract for the concrete binding, which also drives the view updates. The getters return
 * whatever those setters stored.
 */
package com.lanvavik.talkinganimal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvavik.talkinganimal.R;
import com.lanvavik.talkinganimal.adapters.AdapterEditSetupPoint;
import com.lanvavik.talkinganimal.viewmodels.PageStickerEditViewModel;
import com.google.android.material.tabs.TabLayout;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public abstract class FragmentPageStickerEditBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnPlay;

  @NonNull
  public final DiscreteScrollView eyesCarousel;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final DiscreteScrollView hatCarousel;

  @NonNull
  public final DiscreteScrollView moustacheCarousel;

  @NonNull
  public final DiscreteScrollView neckCarousel;

  @NonNull
  public final TabLayout tabsSticker;

  @NonNull
  public final TextView tvSetupPoint;

  @Bindable
  protected AdapterEditSetupPoint mAdapterSetupPoint;

  @Bindable
  protected PageStickerEditViewModel mPageStickerEditViewModel;

  /**
   * Only stores the view references. _localFieldCount tells the base class how many observable
   * fields the subclass will register.
   */
  protected FragmentPageStickerEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnPlay, DiscreteScrollView eyesCarousel, FrameLayout flBottom,
      FrameLayout flTop, DiscreteScrollView hatCarousel, DiscreteScrollView moustacheCarousel,
      DiscreteScrollView neckCarousel, TabLayout tabsSticker, TextView tvSetupPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlay = btnPlay;
    this.eyesCarousel = eyesCarousel;
    this.flBottom = flBottom;
    this.flTop = flTop;
    this.hatCarousel = hatCarousel;
    this.moustacheCarousel = moustacheCarousel;
    this.neckCarousel = neckCarousel;
    this.tabsSticker = tabsSticker;
    this.tvSetupPoint = tvSetupPoint;
  }

  public abstract void setAdapterSetupPoint(@Nullable AdapterEditSetupPoint adapterSetupPoint);

  @Nullable
  public PageStickerEditViewModel getPageStickerEditViewModel() {
    return mPageStickerEditViewModel;
  }

  public abstract void setPageStickerEditViewModel(@Nullable PageStickerEditViewModel pageStickerEditViewModel);

  @Nullable
  public AdapterEditSetupPoint getAdapterSetupPoint() {
    return mAdapterSetupPoint;
  }

  @NonNull
  public static FragmentPageStickerEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the app-wide default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPageStickerEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_page_sticker_edit and returns its binding. With
    // attachToRoot false, the parent only supplies layout parameters.
    return ViewDataBinding.<FragmentPageStickerEditBinding>inflateInternal(inflater, R.layout.fragment_page_sticker_edit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPageStickerEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form but with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPageStickerEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is neither attached nor sized by a container's layout
    // parameters.
    return ViewDataBinding.<FragmentPageStickerEditBinding>inflateInternal(inflater, R.layout.fragment_page_sticker_edit, null, false, component);
  }

  public static FragmentPageStickerEditBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPageStickerEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_page_sticker_edit. The layout id lets
    // the matching binding class be chosen.
    return (FragmentPageStickerEditBinding)bind(component, view, R.layout.fragment_page_sticker_edit);
  }
}
