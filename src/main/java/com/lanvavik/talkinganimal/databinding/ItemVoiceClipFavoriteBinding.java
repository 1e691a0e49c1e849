/*
 * Declares the typed binding for the item_voice_clip_favorite layout, with one favorite image view
 * and four bindable variables: the clip, a listener, a LiveData that wraps the selection stack,
 * and a nullable position. Getters read the protected fields, and setters are abstract, so a
 * concrete subclass decides how changes reach the views. Every static inflate and bind factory
 * targets R.layout.item_voice_clip_favorite. The overloads without a component fill in
 * DataBindingUtil's default component, which makes them the usual entry points.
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
import androidx.lifecycle.MutableLiveData;

import com.lanvavik.talkinganimal.R;
import com.lanvavik.talkinganimal.data.models.edit.voiceclip.VoiceClip;
import com.lanvavik.talkinganimal.interfaces.IAdapterListVoiceClip;

import java.util.Stack;

public abstract class ItemVoiceClipFavoriteBinding extends ViewDataBinding {
  /**
   * Favorite icon view, resolved by the subclass and fixed for the binding's lifetime.
   */
  @NonNull
  public final AppCompatImageView imgFavorite;

  @Bindable
  protected VoiceClip mItem;

  @Bindable
  protected IAdapterListVoiceClip mAdapterVoiceClipListener;

  /**
   * Holds the LiveData rather than its Stack, so a binding can follow later values posted to it.
   */
  @Bindable
  protected MutableLiveData<Stack<VoiceClip>> mListSelected;

  /**
   * Boxed Integer, so a row may be bound without a position.
   */
  @Bindable
  protected Integer mItemPosition;

  /**
   * _localFieldCount is the number of observable fields the subclass will register with the base
   * class.
   */
  protected ItemVoiceClipFavoriteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imgFavorite) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgFavorite = imgFavorite;
  }

  public abstract void setItem(@Nullable VoiceClip Item);

  @Nullable
  public VoiceClip getItem() {
    return mItem;
  }

  @Nullable
  public IAdapterListVoiceClip getAdapterVoiceClipListener() {
    return mAdapterVoiceClipListener;
  }

  public abstract void setAdapterVoiceClipListener(
      @Nullable IAdapterListVoiceClip AdapterVoiceClipListener);

  public abstract void setListSelected(
      @Nullable MutableLiveData<Stack<VoiceClip>> ListSelected);

  @Nullable
  public MutableLiveData<Stack<VoiceClip>> getListSelected() {
    return mListSelected;
  }

  @Nullable
  public Integer getItemPosition() {
    return mItemPosition;
  }

  public abstract void setItemPosition(@Nullable Integer ItemPosition);

  /**
   * attachToRoot true adds the inflated row to root at once; false only uses root to build layout
   * params.
   */
  @NonNull
  public static ItemVoiceClipFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVoiceClipFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVoiceClipFavoriteBinding>inflateInternal(inflater, R.layout.item_voice_clip_favorite, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent layout params are applied to the root view.
   */
  @NonNull
  public static ItemVoiceClipFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVoiceClipFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVoiceClipFavoriteBinding>inflateInternal(inflater, R.layout.item_voice_clip_favorite, null, false, component);
  }

  /**
   * Binds a view that was already inflated from item_voice_clip_favorite rather than inflating a
   * new one.
   */
  public static ItemVoiceClipFavoriteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVoiceClipFavoriteBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemVoiceClipFavoriteBinding)bind(component, view, R.layout.item_voice_clip_favorite);
  }
}
