/*
 * Carries one required MyTalkingPet navigation argument into and out of a Bundle under the key
 * "myTalkingPet". toBundle stores it as Parcelable or Serializable, depending on which interface
 * the model class implements. fromBundle reads it back under the same key, so both methods must
 * use the same key string. fromBundle sets the bundle's class loader before reading so the stored
 * object can be rebuilt.
 */
package com.lanvavik.talkinganimal.ui.usertemplate

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lanvavik.talkinganimal.data.models.home.MyTalkingPet
import java.io.Serializable

data class ViewUserTemplateFragmentArgs(
    val myTalkingPet: MyTalkingPet
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the class, not the instance, and Parcelable is tried first, so a
        // type that implements both is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(MyTalkingPet::class.java)) {
            result.putParcelable("myTalkingPet", this.myTalkingPet as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MyTalkingPet::class.java)) {
            result.putSerializable("myTalkingPet", this.myTalkingPet as Serializable)
        } else {
            throw UnsupportedOperationException(MyTalkingPet::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS", "DEPRECATION")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ViewUserTemplateFragmentArgs {
            bundle.classLoader = ViewUserTemplateFragmentArgs::class.java.classLoader
            val __myTalkingPet : MyTalkingPet?
            if (bundle.containsKey("myTalkingPet")) {
                if (Parcelable::class.java.isAssignableFrom(MyTalkingPet::class.java) ||
                        Serializable::class.java.isAssignableFrom(MyTalkingPet::class.java)) {
                    // bundle.get returns the object whichever way it was stored, so this single
                    // cast covers both paths in toBundle.
                    __myTalkingPet = bundle.get("myTalkingPet") as MyTalkingPet?
                } else {
                    throw UnsupportedOperationException(MyTalkingPet::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key,
                // because the argument is declared non-null.
                if (__myTalkingPet == null) {
                    throw IllegalArgumentException("Argument \"myTalkingPet\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"myTalkingPet\" is missing and does not have an android:defaultValue")
            }
            return ViewUserTemplateFragmentArgs(__myTalkingPet)
        }
    }
}
