/*
 * Builds the navigation action from the crop screen to the edit screen. It pairs the action id
 * with a Bundle that holds a Template under "template" and an EditObject under "edit_object".
 * Callers can only get one through actionCropFragmentToEditFragment, because the constructor and
 * the action class are private. The receiving screen must read those same two keys.
 */
package com.lanvavik.talkinganimal.ui.crop

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lanvavik.talkinganimal.R
import com.lanvavik.talkinganimal.data.models.EditObject
import com.lanvavik.talkinganimal.data.models.project.Template
import java.io.Serializable

class CropFragmentDirections private constructor() {
    private data class ActionCropFragmentToEditFragment(
        val template: Template,
        val editObject: EditObject
    ) : NavDirections {
        override val actionId: Int = R.id.action_cropFragment_to_editFragment

        /**
         * The bundle is rebuilt on each read of arguments. Each value goes in as Parcelable if its
         * class implements that interface, otherwise as Serializable. Any other class throws
         * UnsupportedOperationException.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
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
    }

    companion object {
        /**
         * Returns the action as plain NavDirections, so callers can pass it straight to navigation
         * without seeing the private type.
         */
        public fun actionCropFragmentToEditFragment(template: Template, editObject: EditObject):
                NavDirections = ActionCropFragmentToEditFragment(template, editObject)
    }
}
