/*
 * Builds the navigation directions that leave the image selection screen. The companion factory
 * returns one of two actions: a crop action that packs the chosen gallery image into its argument
 * Bundle, or a camera action that carries no arguments.
 */
package com.lanvavik.talkinganimal.ui.select

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanvavik.talkinganimal.R
import com.lanvavik.talkinganimal.data.models.GalleryImage
import java.io.Serializable

class SelectImageFragmentDirections private constructor() {
  /**
   * Being a data class, two crop actions with equal images compare equal.
   */
  private data class ActionSelectImageFragmentToCropFragment(
    public val galleryImage: GalleryImage
  ) : NavDirections {
    public override val actionId: Int = R.id.action_selectImageFragment_to_cropFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs on every read of arguments. The image is stored as a Parcelable when its
        // class allows it, otherwise as a Serializable, and if it is neither, reading arguments
        // throws.
        if (Parcelable::class.java.isAssignableFrom(GalleryImage::class.java)) {
          result.putParcelable("galleryImage", this.galleryImage as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GalleryImage::class.java)) {
          result.putSerializable("galleryImage", this.galleryImage as Serializable)
        } else {
          throw UnsupportedOperationException(GalleryImage::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    @CheckResult
    public fun actionSelectImageFragmentToCropFragment(galleryImage: GalleryImage): NavDirections =
        ActionSelectImageFragmentToCropFragment(galleryImage)

    @CheckResult
    public fun actionSelectImageFragmentToCameraFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_selectImageFragment_to_cameraFragment)
  }
}
