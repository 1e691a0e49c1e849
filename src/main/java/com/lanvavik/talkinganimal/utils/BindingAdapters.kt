/*
 * Data Binding adapters that let layout attributes drive Glide image loading, RecyclerView grid
 * spacing and prefetch, debounced clicks, compound-drawable icons and tints, and progress-bar
 * colors by record state. Generated binding code calls each adapter when a bound value changes, so
 * most of them first check for null and otherwise leave the view as it was. The Glide loads size
 * each request from the view's width and height, and the ones wrapped in post wait until the view
 * has been laid out. The decoration adapters add a new decoration on every call rather than
 * replacing an existing one.
 */
package com.lanvavik.talkinganimal.utils

import android.animation.ObjectAnimator
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.lanvavik.talkinganimal.R
import com.lanvavik.talkinganimal.data.models.GalleryImage
import com.lanvavik.talkinganimal.viewmodels.PageVoiceChangeEditViewModel.RecordState
import com.base.baselibrary.adapter.BaseAdapter
import com.base.baselibrary.utils.getAppColor
import com.base.baselibrary.utils.onDebouncedClick
import com.base.baselibrary.utils.onDebouncedClickGlobal
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.mikhaellopez.circularprogressbar.CircularProgressBar

/**
 * With requireAll false the adapter runs when only glideResource is set, and a missing
 * glideClearCache then arrives as false.
 */
@BindingAdapter(value = ["glideResource", "glideClearCache"], requireAll = false)
fun ImageView.bindImageGlideResource(
    @DrawableRes resourceId: Int,
    isClearCache: Boolean = false
) {
    // Skipping both the disk and memory caches forces a fresh decode, so a resource whose content
    // changed is not served from cache; the resource also acts as its own placeholder so nothing
    // blank shows while loading.
    if (isClearCache) {
        Glide.with(this)
            .load(resourceId)
            .override(this.width, this.height)
            .placeholder(resourceId)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .into(this)
    } else {
        Glide.with(this)
            .load(resourceId)
            .override(this.width, this.height)
            .placeholder(resourceId)
            .into(this)
    }
}

/**
 * Same two paths as the resource version, keyed on a Drawable; the drawable doubles as the
 * placeholder.
 */
@BindingAdapter(value = ["glideDrawable", "glideClearCache"], requireAll = false)
fun ImageView.bindImageGlideDrawable(
    drawable: Drawable?,
    isClearCache: Boolean = false
) {
    if (isClearCache) {
        Glide.with(this)
            .load(drawable)
            .override(this.width, this.height)
            .placeholder(drawable)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .into(this)
    } else {
        Glide.with(this)
            .load(drawable)
            .override(this.width, this.height)
            .placeholder(drawable)
            .into(this)
    }
}


@BindingAdapter("glideLoadDrawable")
fun ImageView.glideLoadDrawable(drawable: Drawable?) {
    // A null drawable leaves the current image in place.
    if (drawable != null) {
        // Posting defers the load until after layout, so the override below uses the laid-out
        // width and height.
        this.post {
            Glide
                .with(this)
                .load(drawable)
                .override(this.width, this.height)
                .into(this)
        }
    }
}

@BindingAdapter("glideLoadPath")
fun ImageView.glideLoadPath(path: String?) {
    // Unlike the Drawable and Uri loaders this one is not posted, so the size comes from the
    // view's state at bind time.
    if (path != null) {
        Glide
            .with(this)
            .load(path)
            .override(this.width, this.height)
            .into(this)
    }
}

@BindingAdapter("glideLoadUri")
fun ImageView.glideLoadUri(uri: Uri?) {
    // Posted for the same reason as glideLoadDrawable; a null uri leaves the image unchanged.
    if (uri != null) {
        this.post {
            Glide
                .with(this)
                .load(uri)
                .override(this.width, this.height)
                .into(this)
        }
    }
}

@BindingAdapter("glideLoadModelImage")
fun ImageView.glideLoadModelImage(galleryImage: GalleryImage?) {
    galleryImage?.let {
        // The uri wins over the path: an image with both set loads from the uri; with a null uri
        // and an empty path nothing is loaded.
        if (it.uri != null) {
            this.glideLoadUri(it.uri)
        } else if (it.absolutePath.isNotEmpty()) {
            this.glideLoadPath(it.absolutePath)
        }
    }
}

@BindingAdapter("rotateAnim")
fun ImageView.rotateAnim(isRotate: Boolean?) {
    // Only true starts the infinite rotation; false or null starts nothing and does not clear an
    // animation already running.
    if (isRotate == true) {
        startAnimation(
            AnimationUtils.loadAnimation(
                context,
                R.anim.rotate_smooth_infinite
            )
        )
    }
}

@BindingAdapter("rv_set_adapter")
fun <T> RecyclerView.applyAdapter(applyAdapter: BaseAdapter<T>?) {
    // A null adapter is ignored, so the RecyclerView keeps any adapter it already has.
    if (applyAdapter != null) {
        adapter = applyAdapter
    }
}

/**
 * All three attributes must be present for binding to use this adapter.
 */
