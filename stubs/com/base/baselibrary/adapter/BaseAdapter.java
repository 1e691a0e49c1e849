// Part of the small replacement of com.base.baselibrary, written from the app's calls.
package com.base.baselibrary.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.base.baselibrary.BR;
import com.base.baselibrary.adapter.viewholder.ViewHolderBase;

import java.util.List;

/**
 * Data-binding list adapter: one row layout, rows bound to {@code item} and {@code itemPosition}.
 * Written in Java so Kotlin callers can use both {@code data}/{@code defineLifecycleOwner} and
 * {@code setData(list)}/{@code getDefineLifecycleOwner()}.
 */
public class BaseAdapter<T> extends RecyclerView.Adapter<ViewHolderBase> {
  @LayoutRes
  private final int layoutId;

  @Nullable
  private List<T> data;

  public BaseAdapter(@LayoutRes int layoutId) {
    this.layoutId = layoutId;
  }

  @Nullable
  public List<T> getData() {
    return data;
  }

  /**
   * Replaces the list and redraws every row.
   */
  @SuppressLint("NotifyDataSetChanged")
  public void setData(@Nullable List<T> data) {
    this.data = data;
    notifyDataSetChanged();
  }

  /**
   * Owner given to each row binding, so LiveData in row layouts is observed. Null by default.
   */
  @Nullable
  public LifecycleOwner getDefineLifecycleOwner() {
    return null;
  }

  @NonNull
  @Override
  public ViewHolderBase onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    ViewDataBinding binding =
        DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
    return new ViewHolderBase(binding);
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolderBase holder, int position) {
    onConfigViewHolder(holder, position);
    holder.getBinding().executePendingBindings();
  }

  /**
   * Sets the row's item (null when the position lies outside the list), its position and the
   * lifecycle owner. Subclasses call this first and then set their own variables.
   */
  public void onConfigViewHolder(@NonNull ViewHolderBase holder, int position) {
    T item = data != null && position >= 0 && position < data.size() ? data.get(position) : null;
    holder.getBinding().setVariable(BR.item, item);
    holder.getBinding().setVariable(BR.itemPosition, position);
    holder.getBinding().setLifecycleOwner(getDefineLifecycleOwner());
  }

  @Override
  public int getItemCount() {
    return data == null ? 0 : data.size();
  }
}
