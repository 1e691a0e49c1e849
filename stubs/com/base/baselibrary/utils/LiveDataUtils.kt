// Part of the small replacement of com.base.baselibrary, written from the app's calls.
@file:JvmName("LiveDataUtils")

package com.base.baselibrary.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * A fragment that has a view observes through its view's lifecycle, so observers added in
 * initView end with the view and are not doubled when the view is created again.
 */
private fun LifecycleOwner.observingOwner(): LifecycleOwner =
    if (this is Fragment && view != null) viewLifecycleOwner else this

/**
 * Observes liveData (nothing when it is null) with this owner.
 */
@JvmName("observerOf")
fun <T> LifecycleOwner.observer(liveData: LiveData<T>?, onChanged: (T?) -> Unit) {
    liveData?.observe(observingOwner(), Observer { onChanged(it) })
}

/**
 * Observes liveData (nothing when it is null) with owner. R lets a caller declare the lambda's
 * parameter as a subtype of the LiveData's type (List<X>? for a List<X?>?); it is T otherwise.
 */
@Suppress("UNCHECKED_CAST")
fun <T, R : T> observer(owner: LifecycleOwner, liveData: LiveData<T>?, onChanged: (R?) -> Unit) {
    liveData?.observe(owner.observingOwner(), Observer { onChanged(it as R?) })
}

/**
 * Emits the current value again, so observers see changes made inside it. Main thread.
 */
fun <T> MutableLiveData<T>.setSelf() {
    value = value
}

/**
 * Posts the current value again, from any thread.
 */
fun <T> MutableLiveData<T>.postSelf() {
    postValue(value)
}

/**
 * True when the value is null or an empty list.
 */
fun LiveData<out List<*>?>.isEmptyList(): Boolean = value.isNullOrEmpty()
