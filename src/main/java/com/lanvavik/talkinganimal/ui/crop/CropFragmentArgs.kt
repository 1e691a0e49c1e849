/*
 * Carries the single GalleryImage argument for the crop screen between a navigation Bundle and a
 * typed object. toBundle writes the image under the key "galleryImage" and fromBundle reads it
 * back under that same key, so the two must change together if the key changes. Both methods check
 * the GalleryImage class at runtime, pick Parcelable before Serializable, and throw
 * UnsupportedOperationException if the class is neither.
 */
package com.lanvavik.talkinganimal.ui.crop

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lanvavik.talkinganimal.data.models.GalleryImage
import java.io.Serializable

data class CropFragmentArgs(
    val galleryImage: GalleryImage
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the declared class, not on the instance, so every call takes the
        // same branch; if GalleryImage implements both interfaces, the Parcelable branch wins.
        if (Parcelable::class.java.isAssignableFrom(GalleryImage::class.java)) {
            result.putParcelable("galleryImage", this.galleryImage as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GalleryImage::class.java)) {
            result.putSerializable("galleryImage", this.galleryImage as Serializable)
        } else {
            throw UnsupportedOperationException(
                        GalleryImage::class.java.name
                                + " must implement Parcelable or Serializable or must be an"
                                + " Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): CropFragmentArgs {
            // Setting the class loader before any read lets the bundle unmarshal the app's own
            // GalleryImage class.
            bundle.setClassLoader(CropFragmentArgs::class.java.getClassLoader())
            val __galleryImage : GalleryImage?
            if (bundle.containsKey("galleryImage")) {
                if (Parcelable::class.java.isAssignableFrom(GalleryImage::class.java) ||
                            Serializable::class.java.isAssignableFrom(GalleryImage::class.java)) {
                    // A single untyped get covers both the Parcelable and the Serializable case,
                    // and the cast restores the type.
                    __galleryImage = bundle.get("galleryImage") as GalleryImage?
                } else {
                    throw UnsupportedOperationException(GalleryImage::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A stored null and a missing key both end in IllegalArgumentException, so every
                // caller must supply an image.
                if (__galleryImage == null) {
                    throw IllegalArgumentException("Argument \"galleryImage\" is marked as non-null"
                            + " but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"galleryImage\" is missing and"
                        + " does not have an android:defaultValue")
            }
            return CropFragmentArgs(__galleryImage)
        }
    }
}
