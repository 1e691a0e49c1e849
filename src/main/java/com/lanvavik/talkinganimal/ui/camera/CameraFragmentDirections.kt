/*
 * Builds the navigation action from the camera screen to the crop screen. The chosen GalleryImage
 * is packed into the arguments Bundle under the key "galleryImage" each time arguments is read.
 */
package com.lanvavik.talkinganimal.ui.camera

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.lanvavik.talkinganimal.R
import com.lanvavik.talkinganimal.data.models.GalleryImage

import java.io.Serializable

class CameraFragmentDirections private constructor() {
  private data class ActionCameraFragmentToCropFragment(
    val galleryImage: GalleryImage
  ) : NavDirections {
    override val actionId: Int = R.id.action_cameraFragment_to_cropFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(GalleryImage::class.java)) {
          result.putParcelable("galleryImage", this.galleryImage as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GalleryImage::class.java)) {
          result.putSerializable("galleryImage", this.galleryImage as Serializable)
        } else {
          // The exception surfaces only when arguments is read, not when the action is created.
          throw UnsupportedOperationException(GalleryImage::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionCameraFragmentToCropFragment(galleryImage: GalleryImage): NavDirections =
        ActionCameraFragmentToCropFragment(galleryImage)
  }
}
