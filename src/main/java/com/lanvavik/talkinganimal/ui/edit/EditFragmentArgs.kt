/*
 * Carries the edit screen's two required arguments, a Template and an EditObject, between a
 * navigation Bundle and a typed object. toBundle writes each argument under a fixed key. It picks
 * putParcelable or putSerializable from the declared class. fromBundle reads the same keys back
 * and rejects any value that is missing or null. The keys "template" and "edit_object" must match
 * in both methods, or a round trip fails with IllegalArgumentException.
 */
package com.lanvavik.talkinganimal.ui.edit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lanvavik.talkinganimal.data.models.EditObject
import com.lanvavik.talkinganimal.data.models.project.Template
import java.io.Serializable

data class EditFragmentArgs(
    val template: Template,
    val editObject: EditObject
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check uses the declared class Template, not the runtime instance, so the same branch
        // is taken on every call. Parcelable is tried first, so a type that implements both
        // interfaces is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Template::class.java)) {
            result.putParcelable("template", this.template as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Template::class.java)) {
            result.putSerializable("template", this.template as Serializable)
        } else {
            throw UnsupportedOperationException(Template::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(EditObject::class.java)) {
            result.putParcelable("edit_object", this.editObject as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EditObject::class.java)) {
            result.putSerializable("edit_object", this.editObject as Serializable)
        } else {
            throw UnsupportedOperationException(EditObject::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditFragmentArgs {
            // Setting the class loader before any read lets the bundle rebuild the app's own
            // Parcelable classes.
            bundle.classLoader = EditFragmentArgs::class.java.classLoader
            val __template : Template?
            if (bundle.containsKey("template")) {
                if (Parcelable::class.java.isAssignableFrom(Template::class.java) ||
                        Serializable::class.java.isAssignableFrom(Template::class.java)) {
                    // bundle.get returns the value however it was stored, so this single read
                    // covers both branches of toBundle.
                    __template = bundle.get("template") as Template?
                } else {
                    throw UnsupportedOperationException(Template::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null gets its own message, separate from the
                // missing-key case below.
                if (__template == null) {
                    throw IllegalArgumentException("Argument \"template\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"template\" is missing and does not have an android:defaultValue")
            }
            val __editObject : EditObject?
            if (bundle.containsKey("edit_object")) {
                if (Parcelable::class.java.isAssignableFrom(EditObject::class.java) ||
                        Serializable::class.java.isAssignableFrom(EditObject::class.java)) {
                    __editObject = bundle.get("edit_object") as EditObject?
                } else {
                    throw UnsupportedOperationException(EditObject::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__editObject == null) {
                    throw IllegalArgumentException("Argument \"edit_object\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"edit_object\" is missing and does not have an android:defaultValue")
            }
            // Both locals are non-null here because every missing or null path above throws.
            return EditFragmentArgs(__template, __editObject)
        }
    }
}