@BindingAdapter(
    value = ["rcvSpanCount", "rcvSpacing", "rcvIncludeEdge"],
    requireAll = true
)
fun RecyclerView.setItemDecoration(
    spanCount: Int,
    dimenSpacing: Int,
    includeEdge: Boolean
) {
    // Each call appends another decoration; rebinding the same values adds more spacing on top of
    // what is already there.
    addItemDecoration(
        GridSpacingItemDecoration(
            spanCount,
            dimenSpacing,
            includeEdge
        )
    )
}

@BindingAdapter(
    value = [
        "rcvCustomSpanCount",
        "rcvCustomSpacing",
        "rcvCustomSpacingTop",
        "rcvCustomSpacingBottom",
        "rcvCustomIncludeEdge"
    ], requireAll = true
)
/**
 * All five attributes are required; top and bottom spacing go in before includeEdge.
 */
fun RecyclerView.setItemDecorationCustomSpacingTopBottom(
    spanCount: Int,
    dimenSpacing: Int,
    dimenTopSpacing: Int,
    dimenBottomSpacing: Int,
    includeEdge: Boolean
) {
    addItemDecoration(
        GridSpacingItemDecoration(
            spanCount,
            dimenSpacing,
            dimenTopSpacing,
            dimenBottomSpacing,
            includeEdge
        )
    )
}

@BindingAdapter(
    value = [
        "rcvCustomAllSpanCount",
        "rcvCustomAllSpacing",
        "rcvCustomSpacingAllTop",
        "rcvCustomSpacingAllLeft",
        "rcvCustomSpacingAllRight",
        "rcvCustomSpacingAllBottom",
        "rcvCustomAllIncludeEdge"
    ], requireAll = true
)
fun RecyclerView.setItemDecorationCustomSpacingTopLeftRightBottom(
    spanCount: Int,
    dimenSpacing: Int,
    dimenTopSpacing: Int,
    dimenLeftSpacing: Int,
    dimenRightSpacing: Int,
    dimenBottomSpacing: Int,
    includeEdge: Boolean
) {
    // Here includeEdge is the third argument and the four edge spacings follow it, an order
    // different from the five-argument call above.
    addItemDecoration(
        GridSpacingItemDecoration(
            spanCount,
            dimenSpacing,
            includeEdge,
            dimenTopSpacing,
            dimenLeftSpacing,
            dimenRightSpacing,
            dimenBottomSpacing
        )
    )
}

@BindingAdapter("rcvPrefetchItemCount")
fun RecyclerView.setPrefetchItemCount(prefetchItemCount: Int) {

    // With no layout manager set nothing happens, so the layout manager must be attached before
    // this binding runs.
    layoutManager?.apply {
        this.isItemPrefetchEnabled = true

        // Prefetch is switched on for any layout manager, but the initial count is applied only to
        // a GridLayoutManager.
        if (this is GridLayoutManager) {
            this.initialPrefetchItemCount = prefetchItemCount
        }
    }
}


fun ViewPager2.reduceDragSensitivity() {

    // The pager's inner RecyclerView is private, so it is reached by reflection; if the field is
    // absent getDeclaredField throws NoSuchFieldException.
    val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
    recyclerViewField.isAccessible = true
    val recyclerView = recyclerViewField.get(this) as RecyclerView

    // Raise the inner RecyclerView's touch slop so swipes need a longer drag
    val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
    touchSlopField.isAccessible = true
    val touchSlop = touchSlopField.get(recyclerView) as Int
    // The slop is multiplied rather than replaced, so a slop of 10 becomes 80; calling this twice
    // multiplies it again, to 640.
    touchSlopField.set(recyclerView, touchSlop * 8)
}

@BindingAdapter("debounceClick")
fun View.onDebouncedClick(listener: View.OnClickListener?) {
    // A null listener leaves the view's existing click handling untouched; otherwise the listener
    // receives this view as the clicked view.
    if (listener != null)
        onDebouncedClick {
            listener.onClick(this)
        }
}

@BindingAdapter("debounceClickGlobal")
fun View.onDebouncedClickGlobalBinding(listener: View.OnClickListener?) {
    // Same wrapping as debounceClick, but through the library's global debounce.
    if (listener != null)
        onDebouncedClickGlobal {
            listener.onClick(this)
        }
}

@BindingAdapter("clickItemEffectFixBugStop")
fun View.onDebouncedClickItemEffectFixBugStop(listener: View.OnClickListener?) {
    if (listener != null)
        onDebouncedClickItemEffectFixBugStop(View.OnClickListener {
            listener.onClick(this)
        })
}

@BindingAdapter("imageResource")
fun setImageResource(imageView: ImageView, resource: Int) {
    imageView.setImageResource(resource)
}

@BindingAdapter("rotateImage")
fun ImageView.setImageRotate(angle: Int) {
    // Rotates to an absolute angle, not by an amount, so binding the same angle again does not
    // turn the view any further.
    this.animate().rotation(angle.toFloat()).start()
}

