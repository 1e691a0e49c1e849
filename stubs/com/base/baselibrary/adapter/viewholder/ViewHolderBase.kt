// Part of the small replacement of com.base.baselibrary, written from the app's calls.
package com.base.baselibrary.adapter.viewholder

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Row holder that keeps the row's binding.
 */
open class ViewHolderBase(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
