/*
 * Gives typed access to the views of the fragment_page_voice_change_edit layout and holds four
 * bindable variables: a page view model, an activity view model and two voice-clip adapters. A
 * caller first gets an instance from one of the static inflate or bind methods, each of which
 * reaches ViewDataBinding with the same layout id. It then hands in variables through the abstract
 * setters. The view fields are final and fixed at construction, while the variables stay null
 * until set, and the getters report whatever the concrete subclass has stored.
 */
package com.lanvavik.talkinganimal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvavik.talkinganimal.R;
import com.lanvavik.talkinganimal.adapters.AdapterVoiceClip;
import com.lanvavik.talkinganimal.adapters.AdapterVoiceClipFavorite;
import com.lanvavik.talkinganimal.ui.view.BoxedVertical;
import com.lanvavik.talkinganimal.viewmodels.ActivityViewModel;
import com.lanvavik.talkinganimal.viewmodels.PageVoiceChangeEditViewModel;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/**
 * Abstract with a protected constructor, so only a subclass that implements the four setters can
 * be instantiated, normally through the static factory methods at the bottom.
 */
public abstract class FragmentPageVoiceChangeEditBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnFavorite;

  @NonNull
  public final AppCompatImageView btnList;

  @NonNull
  public final AppCompatImageView btnMenuController;

  @NonNull
  public final AppCompatImageView btnPlay;

  @NonNull
  public final AppCompatImageView btnReset;

  @NonNull
  public final CircularProgressBar circularProgressBar;

  @NonNull
  public final ConstraintLayout flBottom;

  @NonNull
  public final ConstraintLayout flMid;

  @NonNull
  public final FrameLayout flParentVoiceChange;

  @NonNull
  public final FrameLayout flPitch;

  @NonNull
  public final FrameLayout flRecordController;

  @NonNull
  public final FrameLayout flSpeed;

  @NonNull
  public final FrameLayout flTextSpeechPitch;

  @NonNull
  public final ConstraintLayout flTop;

  @NonNull
  public final FrameLayout flVoiceChange;

  @NonNull
  public final Guideline guideline61V;

  @NonNull
  public final LinearLayout llSpeed;

  @NonNull
  public final MotionLayout mlVoiceChange;

  @NonNull
  public final RecyclerView rcvVoiceClip;

  @NonNull
  public final RecyclerView rcvVoiceClipFavorite;

  @NonNull
  public final BoxedVertical sbPitch;

  @NonNull
  public final BoxedVertical sbSpeed;

  @NonNull
  public final TextView textRecordingController;

  @NonNull
  public final TextView tvSetupPoint;

  @NonNull
  public final AppCompatTextView txtPitch;

  @NonNull
  public final AppCompatTextView txtSpeed;

  @NonNull
  public final TextView txtValuePitch;

  @NonNull
  public final TextView txtValueSpeed;

  @NonNull
  public final View viewAlphaPlaying;

  /**
   * The five recording views are separate references, not grouped in any array or list, so code
   * that shows, hides or animates them must address each field by name.
   */
  @NonNull
  public final View viewRecording1;

  @NonNull
  public final View viewRecording2;

  @NonNull
  public final View viewRecording3;

  @NonNull
  public final View viewRecording4;

  @NonNull
  public final View viewRecording5;

  @NonNull
  public final View viewShowBtnPlaying;

  @Bindable
  protected PageVoiceChangeEditViewModel mPageVoiceChangeViewModel;

  @Bindable
  protected ActivityViewModel mMainViewModel;

  @Bindable
  protected AdapterVoiceClip mAdapterVoiceClip;

  @Bindable
  protected AdapterVoiceClipFavorite mAdapterVoiceClipFavorite;

  /**
   * Receives every view already resolved from the inflated hierarchy and stores each in its final
   * field. The component, the root and _localFieldCount, which is the number of observable fields
   * the base class tracks, go straight to ViewDataBinding.
   */
  protected FragmentPageVoiceChangeEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView btnFavorite, AppCompatImageView btnList,
      AppCompatImageView btnMenuController, AppCompatImageView btnPlay,
      AppCompatImageView btnReset, CircularProgressBar circularProgressBar,
      ConstraintLayout flBottom, ConstraintLayout flMid, FrameLayout flParentVoiceChange,
      FrameLayout flPitch, FrameLayout flRecordController, FrameLayout flSpeed,
      FrameLayout flTextSpeechPitch, ConstraintLayout flTop, FrameLayout flVoiceChange,
      Guideline guideline61V, LinearLayout llSpeed, MotionLayout mlVoiceChange,
      RecyclerView rcvVoiceClip, RecyclerView rcvVoiceClipFavorite, BoxedVertical sbPitch,
      BoxedVertical sbSpeed, TextView textRecordingController, TextView tvSetupPoint,
      AppCompatTextView txtPitch, AppCompatTextView txtSpeed, TextView txtValuePitch,
      TextView txtValueSpeed, View viewAlphaPlaying, View viewRecording1, View viewRecording2,
      View viewRecording3, View viewRecording4, View viewRecording5, View viewShowBtnPlaying) {
    // Java requires the base constructor first; ViewDataBinding keeps the component, root and
    // local-field count given here for its later binding work.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFavorite = btnFavorite;
    this.btnList = btnList;
    this.btnMenuController = btnMenuController;
    this.btnPlay = btnPlay;
    this.btnReset = btnReset;
    this.circularProgressBar = circularProgressBar;
    this.flBottom = flBottom;
    this.flMid = flMid;
    this.flParentVoiceChange = flParentVoiceChange;
    this.flPitch = flPitch;
    this.flRecordController = flRecordController;
    this.flSpeed = flSpeed;
    this.flTextSpeechPitch = flTextSpeechPitch;
    this.flTop = flTop;
    this.flVoiceChange = flVoiceChange;
    this.guideline61V = guideline61V;
    this.llSpeed = llSpeed;
    this.mlVoiceChange = mlVoiceChange;
    this.rcvVoiceClip = rcvVoiceClip;
    this.rcvVoiceClipFavorite = rcvVoiceClipFavorite;
    this.sbPitch = sbPitch;
    this.sbSpeed = sbSpeed;
    this.textRecordingController = textRecordingController;
    this.tvSetupPoint = tvSetupPoint;
    this.txtPitch = txtPitch;
    this.txtSpeed = txtSpeed;
    this.txtValuePitch = txtValuePitch;
    this.txtValueSpeed = txtValueSpeed;
    this.viewAlphaPlaying = viewAlphaPlaying;
    this.viewRecording1 = viewRecording1;
    this.viewRecording2 = viewRecording2;
    this.viewRecording3 = viewRecording3;
    this.viewRecording4 = viewRecording4;
    this.viewRecording5 = viewRecording5;
    this.viewShowBtnPlaying = viewShowBtnPlaying;
  }

  /**
   * Abstract, so the concrete subclass decides how the value lands in mPageVoiceChangeViewModel
   * and which bound expressions are refreshed; the annotation allows null to be passed.
   */
  public abstract void setPageVoiceChangeViewModel(
      @Nullable PageVoiceChangeEditViewModel pageVoiceChangeViewModel);

  /**
   * Returns only what a setter last stored, so it is null before setPageVoiceChangeViewModel runs
   * or after null was passed; the other three getters follow the same rule.
   */
  @Nullable
  public PageVoiceChangeEditViewModel getPageVoiceChangeViewModel() {
    return mPageVoiceChangeViewModel;
  }

  public abstract void setMainViewModel(@Nullable ActivityViewModel mainViewModel);

  @Nullable
  public ActivityViewModel getMainViewModel() {
    return mMainViewModel;
  }

  public abstract void setAdapterVoiceClip(@Nullable AdapterVoiceClip adapterVoiceClip);

  @Nullable
  public AdapterVoiceClip getAdapterVoiceClip() {
    return mAdapterVoiceClip;
  }

  public abstract void setAdapterVoiceClipFavorite(
      @Nullable AdapterVoiceClipFavorite adapterVoiceClipFavorite);

  @Nullable
  public AdapterVoiceClipFavorite getAdapterVoiceClipFavorite() {
    return mAdapterVoiceClipFavorite;
  }

  /**
   * Fills in the default binding component and forwards to the four-argument overload. root and
   * attachToRoot keep their usual LayoutInflater meaning, so a non-null root with false only
   * supplies layout parameters and does not add the view.
   */
  @NonNull
  public static FragmentPageVoiceChangeEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For callers that pass their own component; it inflates
   * R.layout.fragment_page_voice_change_edit through inflateInternal, where the parent-taking
   * inflate path ends.
   */
  @NonNull
  @Deprecated
  public static FragmentPageVoiceChangeEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPageVoiceChangeEditBinding>inflateInternal(inflater, R.layout.fragment_page_voice_change_edit, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent: the two-argument overload passes a null root and false, so the
   * returned root view gets no layout parameters from a container.
   */
  @NonNull
  public static FragmentPageVoiceChangeEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPageVoiceChangeEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPageVoiceChangeEditBinding>inflateInternal(inflater, R.layout.fragment_page_voice_change_edit, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component.
   */
  public static FragmentPageVoiceChangeEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPageVoiceChangeEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind call takes the layout id and returns the base type, hence the cast to this
    // class.
    return (FragmentPageVoiceChangeEditBinding)bind(component, view, R.layout.fragment_page_voice_change_edit);
  }
}