@BindingAdapter("rotateWithCondition")
fun TextView.setImageRotateWithCondition(isRotate: Boolean?) {
    // Null does nothing; true and false each set a fresh arrow on the left and animate it.
    isRotate?.let {
        if (it) {
            // A new drawable is fetched on every call, so its level always starts the animation
            // from 0.
            val arrowDrawable = ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_down_90,
                null
            )
            setCompoundDrawablesWithIntrinsicBounds(
                arrowDrawable,
                null,
                null,
                null
            )
            // The level runs from 0 to 10000, the full range of Drawable levels, over 200 ms; what
            // that looks like depends on the drawable itself.
            val rotateAnimation: ObjectAnimator = ObjectAnimator.ofInt(
                arrowDrawable,
                "level",
                0,
                10000
            ).setDuration(200)
            rotateAnimation.start()
        } else {
            val arrowDrawable = ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_down_180,
                null
            )
            setCompoundDrawablesWithIntrinsicBounds(
                arrowDrawable,
                null,
                null,
                null
            )
            val rotateAnimation: ObjectAnimator = ObjectAnimator.ofInt(
                arrowDrawable,
                "level",
                0,
                10000
            ).setDuration(200)
            rotateAnimation.start()
        }
    }
}


@BindingAdapter(
    value = [
        "dropDownIconWithCondition1",
        "dropDownIconWithCondition2"
    ], requireAll = true
)
fun TextView.setDropDownIconWithCondition(
    condition1: Boolean?,
    condition2: Boolean?
) {
    // Outcomes by pair: (false, true), (true, any) and (null, true) clear every compound drawable;
    // (false, false), (false, null), (null, false) and (null, null) show the down arrow at the
    // right end.
    if (condition1 == false && condition2 == true) {
        setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            null,
            null
        )
    } else if (condition1 == false && (condition2 == true || condition2 == false)) {
        setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_down,
                null
            ),
            null
        )
    } else if (condition1 == true) {
        setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            null,
            null
        )
    } else if (condition1 == null && condition2 == true) {
        setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            null,
            null
        )
    } else {
        setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_down,
                null
            ),
            null
        )
    }
}



/**
 * Both attributes are required because requireAll defaults to true.
 */
@BindingAdapter(
    "customIsShowDrawableLeft",
    "customDrawableLeft"
)
fun TextView.setDrawableLeftWithCondition(isShowDrawable: Boolean?, drawableRes: Int?) {
    isShowDrawable?.let {
        // False clears all four compound drawables; true with a null resource changes nothing, so
        // the previous drawables stay.
        if (!it) {
            setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                null,
                null
            )
        } else {
            drawableRes?.let { resId ->
                setCompoundDrawablesWithIntrinsicBounds(
                    ResourcesCompat.getDrawable(
                        resources,
                        resId,
                        null
                    ),
                    null,
                    null,
                    null
                )
            }
        }
    }
}



@BindingAdapter("customCircularProgressBar")
fun CircularProgressBar.customCircularProgressBar(recordState: RecordState?) {
    // The binding passes the raw LiveData value, which is null before a state is set.
    recordState ?: return

    // NONE and PLAYING share the playing colors, and RECORDING uses the recording background with
    // a solid white progress gradient.
    when (recordState) {
        RecordState.NONE -> this.backgroundProgressBarColor = getAppColor(R.color.colorBackgroundProgressPlaying)
        RecordState.RECORDING -> this.backgroundProgressBarColor = getAppColor(R.color.colorBackgroundProgressRecording)
        RecordState.PLAYING -> this.backgroundProgressBarColor = getAppColor(R.color.colorBackgroundProgressPlaying)
    }

    when (recordState) {
        RecordState.NONE -> this.progressBarColorStart = getAppColor(R.color.colorProgressPlaying)
        RecordState.RECORDING -> this.progressBarColorStart = getAppColor(R.color.colorWhite)
        RecordState.PLAYING -> this.progressBarColorStart = getAppColor(R.color.colorProgressPlaying)
    }

    when (recordState) {
        RecordState.NONE -> this.progressBarColorEnd = getAppColor(R.color.colorGradientEndPlaying)
        RecordState.RECORDING -> this.progressBarColorEnd = getAppColor(R.color.colorWhite)
        RecordState.PLAYING -> this.progressBarColorEnd = getAppColor(R.color.colorGradientEndPlaying)
    }
}

@BindingAdapter("floatToIntString")
fun TextView.floatToIntString(number: Float) {
    // Scales by 100 and truncates toward zero, so 0.456 becomes 45.6 and shows as 45.
    setText((number * 100).toInt().toString())
}


@BindingAdapter(
    "customTint_isChange", "customTint_tintTrue", "customTint_tintFalse"
)
/**
 * All three attributes are required; the tints are color ints, not resource ids.
 */
fun TextView.setCustomTint(
    isChange: Boolean,
    tintTrue: Int,
    tintFalse: Int
) {
    if(isChange) {
        // ColorStateList.valueOf gives one color for every state, applied to all of the TextView's
        // compound drawables.
        TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(tintTrue))
    } else {
        TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(tintFalse))
    }
}
