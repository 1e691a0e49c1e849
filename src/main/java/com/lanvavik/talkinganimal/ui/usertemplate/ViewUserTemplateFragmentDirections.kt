/*
 * Builds the navigation action from the user template view to the edit screen. The private action
 * class can only be created through the companion factory. It reports its action id and packs a
 * Template under "template" and an EditObject under "edit_object". The receiving screen must read
 * the same keys.
 */
package com.lanvavik.talkinganimal.ui.usertemplate

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lanvavik.talkinganimal.R
import com.lanvavik.talkinganimal.data.models.EditObject
import com.lanvavik.talkinganimal.data.models.project.Template
import java.io.Serializable

class ViewUserTemplateFragmentDirections private constructor() {
    private data class ActionViewUserTemplateFragmentToEditFragment(
        val template: Template, val editObject: EditObject
    ) : NavDirections {
        @Suppress("CAST_NEVER_SUCCEEDS")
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
            // As with the template, Parcelable takes priority over Serializable when EditObject
            // implements both.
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

        override val actionId: Int = R.id.action_viewUserTemplateFragment_to_editFragment
    }

    companion object {
        fun actionViewUserTemplateFragmentToEditFragment(template: Template, editObject: EditObject):
                NavDirections = ActionViewUserTemplateFragmentToEditFragment(template, editObject)
    }
}
