/*
 * Declares the typed binding for the item_voice_clip layout. It holds one view reference and four
 * bindable variables: the clip, a click listener, a LiveData that wraps the selection stack, and
 * the row position. The getters read the protected fields directly, while the setters are abstract
 * so a concrete subclass can record changes and schedule rebinding. Every static inflate and bind
 * factory passes R.layout.item_voice_clip to ViewDataBinding, and the overloads without a
 * component argument substitute DataBindingUtil's default component.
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

public abstract class ItemVoiceClipBinding extends ViewDataBinding {
  /**
   * Favorite icon view, handed in by the subclass at construction and never reassigned.
   */
  @NonNull
  public final AppCompatImageView imgFavorite;

  @Bindable
  protected VoiceClip mItem;

  @Bindable
  protected IAdapterListVoiceClip mAdapterVoiceClipListener;

  /**
   * Selection stack, held as the LiveData itself so the binding can follow later values. A row
   * counts as selected when its clip is found in the current stack.
   */
  @Bindable
  protected MutableLiveData<Stack<VoiceClip>> mListSelected;

  /**
   * Boxed so it can be null; the favorite-tap callback passes it through unchanged.
   */
  @Bindable
  protected Integer mItemPosition;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will register;
   * the image view arrives already looked up.
   */
  protected ItemVoiceClipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgFavorite) {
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
  public static ItemVoiceClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVoiceClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVoiceClipBinding>inflateInternal(inflater, R.layout.item_voice_clip, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVoiceClipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVoiceClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVoiceClipBinding>inflateInternal(inflater, R.layout.item_voice_clip, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from item_voice_clip rather than inflating a new one.
   */
  public static ItemVoiceClipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVoiceClipBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemVoiceClipBinding)bind(component, view, R.layout.item_voice_clip);
  }
}
